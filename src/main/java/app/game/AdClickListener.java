package app.game;

import android.content.SharedPreferences;
import android.view.View;

// listener that shows an interstitial ad before continuing
final class AdClickListener implements View.OnClickListener {
	// activity
	DifficultyActivity activity;
	// shared preferences
	private final SharedPreferences prefs;

	// shows the ad if possible, otherwise continues directly
	@Override
	public final void onClick(View v) {
		// when an ad is loaded, show it
		if(prefs.getBoolean("muestra", true) && DifficultyActivity.canShowAd(activity) && activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
			// Set the listener before show so that closing the ad continues the game through
			// ResetCallback.
			activity.interstitialAd.setAdListener(new ResetCallback(this));

			// Records that the ad is shown before it is displayed, which feeds later canShowAd
			// checks.
			DifficultyActivity.onShowAd(activity);

			// show ad
			activity.interstitialAd.show();
		}
		// else go to restart the game
		else
			DifficultyActivity.restartGame(activity);
	}

	// constructs listener
	AdClickListener(DifficultyActivity activity, SharedPreferences prefs) {
		this.activity = activity;
		this.prefs = prefs;
	}
}
