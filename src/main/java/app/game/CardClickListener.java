/*
 * Handles a tap on a memory-game tile, pairing it with the tile held in the static
 * CardTile.sFirstPick. A first tap flips the tile face up and remembers it. A second tap counts a
 * try. On a match it marks both tiles done and checks whether the board is complete; otherwise it
 * turns both tiles back down with a chained animation. CardTile.sBusy is set for the second pick
 * and blocks every tap until it is cleared.
 */
package app.game;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.valnolix.kidsmemory.R;

import app.game.Card.TransitionType;

final class CardClickListener
        implements View.OnClickListener {
    private CardTile tile;
    private final Board board;
    private final Card card;
    private final Context context;
    private final ImageView imageView;

    CardClickListener(CardTile aTile, Board aBoard, Card aCard, Context aC, ImageView aImageView) {
        tile = aTile;
        board = aBoard;
        card = aCard;
        context = aC;
        imageView = aImageView;
    }

    @Override
    public final void onClick(View view) {
        // Ignores taps while a pair is still animating, so a third tile cannot be picked mid-flip.
        if (CardTile.sBusy)
            return;

        // Only face-down tiles react; STATE_UP is flipped as the first pick and STATE_DONE is
        // matched.
        if (tile.state == CardTile.STATE_DOWN) {
            if (CardTile.sFirstPick == null) {
                if (board.soundEnabled)
                    GameSounds.play(4);

                CardTile.sFirstPick = tile;
                Card.flip((ViewAnimator) view, TransitionType.LEFT_RIGHT);
                tile.state = CardTile.STATE_UP;
            } else {
                // Set before any animation starts; on a mismatch, FlipAnimationListener clears it
                // after its flip-back sequence.
                CardTile.sBusy = true;

                // Each second pick counts as one try, whether it matches or not.
                ++board.tries;

                // Cards match by id; both tiles move to the matched STATE_DONE.
                if (CardTile.sFirstPick.card.id == card.id) {
                    tile.state = CardTile.STATE_DONE;
                    CardTile.sFirstPick.state = CardTile.STATE_DONE;

                    // The board is completed once every tile on it is matched
                    boolean completed = true;
                    for (CardTile[] row : board.tiles) {
                        for (CardTile cell : row) {
                            // Null cells are skipped, so a grid with empty slots can still
                            // complete.
                            if (cell != null) {
                                completed = completed && cell.state == CardTile.STATE_DONE;
                            }
                        }
                    }

                    Card.flipMatched((ViewAnimator) view, CardTile.sFirstPick.flipper, TransitionType.LEFT_RIGHT, tile.density, completed, board);

                    // Clearing the first pick lets the next tap start a new pair.
                    CardTile.sFirstPick = null;
                } else {
                    if (board.soundEnabled)
                        GameSounds.play(4);

                    // Both tiles go back to STATE_DOWN before the animation runs, so they can be
                    // picked again once sBusy clears.
                    CardTile.sFirstPick.state = CardTile.STATE_DOWN;
                    tile.state = CardTile.STATE_DOWN;
                    CardTile.sFirstPick.front.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.faq2));

                    ViewAnimator animator = (ViewAnimator) view;
                    ViewAnimator otherAnimator = CardTile.sFirstPick.flipper;
                    TransitionType transition = TransitionType.LEFT_RIGHT;
                    View currentView = animator.getCurrentView();
                    int displayedChild = animator.getDisplayedChild();
                    // Example: with two children and child 1 showing, nextChild is (1+1)%2 = 0,
                    // which is below 1, so the opposite transition is used and the flip runs the
                    // other way.
                    int nextChild = (displayedChild + 1) % animator.getChildCount();
                    Animation[] animations = Card.flipAnimations(currentView, nextChild < displayedChild ? transition.opposite() : transition);
                    animator.setOutAnimation(animations[0]);
                    animator.setInAnimation(animations[1]);
                    // When this tile's in-animation ends, the listener flips the tile again and
                    // then flips the first pick, so the two tiles turn over one after the other.
                    animations[1].setAnimationListener(new FlipAnimationListener(animator, imageView, context, otherAnimator));
                    animator.showNext();

                    CardTile.sFirstPick = null;
                }
            }
        }
    }

}
