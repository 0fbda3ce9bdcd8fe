/*
 * Plain fragment made by a newInstance factory that takes the hosting sliding-menu activity.
 */
package com.daldetor.views.fragments;

import android.support.v4.app.Fragment;

public class PullToRefreshCategoryFragment extends Fragment {

	public static PullToRefreshCategoryFragment newInstance(SlidingMenuFragmentActivity smfa) {
		return new PullToRefreshCategoryFragment();
	}
}
