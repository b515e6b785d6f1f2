/*
 * Spinner handler that copies the selected DifficultyItem's value into the owner's
 * orientacionSeleccionada field and saves it under "orientacion".
 */
package app.game;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

final class OrientationSelectListener implements OnItemSelectedListener {
    private DifficultyActivity owner;
    private final SharedPreferences settings;

    OrientationSelectListener(DifficultyActivity activity, SharedPreferences preferences) {
        this.owner = activity;
        this.settings = preferences;
    }

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The adapter's items must be DifficultyItem, or this cast throws ClassCastException.
        this.owner.orientacionSeleccionada = ((DifficultyItem) parent.getItemAtPosition(pos)).value;
        Editor editor = this.settings.edit();
        editor.putInt("orientacion", this.owner.orientacionSeleccionada);
        // commit() writes synchronously, so the choice is stored before the handler returns.
        editor.commit();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}
