/*
 * Base activity for user profile screens. onCreate reads the profile id and own-profile flag from
 * the launching intent and lazily fetches the preference and database singletons that the other
 * methods use. Logging out ends the Facebook and Twitter sessions, wipes the stored user ids and
 * reopens the profile screen as the user's own with id 0. An optional banner ad is built by
 * prepareAds, refreshed by loadNewAd, and paused, resumed and destroyed along with the activity.
 */
package com.daldetor.views.fragments.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.daldetor.ads.ABSAdManagerListener;
import com.daldetor.ads.AdManager;
import com.daldetor.database.aGuideDatabase;
import com.daldetor.store.Preferences;
import com.daldetor.utils.Constants;
import com.daldetor.utils.Utils;
import com.daldetor.views.fragments.social.adsmanager.UserAdsManager;
import com.dw.breedingguide.R;
import com.facebook.android.FacebookInstance;
import com.google.android.gms.ads.AdView;
import com.twitter.android.TwitterInstance;

public class ProfileBaseDetailActivity extends SherlockFragmentActivity {

	private aGuideDatabase bd;
	protected Preferences prefs;
	
	/**
	 * Whether the shown profile belongs to the signed-in user; forced to false when
	 * Constants.MY_PROFILE_ENABLED is off.
	 */
	protected boolean myProfile;
	protected int idProfile;	
	
	// Ads
	private AdView adView;
	private ABSAdManagerListener adListener;
	private LinearLayout adContainer;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Theme and window feature are set before super.onCreate because Android requires window
		// features to be requested before any content is added.
		setTheme(Utils.BASE_THEME);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setSupportProgressBarIndeterminate(true);
		super.onCreate(savedInstanceState);
		
		Bundle extras = this.getIntent().getExtras();
		if(extras!=null) {
			
			// Bundle.getInt returns 0 when the key is missing, so idProfile is 0 without that
			// extra.
			idProfile = extras.getInt("idProfile");
			myProfile = extras.getBoolean("myProfile", false);
		
		}
		
		if(!Constants.MY_PROFILE_ENABLED) {
			myProfile = false;
		}

		// Both calls fill the cached fields, so later methods such as prepareAds that read prefs
		// directly find it set.
		getPreferences();

		getDatabase();
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.logout_profile_option:
			// Sessions are closed before relaunching so the new profile screen starts with no
			// stored user ids.
			closeSocialNetworks();
			restartActivity();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/*
	 * Hace un logout de las redes sociales de la aplicacion.
	 */
	private void closeSocialNetworks() {

		if(getPreferences()!=null) {

			if(FacebookInstance.getInstance(this)!=null) {
				FacebookInstance.getInstance(this).logoutFacebook();
			}
			
			getPreferences().resetTwitterAuth();
			getPreferences().setAppUserId(null);
			// With both ids null, ABSSlidingMenuListener's profile entry also falls back to
			// profile id 0.
			getPreferences().setAppUserTwitterId(null);
			TwitterInstance.getInstance(this).shutdown();
		}
	}
	
	/* 
	 * Reinicia la ventana de perfil de usuario.
	 */
	public void restartActivity() {
		Bundle bundle = new Bundle();
		bundle.putInt("idProfile", 0);
		bundle.putBoolean("myProfile", true);

		Intent intent = Utils.createIntent(this, UserProfileActivity.class);
		// CLEAR_TOP removes any activities above an existing UserProfileActivity in the task, so
		// the user lands on the own-profile screen rather than deeper in the stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtras(bundle);
		this.startActivity(intent);
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// All items are removed on every prepare, so the menu is shown empty unless a subclass
		// overrides this.
		menu.clear();
		return true;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public Preferences getPreferences() {

		if (prefs == null)
			prefs = Preferences.getInstance(this);
		return prefs;
	}

	public aGuideDatabase getDatabase() {

		if (bd == null)
			bd = aGuideDatabase.getInstance(this);
		return bd;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	
	public void prepareAds() {
		
		// Ads run only when the app status is active and ads are enabled in preferences. Reads
		// prefs directly, so onCreate must have run first.
		boolean isVersionActiva = prefs.getStatus() && prefs.getADSEnabled();
		
		adListener = new ABSAdManagerListener(getSherlock());
		adContainer = AdManager.enableLinearAd(this, isVersionActiva, adContainer, R.id.adView_linear);
		adView = AdManager.onCreateAd(this, isVersionActiva, adContainer,  adListener, prefs.getADMOBKey());
	}
	
	/**
	 * Reuses adListener and adView created by prepareAds, so prepareAds must be called before
	 * this.
	 */
	public void loadNewAd() {
		boolean isVersionActiva = prefs.getStatus() && prefs.getADSEnabled();

		adContainer = AdManager.enableLinearAd(this, isVersionActiva, adContainer, R.id.adView_linear);
		if(isVersionActiva) {
			adView = AdManager.onResumeAd(this, isVersionActiva, adContainer, adView, adListener, UserAdsManager.getInstance(), prefs.getADMOBKey());
		}
	}
	
	public int getProfileID() {
		return this.idProfile;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the ad and drops the cached references; getPreferences and getDatabase fetch
		// fresh instances if called afterwards.
		cleanBaseActivity();
	}
	
	private void cleanBaseActivity() {
		prefs = null;
		bd = null;
		AdManager.destroyAd(adView, adListener);
		adContainer = null;
	}
	
	protected void setProgressBarGone() {
		this.setSupportProgressBarIndeterminateVisibility (false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		AdManager.resumeAd(adView);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		AdManager.pauseAd(adView);
	}
}
