/*
 * Dialog click handler that stores false under "isFirstRun" in the given preferences, whichever
 * button was pressed.
 */
package app.game;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences;

final class FirstRunDialogListener implements OnClickListener {
    private DifficultyActivity owner;
    private final SharedPreferences settings;

    FirstRunDialogListener(DifficultyActivity activity, SharedPreferences preferences) {
        this.owner = activity;
        this.settings = preferences;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        // commit() writes to storage synchronously on the calling thread.
        this.settings.edit().putBoolean("isFirstRun", false).commit();
	}
}
