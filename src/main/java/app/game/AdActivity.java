/*
 * Adds a back-button interstitial to a game activity. loadAd creates and loads an Interstitial and
 * attaches an ExitAction listener. onBackPressed then shows that ad instead of leaving, if one is
 * loaded and the cooldown has passed. The cooldown is a timestamp kept in the private "anuncio"
 * preferences: recordAdShown writes it and isAdDue reads it, so it survives restarts. loadAd must
 * run before any back press, because onBackPressed reads interstitial directly.
 */
package app.game;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Specific Activity class extended implementation, for driving Ad Activity.
 */
public abstract class AdActivity extends Activity {
	AdBanner banner;
	Interstitial interstitial;
	Intent resultIntent;
	
	boolean resultPending = false;
	private String bannerUnitId = "ca-app-pub-0000000000000000/0000000000";
	private String interstitialUnitId = "ca-app-pub-0000000000000000/1111111111";

	public final void loadAd(AdBanner banner, boolean loadInterstitial) {
		this.banner = banner;
		this.interstitial = new Interstitial(this);
		if (loadInterstitial) {
			this.interstitial.setAdUnitId(interstitialUnitId);
		} else {
			this.interstitial.setAdUnitId(bannerUnitId);
		}
		AdRequestConfig adRequestConfig = new AdRequestConfig.Builder().build();
		this.interstitial.loadAd(adRequestConfig);
		this.interstitial.setAdListener(new ExitAction(this));

	}
	
	public void onBackPressed() {
		// Showing the ad uses up this back press; super only runs, and the activity only closes
		// this way, when no ad is shown.
		if (this.interstitial.isLoaded() && isAdDue()) {
			if(banner != null) {
				this.banner.setVisibility(View.GONE);
			}
			this.interstitial.show();
			recordAdShown();
		} else {
			super.onBackPressed();
		}
	}
	
	/**
	 * @return true if at least 20 seconds passed since the last ad was shown, or the clock went back.
	 */
	final boolean isAdDue() {
		SharedPreferences anuncio = getSharedPreferences("anuncio",MODE_PRIVATE);
		final long TIME_THRESHOLD = 20*1000; 
		long fecha_a=anuncio.getLong("fecha_ultimo",0);
		long fecha_h=System.currentTimeMillis()-fecha_a;
		// Example: with the last ad at 1,000 and now at 15,000, the gap is 14,000, under 20,000,
		// so no ad is due. If no ad was ever stored, the default 0 gives a huge gap, so an ad is
		// due. A gap of zero or below also counts as due.
		return fecha_h>=TIME_THRESHOLD || fecha_h<=0;
	}
	
	final void recordAdShown() {
		SharedPreferences anuncio = getSharedPreferences("anuncio", MODE_PRIVATE);
		SharedPreferences.Editor editor = anuncio.edit();
		editor.putLong("fecha_ultimo",System.currentTimeMillis());
		editor.commit();
	}
}
