/*
 * Turns clicks on sliding-menu entries into screen changes. onItemClick reads the clicked view's
 * content description. loadActivity maps that text to a fragment, or starts an activity or
 * external web page itself and returns null. Only a returned fragment is parked in newContent. The
 * menu is then closed, and the OnClosedListener registered in the constructor swaps the parked
 * fragment into the activity once the menu has finished closing. cleanABSSlidingMenuListener drops
 * the activity, database and preference references, after which clicks and close callbacks do
 * nothing.
 */
package com.daldetor.views.fragments.listener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.daldetor.database.aGuideDatabase;
import com.daldetor.model.CategoryList;
import com.daldetor.multimedia.PhotoActivity;
import com.daldetor.store.Preferences;
import com.daldetor.utils.Utils;
import com.daldetor.views.fragments.PullToRefreshCategoryDetailFragment;
import com.daldetor.views.fragments.PullToRefreshCategoryFragment;
import com.daldetor.views.fragments.PullToRefreshFavoritesFragment;
import com.daldetor.views.fragments.PullToRefreshFeaturedAttractionsFragment;
import com.daldetor.views.fragments.PullToRefreshInfoFragment;
import com.daldetor.views.fragments.PullToRefreshSwipeCommentsTopFragment;
import com.daldetor.views.fragments.SlidingMenuFragmentActivity;
import com.daldetor.views.fragments.WebDetailActivity;
import com.daldetor.views.fragments.WebDetailFragment;
import com.daldetor.views.fragments.social.UserProfileActivity;
import com.dw.breedingguide.R;
import com.slidingmenu.lib.SlidingMenu;

public class ABSSlidingMenuListener implements AdapterView.OnItemClickListener {

	private SlidingMenuFragmentActivity smfa;
	private aGuideDatabase bd;
	private Preferences prefs;
	/**
	 * Fragment waiting to be shown: set by onItemClick, then consumed and reset to null by the
	 * close listener.
	 */
	private Fragment newContent;
	private int returnActivity;
	private boolean hayIndoorMaps;


	public ABSSlidingMenuListener(FragmentActivity fa, aGuideDatabase bd, Preferences prefs) {
		// The close listener is registered only when the activity is a
		// SlidingMenuFragmentActivity; for any other activity smfa stays null and onItemClick
		// ignores every click.
		if (fa != null && fa instanceof SlidingMenuFragmentActivity) {
			smfa = (SlidingMenuFragmentActivity)fa;
			smfa.getSlidingMenu().setOnClosedListener(new SlidingMenu.OnClosedListener() {
				@Override
				public void onClosed() {
					if (smfa!=null) {
						smfa.invalidateOptionsMenu();
						if(newContent != null) {
							smfa.switchContent(newContent);
							// Cleared so that a later close of the menu, without a new selection,
							// does not swap in the same fragment again.
							newContent = null;
						}
					}
				}
			});
		}
		this.bd = bd;
		this.prefs = prefs;
		this.returnActivity = -1;
		this.newContent = null;
		if (bd!=null) hayIndoorMaps = bd.existsMaps();
	}


	public void setReturnActivity(int returnActivity) {
		this.returnActivity = returnActivity;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(view!=null && smfa!=null) {
			// Entries are identified by the content description set on each menu view, not by
			// their position in the list.
			newContent = loadActivity(smfa, view.getContentDescription().toString());
			// The menu is closed only when a fragment came back; entries that launch an activity
			// return null and leave the menu open.
			if(newContent != null)
				switchFragment();
		}
	}

