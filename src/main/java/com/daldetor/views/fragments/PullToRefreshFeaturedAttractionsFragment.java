/*
 * Plain fragment from a no-argument factory; it carries no arguments and overrides nothing.
 */
package com.daldetor.views.fragments;

import android.support.v4.app.Fragment;

public class PullToRefreshFeaturedAttractionsFragment extends Fragment {

	public static PullToRefreshFeaturedAttractionsFragment newInstance() {
		return new PullToRefreshFeaturedAttractionsFragment();
	}
}
