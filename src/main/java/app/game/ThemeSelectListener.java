/*
 * Spinner handler that copies the selected DifficultyItem's value into the owner's
 * temaSeleccionado field and saves it under "tema".
 */
package app.game;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

final class ThemeSelectListener implements OnItemSelectedListener {
    private DifficultyActivity owner;
    private final SharedPreferences settings;

    ThemeSelectListener(DifficultyActivity activity, SharedPreferences preferences) {
        this.owner = activity;
        this.settings = preferences;
    }

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The adapter's items must be DifficultyItem, or this cast throws ClassCastException.
        this.owner.temaSeleccionado = ((DifficultyItem) parent.getItemAtPosition(pos)).value;
        Editor editor = this.settings.edit();
        editor.putInt("tema", this.owner.temaSeleccionado);
        // commit() writes synchronously, so the saved theme matches the field when this returns.
        editor.commit();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}
