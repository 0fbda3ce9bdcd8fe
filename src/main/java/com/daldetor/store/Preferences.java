/*
 * Process-wide wrapper over the default SharedPreferences, giving typed access to user ids,
 * Twitter auth, language, status, the about-page URL and ad settings. getInstance builds one
 * instance from the first context it is given and returns that instance afterwards. Setters use
 * apply, so a value can be read at once and is written to disk in the background.
 */
package com.daldetor.store;

import java.util.Locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {

	private static Preferences instance;
	private final SharedPreferences sp;

	private Preferences(Context context) {
		sp = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static Preferences getInstance(Context context) {
		if (instance == null)
			instance = new Preferences(context);
		return instance;
	}

	public String getAppUserId() {
		return sp.getString("appUserId", null);
	}

	public void setAppUserId(String id) {
		sp.edit().putString("appUserId", id).apply();
	}

	public String getAppUserTwitterId() {
		return sp.getString("appUserTwitterId", null);
	}

	public void setAppUserTwitterId(String id) {
		sp.edit().putString("appUserTwitterId", id).apply();
	}

	public void resetTwitterAuth() {
		sp.edit().remove("twitterToken").remove("twitterSecret").apply();
	}

	public String getDefaultLanguage() {
		// When nothing is stored, this falls back to the device locale's language code.
		return sp.getString("defaultLanguage", Locale.getDefault().getLanguage());
	}

	public boolean getStatus() {
		return sp.getBoolean("status", false);
	}

	public String getAboutUsHtmlUrl() {
		return sp.getString("aboutUsHtmlUrl", null);
	}

	public boolean getADSEnabled() {
		// Ads count as enabled unless adsEnabled is stored as false.
		return sp.getBoolean("adsEnabled", true);
	}

	public String getADMOBKey() {
		return sp.getString("admobKey", null);
	}
}
