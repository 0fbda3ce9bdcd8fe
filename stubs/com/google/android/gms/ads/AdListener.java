package com.google.android.gms.ads;

/** Stand-in for the ad service's listener, which is not rebuilt. */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
