package app.game;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ViewAnimator;

/**
 * A card of the deck, and the flip animations that turn a tile from one face to the other.
 */
public final class Card {
	/** Two cards match when their ids are the same. */
	public final String id;
	/** The drawable drawn on the card's face. */
	public final int imageId;

	/** How long each half of a turn lasts, in milliseconds. */
	private static final int HALF_TURN = 200;

	public Card(String id, int imageId) {
		this.id = id;
		this.imageId = imageId;
	}

	/** Which way a tile turns about its vertical axis. */
	public enum TransitionType {
		LEFT_RIGHT, RIGHT_LEFT;

		public TransitionType opposite() {
			return this == LEFT_RIGHT ? RIGHT_LEFT : LEFT_RIGHT;
		}
	}

	/** Turns the animator to its next child. */
	public static void flip(ViewAnimator animator, TransitionType type) {
		turn(animator, type, null);
	}

	/**
	 * Turns the second card of a pair; when its turn ends, the pair is shown as matched and, on the
	 * last pair, the result opens.
	 */
	public static void flipMatched(ViewAnimator view, ViewAnimator other, TransitionType type,
			float density, boolean completed, Board board) {
		turn(view, type, new AnimationEndListener(view, density, other, board, completed));
	}

	private static void turn(ViewAnimator animator, TransitionType type, Animation.AnimationListener onEnd) {
		int displayedChild = animator.getDisplayedChild();
		// With two children the next index wraps, so a face-up card at child 1 steps back to child
		// 0, its back.
		int nextChild = (displayedChild + 1) % animator.getChildCount();
		// Stepping back to a lower child index turns the other way.
		Animation[] animations = flipAnimations(animator.getCurrentView(),
				nextChild < displayedChild ? type.opposite() : type);
		// The listener sits on the in half, which starts after the out half, so onEnd runs only
		// when the whole turn is over. A null listener means no end action.
		animations[1].setAnimationListener(onEnd);
		animator.setOutAnimation(animations[0]);
		animator.setInAnimation(animations[1]);
		// showNext plays the out animation on the shown child and the in animation on the next
		// one.
		animator.showNext();
	}

	/**
	 * The two halves of a turn about the vertical axis of the view: {out, in}. The shown face turns
	 * away to its edge, then the other face turns in from the opposite edge.
	 */
	public static Animation[] flipAnimations(View view, TransitionType type) {
		// The sign of the edge sets the direction: LEFT_RIGHT turns the shown face to +90 degrees,
		// RIGHT_LEFT to -90.
		float edge = type == TransitionType.LEFT_RIGHT ? 90 : -90;
		Animation out = new Turn(0, edge);
		out.setDuration(HALF_TURN);
		out.setInterpolator(new AccelerateInterpolator());
		// The other face enters from the opposite edge. For LEFT_RIGHT, out runs 0 to 90 and in
		// runs -90 to 0.
		Animation in = new Turn(-edge, 0);
		in.setDuration(HALF_TURN);
		// The in half waits for the out half, so a full turn takes 2 * 200 = 400 ms.
		in.setStartOffset(HALF_TURN);
		in.setInterpolator(new DecelerateInterpolator());
		return new Animation[] {out, in};
	}

	/** A rotation about the vertical axis through the centre of the view. */
	private static final class Turn extends Animation {
		private final float fromDegrees;
		private final float toDegrees;
		private final Camera camera = new Camera();
		private float centerX;
		private float centerY;

		Turn(float fromDegrees, float toDegrees) {
			this.fromDegrees = fromDegrees;
			this.toDegrees = toDegrees;
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			// The centre comes from the view's own size, which initialize receives before any
			// frame is drawn.
			centerX = width / 2f;
			centerY = height / 2f;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			Matrix matrix = t.getMatrix();
			// Save and restore keep each frame's rotation from adding onto the previous one.
			camera.save();
			camera.rotateY(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
			camera.getMatrix(matrix);
			camera.restore();
			// Moving the origin to the centre and back makes the view turn about its middle rather
			// than its left edge.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}
}
