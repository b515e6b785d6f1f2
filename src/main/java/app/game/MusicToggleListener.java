/*
 * Saves the toggle's checked state under the "musica" key of the given preferences each time it
 * changes.
 */
package app.game;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class MusicToggleListener
        implements CompoundButton.OnCheckedChangeListener {

    private final SharedPreferences preferences;
    private DifficultyActivity selectDifficulty;

    MusicToggleListener(DifficultyActivity activity, SharedPreferences aSp) {
        selectDifficulty = activity;
        preferences = aSp;
    }

    @Override
    public final void onCheckedChanged(CompoundButton toggle, boolean state) {
        SharedPreferences.Editor eds = preferences.edit();
        eds.putBoolean("musica", state);
        // commit writes synchronously, so the value is stored before this callback returns.
        eds.commit();
    }

}
