package app.game;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

// listener for spinner to select level of difficulty
final class DifficultySpinnerListener implements AdapterView.OnItemSelectedListener {
	// activity
	private DifficultyActivity activity;
	// shared preferences
	private final SharedPreferences prefs;

	// updates difficulty on changed selection
	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
		// fetch selected item
		DifficultyItem selection = (DifficultyItem) adapterView.getItemAtPosition(pos);

		// set difficulty
		activity.dificultadSeleccionada = selection.value;

		// saves difficulty
		SharedPreferences.Editor editor = prefs.edit();
		// This key must match wherever the difficulty is read back; the spelling is part of the
		// stored data.
		editor.putInt("dificultad", activity.dificultadSeleccionada);
		// commit writes synchronously on the UI thread, so the value is saved before the next
		// selection.
		editor.commit();
	}
	/**
	 * Leaves the previous difficulty unchanged.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}

	// constructs listener
	DifficultySpinnerListener(DifficultyActivity activity, SharedPreferences prefs) {
		this.activity = activity;
		this.prefs = prefs;
	}
}
