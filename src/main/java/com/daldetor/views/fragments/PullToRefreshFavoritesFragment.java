/*
 * Plain fragment made by a no-argument factory, with no arguments bundle.
 */
package com.daldetor.views.fragments;

import android.support.v4.app.Fragment;

public class PullToRefreshFavoritesFragment extends Fragment {

	public static PullToRefreshFavoritesFragment newInstance() {
		return new PullToRefreshFavoritesFragment();
	}
}
