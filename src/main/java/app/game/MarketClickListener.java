package app.game;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

// listener for market link
final class MarketClickListener implements View.OnClickListener {
	// activity
	private final DifficultyActivity activity;
	// dialog
	private final Dialog dialog;

	// redirect method
	@Override
	public final void onClick(View v) {
		// opens the application's market page
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.kidsmemory")));

		// Dismisses the dialog only after the market intent has been launched.
		dialog.dismiss();
	}

	// constructs listener
	MarketClickListener(DifficultyActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
}
