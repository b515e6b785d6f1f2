/*
 * Runs when a card animation ends. It fades out and shakes the animator view, shakes the flipper
 * view, plays sound 5 if the board has sound on, and clears CardTile.sBusy. When launchResult is
 * set, it builds the score-screen intent from the board's values. It then either shows the
 * activity's interstitial and keeps the intent for later, or starts the score screen at once and
 * finishes the activity.
 */
package app.game;

import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.widget.ViewAnimator;

final class AnimationEndListener implements AnimationListener {
    private final ViewAnimator animator;
    private final float scale;
    private final ViewAnimator flipper;
    private final Board board;
    private final boolean launchResult;

    AnimationEndListener(ViewAnimator viewAnimator, float scale, ViewAnimator viewFlipper, Board board, boolean launchResult) {
        this.animator = viewAnimator;
        this.scale = scale;
        this.flipper = viewFlipper;
        this.board = board;
        this.launchResult = launchResult;
    }

	@Override
	public final void onAnimationEnd(Animation animation) {
        // Fades from fully opaque to transparent over 250 ms, speeding up toward the end.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setDuration(250);
        // The shake strength is twice the scale, e.g. scale 1.5 gives 3.0. The same instance runs
        // on both views; this view runs it together with the fade.
        Animation shakeAnimation = new ShakeAnimation(this.scale * 2.0f);
        this.flipper.startAnimation(shakeAnimation);
        // Passing false lets each child animation keep its own interpolator instead of sharing
        // one.
        AnimationSet fadeAndShake = new AnimationSet(false);
        fadeAndShake.addAnimation(alphaAnimation);
        fadeAndShake.addAnimation(shakeAnimation);
        this.animator.startAnimation(fadeAndShake);
        if (this.board.soundEnabled) {
            GameSounds.play(5);
        }
        CardTile.sBusy = false;
        if (this.launchResult) {
            // Elapsed play time in milliseconds, measured from the board's startTime.
            long elapsed = System.currentTimeMillis() - board.startTime;
            Intent intent = new Intent();
            intent.setClass(board.activity.getBaseContext(), ScoreActivity.class);
            intent.putExtra("DIFICULTAD", board.difficulty);
            intent.putExtra("TIEMPO", elapsed);
            intent.putExtra("TRIES", board.tries);
            // The tile count is columns times rows, e.g. 4 by 3 gives 12.
            intent.putExtra("LOGOS", board.columns * board.rows);
            AdActivity activity = board.activity;
            // This flag is set on both paths. ExitAction reads it when the ad closes and opens
            // resultIntent only if it is true.
            activity.resultPending = true;
            // Show the interstitial first; the result screen is opened once it closes
            if (activity.interstitial.isLoaded() && activity.isAdDue()) {
                activity.resultIntent = intent;
                // The banner is hidden while the interstitial covers the screen.
                if (activity.banner != null) {
                    activity.banner.setVisibility(View.GONE);
                }
                activity.interstitial.show();
                activity.recordAdShown();
                // Returning here leaves the activity open; it finishes only after the ad is
                // closed.
                return;
            }
            activity.startActivity(intent);
            activity.finish();
        }
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
