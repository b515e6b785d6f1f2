/*
 * Shows the five stored memory-game scores for one difficulty level in a full-screen portrait
 * screen. onCreate reads the level from the intent, scales text to the screen height, loads
 * twenty-five ints from the "miPrefer" preferences into five arrays, then calls showRecords.
 * showRecords reads the difficulty field each time it runs and rewrites the heading and five rows
 * from the matching array. Anyone who changes difficulty must call showRecords again, because
 * nothing else updates the display. The back and forward buttons get listeners that are given this
 * activity.
 */
package app.game;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valnolix.kidsmemory.R;

public class MemoRecordsActivity extends Activity {

	/**
	 * Level codes compared with difficulty: -1 very easy, 0 easy, 1 normal, 2 advanced, 3 hard;
	 * they are all distinct, so at most one branch of showRecords can match.
	 */
	private int veryEasyLevel = -1;
	private int easyLevel = 0;
	private int hardLevel = 3;
	private int normalLevel = 1;
	private int advancedLevel = 2;

	/**
	 * One sixth of the screen height in pixels, the base for all text sizes.
	 */
	private int unitSize;
	/**
	 * Starts at 0, the easy code, so a missing extra shows easy scores.
	 */
	int difficulty = 0;

	/**
	 * Each array holds ranks 1 to 5 in index order, so index 0 fills the first row.
	 */
	private int[] veryEasyScores = new int[5];
	private int[] easyScores = new int[5];
	private int[] normalScores = new int[5];
	private int[] hardScores = new int[5];
	private int[] advancedScores = new int[5];

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Get the intent to know the difficulty
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// A bundle without the key also yields 0, the easy level.
			difficulty = bundle.getInt("DIFICULTAD", 0);
		}

		// Get the scaling size
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Integer division, e.g. a 1280 px tall screen gives a unit of 213 px.
		unitSize = metrics.heightPixels / 6;

		// Set the interface
		setContentView(R.layout.lista_records_memo);
		TextView txtdificultad = (TextView) findViewById(R.id.txt_dificultadRecordMemo);
		// Sizes are raw pixels, so the heading is 3/10 of a unit, e.g. 60 px for a 200 px unit.
		txtdificultad.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3 * unitSize / 10);
		// A default heading only; showRecords replaces it whenever difficulty matches one of the
		// five level codes.
		txtdificultad.setText(getString(R.string.easy));

		TextView record1 = (TextView) findViewById(R.id.record1memo);
		TextView record2 = (TextView) findViewById(R.id.record2memo);
		TextView record3 = (TextView) findViewById(R.id.record3memo);
		TextView record4 = (TextView) findViewById(R.id.record4memo);
		TextView record5 = (TextView) findViewById(R.id.record5memo);

		// Define the size
		record1.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSize / 2);
		record2.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSize / 2);
		record3.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSize / 2);
		record4.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSize / 2);
		record5.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSize / 2);

		record1.setTextColor(Color.WHITE);
		// Black shadow with radius 1 offset 2 px right and down keeps the white text readable over
		// any background.
		record1.setShadowLayer(1,2,2,Color.BLACK);
		record2.setTextColor(Color.WHITE);
		record2.setShadowLayer(1,2,2,Color.BLACK);
		record3.setTextColor(Color.WHITE);
		record3.setShadowLayer(1,2,2,Color.BLACK);
		record4.setTextColor(Color.WHITE);
		record4.setShadowLayer(1,2,2,Color.BLACK);
		record5.setTextColor(Color.WHITE);
		record5.setShadowLayer(1,2,2,Color.BLACK);
		
		// Obtain the scores stored
		SharedPreferences settings = getSharedPreferences("miPrefer", 0); // Open preferences
		// Keys combine a level word, the rank 1 to 5 and the suffix m; a key never saved reads as
		// 0, which showRecords prints as an empty row.
		veryEasyScores[0] = settings.getInt("muyfacil1m", 0);
		veryEasyScores[1] = settings.getInt("muyfacil2m", 0);
		veryEasyScores[2] = settings.getInt("muyfacil3m", 0);
		veryEasyScores[3] = settings.getInt("muyfacil4m", 0);
		veryEasyScores[4] = settings.getInt("muyfacil5m", 0);

		easyScores[0] = settings.getInt("facil1m", 0);
		easyScores[1] = settings.getInt("facil2m", 0);
		easyScores[2] = settings.getInt("facil3m", 0);
		easyScores[3] = settings.getInt("facil4m", 0);
		easyScores[4] = settings.getInt("facil5m", 0);

		normalScores[0] = settings.getInt("normal1m", 0);
		normalScores[1] = settings.getInt("normal2m", 0);
		normalScores[2] = settings.getInt("normal3m", 0);
		normalScores[3] = settings.getInt("normal4m", 0);
		normalScores[4] = settings.getInt("normal5m", 0);

		advancedScores[0] = settings.getInt("advanced1m", 0);
		advancedScores[1] = settings.getInt("advanced2m", 0);
		advancedScores[2] = settings.getInt("advanced3m", 0);
		advancedScores[3] = settings.getInt("advanced4m", 0);
		advancedScores[4] = settings.getInt("advanced5m", 0);

		hardScores[0] = settings.getInt("dificil1m", 0);
		hardScores[1] = settings.getInt("dificil2m", 0);
		hardScores[2] = settings.getInt("dificil3m", 0);
		hardScores[3] = settings.getInt("dificil4m", 0);
		hardScores[4] = settings.getInt("dificil5m", 0);

		// Show the scores
		showRecords();

		// Set up the click actions
		ImageButton backButton = (ImageButton) findViewById(R.id.buttonBackRecordMemo);
		backButton.setOnClickListener(new PreviousClickListener(
				MemoRecordsActivity.this));

		ImageButton nextButton = (ImageButton) findViewById(R.id.buttonForwardRecordMemo);
		nextButton.setOnClickListener(new NextClickListener(
				MemoRecordsActivity.this));

	}

	/**
	 * A difficulty matching no level code leaves all six widgets as they were. In each row a score
	 * of 0 prints the dashed placeholder; any other value prints rank, score and "pts", e.g. 1500
	 * in index 0 gives "1. 1500 pts".
	 */
	protected final void showRecords() {
		// Get widgets
		TextView tipo = (TextView) findViewById(R.id.txt_dificultadRecordMemo);
		TextView r1 = (TextView) findViewById(R.id.record1memo);
		TextView r2 = (TextView) findViewById(R.id.record2memo);
		TextView r3 = (TextView) findViewById(R.id.record3memo);
		TextView r4 = (TextView) findViewById(R.id.record4memo);
		TextView r5 = (TextView) findViewById(R.id.record5memo);

		// Show the correct scores
		if (difficulty == veryEasyLevel) {
			tipo.setText(getString(R.string.veryeasy));
			r1.setText((veryEasyScores[0] == 0) ? "1. - - - - - -"
					: "1. " + veryEasyScores[0] + " pts");
			r2.setText((veryEasyScores[1] == 0) ? "2. - - - - - -"
					: "2. " + veryEasyScores[1] + " pts");
			r3.setText((veryEasyScores[2] == 0) ? "3. - - - - - -"
					: "3. " + veryEasyScores[2] + " pts");
			r4.setText((veryEasyScores[3] == 0) ? "4. - - - - - -"
					: "4. " + veryEasyScores[3] + " pts");
			r5.setText((veryEasyScores[4] == 0) ? "5. - - - - - -"
					: "5. " + veryEasyScores[4] + " pts");
		} else if (difficulty == easyLevel) {
			tipo.setText(getString(R.string.easy));
			r1.setText((easyScores[0] == 0) ? "1. - - - - - -"
					: "1. " + easyScores[0] + " pts");
			r2.setText((easyScores[1] == 0) ? "2. - - - - - -" : "2. "
					+ easyScores[1] + " pts");
			r3.setText((easyScores[2] == 0) ? "3. - - - - - -" : "3. "
					+ easyScores[2] + " pts");
			r4.setText((easyScores[3] == 0) ? "4. - - - - - -" : "4. "
					+ easyScores[3] + " pts");
			r5.setText((easyScores[4] == 0) ? "5. - - - - - -" : "5. "
					+ easyScores[4] + " pts");
		} else if (difficulty == normalLevel) {
			tipo.setText(getString(R.string.normal));
			r1.setText((normalScores[0] == 0) ? "1. - - - - - -" : "1. "
					+ normalScores[0] + " pts");
			r2.setText((normalScores[1] == 0) ? "2. - - - - - -" : "2. "
					+ normalScores[1] + " pts");
			r3.setText((normalScores[2] == 0) ? "3. - - - - - -" : "3. "
					+ normalScores[2] + " pts");
			r4.setText((normalScores[3] == 0) ? "4. - - - - - -" : "4. "
					+ normalScores[3] + " pts");
			r5.setText((normalScores[4] == 0) ? "5. - - - - - -" : "5. "
					+ normalScores[4] + " pts");
		} else if (difficulty == hardLevel) {
			tipo.setText(getString(R.string.hard));
			r1.setText((hardScores[0] == 0) ? "1. - - - - - -" : "1. "
					+ hardScores[0] + " pts");
			r2.setText((hardScores[1] == 0) ? "2. - - - - - -" : "2. "
					+ hardScores[1] + " pts");
			r3.setText((hardScores[2] == 0) ? "3. - - - - - -" : "3. "
					+ hardScores[2] + " pts");
			r4.setText((hardScores[3] == 0) ? "4. - - - - - -" : "4. "
					+ hardScores[3] + " pts");
			r5.setText((hardScores[4] == 0) ? "5. - - - - - -" : "5. "
					+ hardScores[4] + " pts");
		} else if (difficulty == advancedLevel) {
			tipo.setText(getString(R.string.advanced));
			r1.setText((advancedScores[0] == 0) ? "1. - - - - - -" : "1. "
					+ advancedScores[0] + " pts");
			r2.setText((advancedScores[1] == 0) ? "2. - - - - - -" : "2. "
					+ advancedScores[1] + " pts");
			r3.setText((advancedScores[2] == 0) ? "3. - - - - - -" : "3. "
					+ advancedScores[2] + " pts");
			r4.setText((advancedScores[3] == 0) ? "4. - - - - - -" : "4. "
					+ advancedScores[3] + " pts");
			r5.setText((advancedScores[4] == 0) ? "5. - - - - - -" : "5. "
					+ advancedScores[4] + " pts");
		}
	}
}
