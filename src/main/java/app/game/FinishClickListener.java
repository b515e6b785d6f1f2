package app.game;

import android.view.View;

// listener that closes the activity
final class FinishClickListener implements View.OnClickListener {
	// scoring activity
	private ScoreActivity activity;

	// finishes the activity
	@Override
	public final void onClick(View v) {
		// Closes the score screen held since construction.
		activity.finish();
	}

	FinishClickListener(ScoreActivity activity) {
		this.activity = activity;
	}
}
