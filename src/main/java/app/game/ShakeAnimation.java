package app.game;

import android.view.animation.Animation;
import android.view.animation.Transformation;

// shaking animation
public final class ShakeAnimation extends Animation {
	// amplitude of shaking
	private float amplitude;

	// resets the matrix and applies a random translation
	@Override
	public final void applyTransformation(float pct, Transformation m) {
		// Reset first so each frame's random offset replaces the previous one instead of adding up
		// and drifting.
		m.getMatrix().reset();

		// Each frame gets a value in [-3, 3) regardless of progress, scaled by amplitude;
		// amplitude 2 moves up to 6 pixels each way.
		float delta_x = (float) (Math.random() * 6 - 3);
		float delta_y = (float) (Math.random() * 6 - 3);

		m.getMatrix().postTranslate(
				delta_x * amplitude,
				delta_y * amplitude
			);
	}

	public ShakeAnimation(float amplitude) {
		// Shakes for 500 ms.
		setDuration(500);

		this.amplitude = amplitude;
	}
}
