/*
 * Profile screen built on ProfileBaseDetailActivity: it inflates user_profile, sets up ads once
 * that layout exists, and adds a logout entry to the options menu when it shows the user's own
 * profile.
 */
package com.daldetor.views.fragments.social;

import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.dw.breedingguide.R;

public class UserProfileActivity extends ProfileBaseDetailActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_profile);
		prepareAds();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		if (myProfile)
			menu.add(Menu.NONE, R.id.logout_profile_option, Menu.NONE, R.string.logout);
		return true;
	}
}
