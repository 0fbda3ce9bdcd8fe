/*
 * Shared helpers: the base Sherlock light theme id, and a builder for explicit intents to a given
 * class.
 */
package com.daldetor.utils;

import android.content.Context;
import android.content.Intent;

import com.dw.breedingguide.R;

public class Utils {

	public static final int BASE_THEME = R.style.Theme_Sherlock_Light;

	public static Intent createIntent(Context context, Class<?> cls) {
		return new Intent(context, cls);
	}
}
