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
		if(prefs.getBoolean("muestra", true) && DifficultyActivity.canShowAd(activity) && activity.anuncio != null && activity.anuncio.isLoaded()) {
			// Set the listener before show so that closing the ad continues the game through
			// ResetCallback.
			activity.anuncio.setAdListener(new ResetCallback(this));

			// Records that the ad is shown before it is displayed, which feeds later canShowAd
			// checks.
			DifficultyActivity.saveAdShown(activity);

			// show ad
			activity.anuncio.show();
		}
		// else go to restart the game
		else
			DifficultyActivity.startGame(activity);
	}

	// constructs listener
	AdClickListener(DifficultyActivity activity, SharedPreferences prefs) {
		this.activity = activity;
		this.prefs = prefs;
	}
}
