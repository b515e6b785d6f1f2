/*
 * Completes the flip-back of a mismatched pair. On the first end callback it shows the tile's next
 * child, sets imageView to R.drawable.faq2 and flips nextAnimator. pending limits that step to the
 * first callback. finished makes a later end callback clear CardTile.sBusy, which lets taps
 * through again.
 */
package app.game;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.valnolix.kidsmemory.R;

import app.game.Card.TransitionType;

final class FlipAnimationListener
        implements Animation.AnimationListener {
    private final Context context;
    private boolean finished;
    private final ViewAnimator animator;
    private final ImageView imageView;
    private boolean pending;
    private final ViewAnimator nextAnimator;

    FlipAnimationListener(ViewAnimator aAnimator, ImageView aImageView, Context aC, ViewAnimator aNextAnimator) {
        animator = aAnimator;
        imageView = aImageView;
        context = aC;
        nextAnimator = aNextAnimator;
        pending = true;
        finished = false;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // finished only becomes true after the pending step has run, so sBusy stays set through
        // the first callback and is cleared on a later one.
        if (finished) {
            CardTile.sBusy = false;
            finished = false;
        }

        if (pending) {
            animator.showNext();
            imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.faq2));
            Card.flip(nextAnimator, TransitionType.LEFT_RIGHT);
            finished = true;
        }

        pending = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

}
