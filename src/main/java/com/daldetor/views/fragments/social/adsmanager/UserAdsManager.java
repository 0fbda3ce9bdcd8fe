/*
 * Eagerly built singleton with no state; getInstance always returns the same object.
 */
package com.daldetor.views.fragments.social.adsmanager;

public class UserAdsManager {

	private static final UserAdsManager instance = new UserAdsManager();

	public static UserAdsManager getInstance() {
		return instance;
	}
}
