/*
 * Starts the com.valnolix.kidsmemory screens directly, each with sound on and theme 2, after a
 * splash that fills the sound state. It checks that a board puts an AdBanner in its ad layout and
 * plays through to a ScoreActivity result. It also checks that each board deals its number of
 * cards and leaves the banner clear, and that the result and records screens show and keep the
 * score.
 */
package app.game;

import static app.game.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnolix.kidsmemory.MatchupAdvancedHorizontalActivity;
import com.valnolix.kidsmemory.MatchupEasyActivity;
import com.valnolix.kidsmemory.MatchupEasyHorizontalActivity;
import com.valnolix.kidsmemory.MatchupHardActivity;
import com.valnolix.kidsmemory.MatchupVeryEasyActivity;
import com.valnolix.kidsmemory.MatchupVeryEasyHorizontalActivity;
import com.valnolix.kidsmemory.R;
import com.valnolix.kidsmemory.RecordsMatchupActivity;
import com.valnolix.kidsmemory.RecordsMemoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens of the other version, which no route reaches, started directly. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionTest {

	@Before
	public void splash() {
		Screens.splash();
	}

	private static Intent game() {
		return new Intent().putExtra("SONIDO", true).putExtra("tema", 2);
	}

	@Test
	public void aBoardSetsUpItsBannerThroughInitAdsAndPlaysToItsResult() {
		// An ad one second old is not due, so the result opens directly.
		adShown(1000);
		MatchupVeryEasyActivity board = start(MatchupVeryEasyActivity.class, game());
		LinearLayout ads = (LinearLayout) board.findViewById(R.id.LinearLayoutAnuncioVeryEasy);
		// initAds with show set adds the AdBanner as the layout's first child.
		assertTrue(ads.getChildAt(0) instanceof AdBanner);
		play(board);
		Intent result = next(board);
		assertEquals(ScoreActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("VERYEASY", result.getStringExtra("DIFICULTAD"));
		// One wrong pick plus three pairs makes 4 tries.
		assertEquals(4, result.getIntExtra("TRIES", 0));
	}

	@Test
	public void eachScreenOpensWithItsCardsOrFigures() {
		Object[][] boards = {
				{com.valnolix.kidsmemory.MatchupActivity.class, 20},
				{MatchupVeryEasyActivity.class, 6}, {MatchupVeryEasyHorizontalActivity.class, 6},
				{MatchupEasyActivity.class, 12}, {MatchupEasyHorizontalActivity.class, 12},
				{com.valnolix.kidsmemory.MatchupAdvancedActivity.class, 34},
				{MatchupAdvancedHorizontalActivity.class, 34}, {MatchupHardActivity.class, 54}};
		for (Object[] row : boards) {
			Activity board = start(((Class<?>) row[0]).asSubclass(Activity.class), game());
			assertEquals(row[0] + " cards", row[1], pairs(board).size() * 2);
			assertTrue(row[0] + " leaves the banner free", clearOfTheBanner(board));
		}

		RecordsMatchupActivity result = start(RecordsMatchupActivity.class, new Intent()
				.putExtra("DIFICULTAD", "HARD").putExtra("LOGOS", 54).putExtra("TRIES", 40).putExtra("TIEMPO", 90000L));
		// HARD with 54 logos, 40 tries and 90 s totals 54970, which is kept as the first HARD
		// record under dificil1m.
		assertEquals("Total : 54970", ((TextView) result.findViewById(R.id.txt_total)).getText().toString());
		assertEquals(54970, prefs("miPrefer").getInt("dificil1m", 0));
		result = start(RecordsMatchupActivity.class, new Intent());
		assertEquals("no extras", "Difficulty : -", ((TextView) result.findViewById(R.id.txt_dificultad)).getText().toString());

		// This reads the record written just above; DIFICULTAD 3 is Hard, so its first place shows
		// 54970.
		RecordsMemoActivity records = start(RecordsMemoActivity.class, new Intent().putExtra("DIFICULTAD", 3));
		assertEquals("Hard", ((TextView) records.findViewById(R.id.txt_dificultadRecordMemo)).getText().toString());
		assertEquals("1. 54970 pts", ((TextView) records.findViewById(R.id.record1memo)).getText().toString());
	}
}
