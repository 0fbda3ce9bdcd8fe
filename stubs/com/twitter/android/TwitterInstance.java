package com.twitter.android;

import android.content.Context;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;

/** Stand-in for the app's Twitter sign-in helper: hands back the app's twitter4j client. */
public class TwitterInstance {

	public static Twitter getInstance(Context context) {
		return TwitterFactory.getSingleton();
	}
}
