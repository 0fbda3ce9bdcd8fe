/*
 * Fragment for one category; newInstance stores its id and name in the arguments bundle, which the
 * framework keeps when the fragment is recreated.
 */
package com.daldetor.views.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class PullToRefreshCategoryDetailFragment extends Fragment {

	public static PullToRefreshCategoryDetailFragment newInstance(int idCategory, String name) {
		PullToRefreshCategoryDetailFragment fragment = new PullToRefreshCategoryDetailFragment();
		Bundle args = new Bundle();
		args.putInt("idCategory", idCategory);
		args.putString("name", name);
		fragment.setArguments(args);
		return fragment;
	}
}
