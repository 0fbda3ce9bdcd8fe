package com.facebook.android;

import android.content.Context;

/** Stand-in for the Facebook sign-in, which is not rebuilt: it opens no session to end. */
public class FacebookInstance {

	public static FacebookInstance getInstance(Context context) {
		return new FacebookInstance();
	}

	public void logoutFacebook() {
	}
}
