package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** Stand-in for the ad service's banner, which is not rebuilt: a grey placeholder whose loads succeed. */
public class AdView extends View {

	private String adUnitId;
	private AdListener adListener;
	private boolean paused;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.GRAY);
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * This calls onAdLoaded at once, whereas the real banner loads asynchronously and may fail.
	 */
	public void loadAd() {
		adListener.onAdLoaded();
	}

	public boolean isPaused() {
		return paused;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void destroy() {
		setVisibility(GONE);
	}
}
