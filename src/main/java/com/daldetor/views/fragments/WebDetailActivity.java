/*
 * Hosts a WebDetailFragment that takes the launching intent's extras as its arguments. On
 * recreation the fragment manager restores the fragment, so it is added only on a fresh start.
 */
package com.daldetor.views.fragments;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;

public class WebDetailActivity extends SherlockFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			WebDetailFragment fragment = new WebDetailFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