	/**
	 * Matching is case-insensitive. Photo, profile, about and unknown entries start something
	 * themselves and return null, and "cart" returns null with no action. A null text, or a branch
	 * that yields null, falls through to the category list. For example, "INFOS" while
	 * prefs.getStatus() is false makes startInfoListOrInfoDetail return null, so the category
	 * fragment is returned.
	 */
	public Fragment loadActivity(FragmentActivity fa, String text) {
		Fragment newFragment = null;
		if(text != null) {
			if (text.equalsIgnoreCase("attractions")) {
				newFragment = startCategoryListOrCategoryDetail();
			} else if (text.equalsIgnoreCase("infos")) {
				newFragment = startInfoListOrInfoDetail(returnActivity);
			} else if (text.equalsIgnoreCase("featured")) {
				newFragment = PullToRefreshFeaturedAttractionsFragment.newInstance();
			} else if (text.equalsIgnoreCase("near_by")) {
				newFragment = redirectToSocialCategory();
			} else if (text.equalsIgnoreCase("all_items")) {
				newFragment = redirectToAllDragons();
			} else if (text.equalsIgnoreCase("ar")) {
				newFragment = redirectToAllDragons();
			} else if (text.equalsIgnoreCase("favourites")) {
				newFragment = PullToRefreshFavoritesFragment.newInstance();
			} else if (text.equalsIgnoreCase("cart")) {
				return null;
			} else if (text.equalsIgnoreCase("social")) {
				newFragment = redirectToSocialCategory();
			} else if (text.equalsIgnoreCase("funny_photo")) {
				fa.startActivity(Utils.createIntent(fa, PhotoActivity.class));
				return null;
			} else if (text.equalsIgnoreCase("top_comments")) {
				newFragment = PullToRefreshSwipeCommentsTopFragment.newInstance();
			} else if (text.equalsIgnoreCase("profile")) {
				Bundle bundle = new Bundle();
				// The stored id is parsed with Integer.valueOf, which throws NumberFormatException
				// for a non-numeric value. With neither the app id nor the Twitter id stored,
				// profile 0 is requested.
				if (prefs.getAppUserId() != null) {
					bundle.putInt("idProfile", Integer.valueOf(prefs.getAppUserId()));
				} else if (prefs.getAppUserTwitterId() != null) {
					bundle.putInt("idProfile", Integer.valueOf(prefs.getAppUserTwitterId()));
				} else {
					bundle.putInt("idProfile", 0);
				}
				bundle.putBoolean("myProfile", true);
				Intent launchUserProfile = new Intent(fa, UserProfileActivity.class);
				launchUserProfile.putExtras(bundle);
				// Started for a result with request code 1, so the activity's onActivityResult
				// receives it when the profile screen finishes.
				fa.startActivityForResult(launchUserProfile, 1);
				return null;
			} else if (text.equalsIgnoreCase("about")) {
				loadAboutUs();
				return null;
			} else if (text.equalsIgnoreCase("calculator")) {

				newFragment = WebDetailFragment.newInstance(smfa.getResources().getString(
						R.string.menu_calculator), "http://letitguide.com/dragonsworld/calculator.php", true);
			} else {
				// Any description not matched above opens a web page in a browser instead of
				// changing the fragment.
				fa.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.letitguide.com")));
				return null;
			}
		}


		if (newFragment == null) {
			newFragment = startCategoryListOrCategoryDetail();
		}

		return newFragment;
	}

	private Fragment startCategoryListOrCategoryDetail() {
		// Uses bd and prefs without null checks, so it must not run after
		// cleanABSSlidingMenuListener. The loaded list is not handed to the fragment and is
		// cleaned before returning.
		CategoryList l = bd.checkDatosCategoryList(prefs.getDefaultLanguage());
		Fragment newFragment = PullToRefreshCategoryFragment.newInstance(smfa);
		l.cleanList();
		return newFragment;
	}


	private Fragment startInfoListOrInfoDetail(int returnActivity) {
		Fragment newFragment = null;
		// Returns null when prefs.getStatus() is false; loadActivity then falls back to the
		// category list.
		if (prefs.getStatus()) {
			newFragment = PullToRefreshInfoFragment.newInstance(smfa);
		}
		return newFragment;
	}

	private void switchFragment() {
		if (smfa != null) {
			// Closing the menu triggers the close listener registered in the constructor, which
			// performs the actual fragment switch.
			smfa.getSlidingMenu().showContent();
		}
	}

	/**
	 * Afterwards smfa is null, so onItemClick and the close listener both do nothing from then on.
	 */
	public void cleanABSSlidingMenuListener() {
		this.bd = null;
		smfa = null;
		prefs = null;
		newContent = null;
	}

	private void loadAboutUs() {

		if (prefs != null && smfa != null) {

			// The page comes from preferences while the app status is active, otherwise from a
			// page bundled in the assets. The title is the about-us string resource.
			Bundle bundle = new Bundle();
			if(prefs.getStatus()) {
				// La aplicacion esta activa.
				bundle.putString("webPage", prefs.getAboutUsHtmlUrl());
			} else {
				// La aplicacion esta inactiva.
				bundle.putString("webPage", "file:///android_asset/web/iphone.html");
			}

			bundle.putString("titulo", smfa.getResources().getString(R.string.menu_about_us));
			Intent intent = new Intent(smfa, WebDetailActivity.class);
			intent.putExtras(bundle);
			smfa.startActivity(intent);
		}
	}

	private Fragment redirectToSocialCategory(){
		return PullToRefreshCategoryDetailFragment.newInstance(10645, "Social");
	}
	
	private Fragment redirectToAllDragons(){
		return PullToRefreshCategoryDetailFragment.newInstance(10842, "All Dragons");
	}

}
