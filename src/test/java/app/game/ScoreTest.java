/*
 * Opens ScoreActivity with a level, logos, tries and time, and checks the texts it shows. It also
 * checks the five best scores it keeps per level in miPrefer, under keys such as facil1m to
 * facil5m, which table reads and setTable writes.
 */
package app.game;

import static app.game.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.valnolix.kidsmemory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

	private static ScoreActivity result(String level, int logos, int tries, long millis) {
		return start(ScoreActivity.class, new Intent().putExtra("DIFICULTAD", level)
				.putExtra("LOGOS", logos).putExtra("TRIES", tries).putExtra("TIEMPO", millis));
	}

	private static String text(ScoreActivity result, int id) {
		return ((TextView) result.findViewById(id)).getText().toString();
	}

	private static int[] table(String prefix) {
		int[] table = new int[5];
		for (int i = 0; i < 5; i++) {
			// A missing place reads as 0, so an empty table is five zeros.
			table[i] = prefs("miPrefer").getInt(prefix + (i + 1) + "m", 0);
		}
		return table;
	}

	/**
	 * Needs at least five scores; only the first five are written.
	 */
	private static void setTable(String prefix, int... scores) {
		SharedPreferences.Editor editor = prefs("miPrefer").edit();
		for (int i = 0; i < 5; i++) {
			editor.putInt(prefix + (i + 1) + "m", scores[i]);
		}
		editor.commit();
	}

	@Test
	public void theResultShowsPointsBonusAndTotalAndKeepsTheScore() {
		// 12 logos: 1440 points; time bonus 144 - 30 * 3 / 3, tries bonus 144 - 64 / 4, averaged.
		ScoreActivity result = result("EASY", 12, 8, 30000);
		assertEquals("Difficulty : Easy", text(result, R.id.txt_dificultad));
		assertEquals("LOGOS : 12", text(result, R.id.txt_logos));
		assertEquals("Tries : 8", text(result, R.id.txt_intentos));
		assertEquals("Time : 30.0s", text(result, R.id.txt_tiempo));
		assertEquals("Points : 1440", text(result, R.id.txt_puntos));
		assertEquals("BONUS : 1210", text(result, R.id.txt_bonus));
		// The total is points plus bonus: 1440 + 1210 = 2650.
		assertEquals("Total : 2650", text(result, R.id.txt_total));
		assertArrayEquals(new int[] {2650, 0, 0, 0, 0}, table("facil"));
		result.findViewById(R.id.btn_back).performClick();
		assertTrue(result.isFinishing());
		// Without extras the level shows as a dash.
		assertEquals("no extras", "Difficulty : -", text(start(ScoreActivity.class, new Intent()), R.id.txt_dificultad));
	}

	@Test
	public void bonusesFloorAtZero() {
		ScoreActivity result = result("HARD", 6, 100, 600000);
		assertEquals("BONUS : 0", text(result, R.id.txt_bonus));
		// With a zero bonus the total is just the points, 360.
		assertEquals("Total : 360", text(result, R.id.txt_total));
	}

	@Test
	public void theScoreTakesItsPlaceInTheTopFive() {
		// NORMAL, 20 logos, 25 tries, 60 s scores 6620.
		result("NORMAL", 20, 25, 60000);
		assertArrayEquals("empty table", new int[] {6620, 0, 0, 0, 0}, table("normal"));

		// Each case sets the table, adds the same 6620 score and checks where it lands.
		setTable("normal", 9000, 5000, 0, 0, 0);
		result("NORMAL", 20, 25, 60000);
		assertArrayEquals("between two", new int[] {9000, 6620, 5000, 0, 0}, table("normal"));

		result("NORMAL", 20, 25, 60000);
		// An equal score goes in beside the one already there, pushing 5000 down one place.
		assertArrayEquals("equal score", new int[] {9000, 6620, 6620, 5000, 0}, table("normal"));

		setTable("normal", 9000, 8000, 7000, 6900, 6800);
		result("NORMAL", 20, 25, 60000);
		// 6620 is below the fifth place, 6800, so the table stays as it was.
		assertArrayEquals("below a full table", new int[] {9000, 8000, 7000, 6900, 6800}, table("normal"));

		setTable("normal", 9000, 8000, 7000, 6900, 100);
		result("NORMAL", 20, 25, 60000);
		assertArrayEquals("the fifth drops out", new int[] {9000, 8000, 7000, 6900, 6620}, table("normal"));
		// Only the normal table changes.
		assertArrayEquals("other levels untouched", new int[5], table("advanced"));
	}
}
