/*
 * Plain fragment built by a no-argument factory, with no arguments bundle and default views.
 */
package com.daldetor.views.fragments;

import android.support.v4.app.Fragment;

public class PullToRefreshSwipeCommentsTopFragment extends Fragment {

	public static PullToRefreshSwipeCommentsTopFragment newInstance() {
		return new PullToRefreshSwipeCommentsTopFragment();
	}
}
