/*
 * Main screen: a menu list and a content frame joined in a SlidingMenu. Each row carries its key
 * from menu_keys as its content description. The click listener, built on the shared database and
 * preferences, turns a chosen key into a screen, and onCreate shows the first key's screen. The
 * home button opens the menu, and onDestroy lets the listener clean up first.
 */
package com.daldetor.views.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.daldetor.database.aGuideDatabase;
import com.daldetor.store.Preferences;
import com.daldetor.utils.Utils;
import com.daldetor.views.fragments.listener.ABSSlidingMenuListener;
import com.dw.breedingguide.R;
import com.slidingmenu.lib.SlidingMenu;

public class SlidingMenuFragmentActivity extends SherlockFragmentActivity {

	private SlidingMenu slidingMenu;
	private ABSSlidingMenuListener menuListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate, or the action bar and the views built there
		// would not get it.
		setTheme(Utils.BASE_THEME);
		super.onCreate(savedInstanceState);

		// menu_keys and menu_titles are parallel: row i shows title i and is tagged with key i, so
		// keys needs an entry for every title or getView throws.
		final String[] keys = getResources().getStringArray(R.array.menu_keys);
		ListView menu = new ListView(this);
		menu.setBackgroundColor(Color.LTGRAY);
		menu.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.menu_titles)) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				row.setContentDescription(keys[position]);
				return row;
			}
		});
		FrameLayout content = new FrameLayout(this);
		content.setId(R.id.content_frame);
		slidingMenu = new SlidingMenu(content, menu);
		setContentView(slidingMenu);

		menuListener = new ABSSlidingMenuListener(this, aGuideDatabase.getInstance(this), Preferences.getInstance(this));
		menu.setOnItemClickListener(menuListener);
		switchContent(menuListener.loadActivity(this, keys[0]));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public void switchContent(Fragment fragment) {
		// commit is asynchronous: the new fragment is in the frame only after the main looper
		// runs.
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			slidingMenu.showMenu();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		menuListener.cleanABSSlidingMenuListener();
		super.onDestroy();
	}
}
