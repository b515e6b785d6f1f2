package app.game;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.Animation;

/**
 * When the splash logo's slide ends, opens the menu and closes the splash.
 */
public final class SplashAnimationListener implements Animation.AnimationListener {
	private final Activity activity;

	public SplashAnimationListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The menu is started before the splash finishes.
		activity.startActivity(new Intent(activity, DifficultyActivity.class));
		// With the splash finished, Back from the menu does not return to it.
		activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
