package app.game;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
		// opens the application's market page, where a store app is there to open it
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException e) {
		}

		// Dismisses the dialog once the market intent has been launched or found no store.
		dialog.dismiss();
	}

	// constructs listener
	MarketClickListener(DifficultyActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
}
