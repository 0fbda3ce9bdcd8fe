/*
 * Plain fragment whose factory takes the sliding-menu activity and sets no arguments.
 */
package com.daldetor.views.fragments;

import android.support.v4.app.Fragment;

public class PullToRefreshInfoFragment extends Fragment {

	public static PullToRefreshInfoFragment newInstance(SlidingMenuFragmentActivity smfa) {
		return new PullToRefreshInfoFragment();
	}
}
