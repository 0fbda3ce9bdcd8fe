/*
 * Hides the action bar's indeterminate progress spinner, through the given ActionBarSherlock, each
 * time an ad reports that it has loaded.
 */
package com.daldetor.ads;

import com.actionbarsherlock.ActionBarSherlock;
import com.google.android.gms.ads.AdListener;

public class ABSAdManagerListener extends AdListener {

	private final ActionBarSherlock sherlock;

	public ABSAdManagerListener(ActionBarSherlock sherlock) {
		this.sherlock = sherlock;
	}

	@Override
	public void onAdLoaded() {
		sherlock.setProgressBarIndeterminateVisibility(false);
	}
}
