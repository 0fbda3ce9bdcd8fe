/*
 * Static helpers that carry one banner ad through its screen's lifecycle: show or hide its
 * container, create the AdView and load it there, reload it on resume, and pause, resume or
 * destroy it. No state is kept here, so callers hold the returned container and AdView and pass
 * them back; the helpers that take an AdView accept null.
 */
package com.daldetor.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.daldetor.views.fragments.social.adsmanager.UserAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class AdManager {

	public static LinearLayout enableLinearAd(Activity activity, boolean active, LinearLayout container, int id) {
		// A null container is looked up by id, so a caller can pass its cached one on later calls.
		if (container == null)
			container = (LinearLayout) activity.findViewById(id);
		container.setVisibility(active ? View.VISIBLE : View.GONE);
		return container;
	}

	public static AdView onCreateAd(Activity activity, boolean active, LinearLayout container, AdListener listener,
			String key) {
		if (!active)
			return null;
		AdView adView = new AdView(activity);
		adView.setAdUnitId(key);
		adView.setAdListener(listener);
		container.addView(adView);
		adView.loadAd();
		return adView;
	}

	public static AdView onResumeAd(Activity activity, boolean active, LinearLayout container, AdView adView,
			AdListener listener, UserAdsManager manager, String key) {
		if (adView == null)
			return onCreateAd(activity, active, container, listener, key);
		adView.loadAd();
		return adView;
	}

	public static void resumeAd(AdView adView) {
		if (adView != null)
			adView.resume();
	}

	public static void pauseAd(AdView adView) {
		if (adView != null)
			adView.pause();
	}

	public static void destroyAd(AdView adView, AdListener listener) {
		if (adView != null)
			adView.destroy();
	}
}
