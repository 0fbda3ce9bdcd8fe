/*
 * Robolectric tests that drive the main screen as a user would: press home to open the menu, click
 * the row tagged with a menu key, then check the fragment in the content frame or the activity
 * started. Between steps, preferences are edited to flip status, ads, the about URL and stored
 * user ids, and the own profile is launched from its recorded intent.
 */
package com.daldetor.views.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ActionMenuView;
import android.widget.ListView;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.daldetor.store.Preferences;
import com.daldetor.views.fragments.social.UserProfileActivity;
import com.dw.breedingguide.R;
import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class SlidingMenuFragmentActivityTest {

	private SharedPreferences settings;
	private SlidingMenuFragmentActivity activity;

	@Before
	public void start() {
		// Preferences holds a static singleton tied to the first context it saw; clearing it makes
		// this test read the preferences of its own fresh application.
		ReflectionHelpers.setStaticField(Preferences.class, "instance", null);
		activity = Robolectric.setupActivity(SlidingMenuFragmentActivity.class);
		settings = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/**
	 * Breadth-first walk of the window's view tree from the decor view, with the list as its
	 * queue, returning the first view of the given type or null.
	 */
	private static <T> T find(Activity shown, Class<T> type) {
		ArrayList<View> views = new ArrayList<>();
		views.add(shown.getWindow().getDecorView());
		for (int i = 0; i < views.size(); i++) {
			View view = views.get(i);
			if (type.isInstance(view))
				return type.cast(view);
			for (int j = 0; view instanceof ViewGroup && j < ((ViewGroup) view).getChildCount(); j++)
				views.add(((ViewGroup) view).getChildAt(j));
		}
		return null;
	}

	/**
	 * Rows are clicked only while the menu is shown, so home is pressed first. Every row tagged
	 * with the key is clicked, and the looper is idled so the queued fragment commit runs.
	 */
	private Fragment choose(String key) {
		shadowOf(activity).clickMenuItem(android.R.id.home);
		ListView menu = find(activity, ListView.class);
		for (int i = 0; i < menu.getCount() && menu.isShown(); i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			if (key.contentEquals(row.getContentDescription()))
				menu.performItemClick(row, i, i);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/**
	 * Robolectric pops the intent, so each call gives the next one started, or null.
	 */
	private Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * The profile entry starts an activity for result with request code 1; setup then drives its
	 * intent through create, start and resume.
	 */
	private ActivityController<UserProfileActivity> ownProfile() {
		choose("profile");
		assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		return Robolectric.buildActivity(UserProfileActivity.class, started()).setup();
	}

	@Test
	public void opensWithCategories() {
		assertTrue(choose("cart") instanceof PullToRefreshCategoryFragment);
		assertNull(started());
	}

	@Test
	public void menuOpensScreens() {
		// Each choose reopens the menu, so several entries can be checked in turn.
		assertEquals(10645, choose("social").getArguments().getInt("idCategory"));
		assertEquals("All Dragons", choose("all_items").getArguments().getString("name"));
		assertTrue(choose("featured") instanceof PullToRefreshFeaturedAttractionsFragment);
		assertTrue(choose("infos") instanceof PullToRefreshCategoryFragment);
		// commit writes synchronously, so the next choose sees status true, and infos switches
		// from the category list to the info screen.
		settings.edit().putBoolean("status", true).commit();
		assertTrue(choose("infos") instanceof PullToRefreshInfoFragment);
		choose("calculator");
		assertEquals("http://letitguide.com/dragonsworld/calculator.php", shadowOf(find(activity, WebView.class)).getLastLoadedUrl());
	}

	@Test
	public void menuStartsActivities() {
		choose("funny_photo");
		assertEquals("com.daldetor.multimedia.PhotoActivity", started().getComponent().getClassName());
		// about opens the bundled asset page until status is true and an aboutUsHtmlUrl is stored;
		// after that it opens the stored URL.
		choose("about");
		assertEquals("file:///android_asset/web/iphone.html", started().getStringExtra("webPage"));
		settings.edit().putBoolean("status", true).putString("aboutUsHtmlUrl", "http://localhost/").commit();
		choose("about");
		assertEquals("http://localhost/", started().getStringExtra("webPage"));
		choose("website");
		assertEquals("http://www.letitguide.com", started().getDataString());
	}

	@Test
	public void profileOpensAndCloses() {
		// With no ids stored, the own profile has id 0; a stored Twitter id is used next, and
		// appUserId wins once both are set (7, then 42).
		UserProfileActivity profile = ownProfile().get();
		assertEquals(0, profile.getProfileID());
		shadowOf(profile).clickMenuItem(android.R.id.home);
		assertTrue(profile.isFinishing());
		settings.edit().putString("appUserTwitterId", "7").commit();
		profile = ownProfile().get();
		assertEquals(7, profile.getProfileID());
		// Back is sent as a down-then-up pair, like a real key press.
		profile.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		profile.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(profile.isFinishing());
		settings.edit().putString("appUserId", "42").commit();
		assertEquals(42, ownProfile().get().getProfileID());
	}

	@Test
	public void logoutClearsUser() {
		settings.edit().putString("appUserId", "4").putString("appUserTwitterId", "7")
				.putString("twitterToken", "t").putString("twitterSecret", "s").commit();
		UserProfileActivity profile = ownProfile().get();
		assertNotNull(find(profile, ActionMenuView.class).getMenu().findItem(R.id.logout_profile_option));
		shadowOf(profile).clickMenuItem(R.id.logout_profile_option);
		assertTrue(settings.getAll().isEmpty());
		// Logout relaunches the own profile with id 0 and exactly the NEW_TASK and CLEAR_TOP
		// flags.
		Intent reopened = shadowOf(profile).getNextStartedActivity();
		assertEquals(0, reopened.getIntExtra("idProfile", -1));
		assertTrue(reopened.getBooleanExtra("myProfile", false));
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, reopened.getFlags());
		profile = Robolectric.buildActivity(UserProfileActivity.class, reopened.putExtra("myProfile", false)).setup().get();
		assertNull(find(profile, ActionMenuView.class).getMenu().findItem(R.id.logout_profile_option));
	}

	@Test
	public void profileShowsAds() {
		// AdView.loadAd calls its listener at once here, so loadNewAd hides the spinner switched
		// on just before it.
		settings.edit().putBoolean("status", true).putString("admobKey", "key").commit();
		ActivityController<UserProfileActivity> profile = ownProfile();
		AdView ad = find(profile.get(), AdView.class);
		assertEquals("key", ad.getAdUnitId());
		profile.get().setSupportProgressBarIndeterminateVisibility(true);
		profile.get().loadNewAd();
		assertFalse(find(profile.get(), ProgressBar.class).isShown());
		// The activity's pause, resume and destroy reach the ad; destroy shows as the ad becoming
		// GONE.
		profile.pause();
		assertTrue(ad.isPaused());
		profile.resume();
		assertFalse(ad.isPaused());
		profile.pause().stop().destroy();
		assertEquals(View.GONE, ad.getVisibility());
		settings.edit().putBoolean("adsEnabled", false).commit();
		profile = ownProfile();
		profile.get().loadNewAd();
		assertEquals(View.GONE, profile.get().findViewById(R.id.adView_linear).getVisibility());
		assertNull(find(profile.get(), AdView.class));
	}
}
