package app.game;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.valnolix.kidsmemory.R;

import app.game.Card.TransitionType;

/**
 * Handles taps on one board tile, driving the two-card pick: the first tap remembers the tile, the
 * second resolves a match or a mismatch.
 */
final class CardClickListener
        implements View.OnClickListener {
    private CardTile card;
    private final Board board;
    private final Card flipper;
    private final Context context;
    private final ImageView imageView;

    CardClickListener(CardTile aTile, Board aBoard, Card aCard, Context aC, ImageView aImageView) {
        card = aTile;
        board = aBoard;
        flipper = aCard;
        context = aC;
        imageView = aImageView;
    }

    @Override
    public final void onClick(View view) {
        // Set while a second pick is being resolved, so taps are ignored until the flip-back
        // animation clears it.
        if (CardTile.sReleased)
            return;

        // Only face-down tiles (state 0) react; state 1 is flipped as the first pick and state 4
        // is matched.
        if (card.state == 0) {
            // No first pick is pending, so this tile becomes it.
            if (CardTile.sInstance == null) {
                if (board.soundEnabled)
                    GameSounds.play(4);

                CardTile.sInstance = card;
                Card.flip((ViewAnimator) view, TransitionType.LEFT_RIGHT);
                card.state = 1;
            } else {
                // Block further taps until this pair has been resolved.
                CardTile.sReleased = true;

                // Every second pick counts as one attempt, match or not.
                ++board.tries;

                // Cards match by id; both tiles move to the matched state 4.
                if (CardTile.sInstance.card.id == flipper.id) {
                    card.state = 4;
                    CardTile.sInstance.state = 4;

                    // The board is completed once every tile on it is matched
                    boolean completed = true;
                    for (CardTile[] row : board.tiles) {
                        for (CardTile tile : row) {
                            // Rows may hold null slots; they are skipped so they cannot block
                            // completion.
                            if (tile != null) {
                                completed = completed && tile.state == 4;
                            }
                        }
                    }

                    if (completed) {
                        Card.flipMatched((ViewAnimator) view, CardTile.sInstance.flipper, TransitionType.LEFT_RIGHT, card.density, true, board);
                    } else {
                        Card.flipMatched((ViewAnimator) view, CardTile.sInstance.flipper, TransitionType.LEFT_RIGHT, card.density, false, board);
                    }

                    // Clear the first pick so the next tap starts a new pair.
                    CardTile.sInstance = null;
                } else {
                    if (board.soundEnabled)
                        GameSounds.play(4);

                    // Both tiles go back to face-down so they can be picked again.
                    CardTile.sInstance.state = 0;
                    card.state = 0;
                    CardTile.sInstance.front.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.faq2));

                    ViewAnimator animator = (ViewAnimator) view;
                    ViewAnimator otherAnimator = CardTile.sInstance.flipper;
                    TransitionType transition = TransitionType.LEFT_RIGHT;
                    View currentView = animator.getCurrentView();
                    int displayedChild = animator.getDisplayedChild();
                    int nextChild = (displayedChild + 1) % animator.getChildCount();
                    animator.getChildAt(nextChild);
                    // Stepping back to a lower child index plays the transition in the opposite
                    // direction.
                    Animation[] animations = Card.flipAnimations(currentView, nextChild < displayedChild ? transition.opposite() : transition);
                    animator.setOutAnimation(animations[0]);
                    animator.setInAnimation(animations[1]);
                    // When this tile's reveal ends, the listener turns it back and then flips the
                    // first pick.
                    animations[1].setAnimationListener(new FlipAnimationListener(animator, imageView, context, otherAnimator));
                    animator.showNext();

                    CardTile.sInstance = null;
                }
            }
        }
    }

}
