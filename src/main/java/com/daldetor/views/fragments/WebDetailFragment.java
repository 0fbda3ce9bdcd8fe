/*
 * Shows one web page: newInstance packs a title, a URL and a JavaScript switch into the arguments,
 * and onCreateView sets the activity title and returns a WebView loading that URL.
 */
package com.daldetor.views.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebDetailFragment extends Fragment {

	public static WebDetailFragment newInstance(String titulo, String webPage, boolean javascript) {
		WebDetailFragment fragment = new WebDetailFragment();
		Bundle args = new Bundle();
		args.putString("titulo", titulo);
		args.putString("webPage", webPage);
		args.putBoolean("javascript", javascript);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getArguments is null when none were set, and the reads below then throw.
		Bundle args = getArguments();
		getActivity().setTitle(args.getString("titulo"));
		WebView webView = new WebView(getActivity());
		// A missing javascript key reads as false.
		webView.getSettings().setJavaScriptEnabled(args.getBoolean("javascript"));
		webView.loadUrl(args.getString("webPage"));
		return webView;
	}
}
