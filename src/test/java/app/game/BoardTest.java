/*
 * Plays the very-easy board and the 34-card board through Robolectric as a player would, using the
 * Screens helpers to tap cells, let time pass and read the next started screen. The tests cover
 * taps made while a pair resolves, sound on and off, the result intent, and when the interstitial
 * stands before the result or before Back. They also check how CardFactory deals a deck. Ad timing
 * is chosen with adShown, which writes the last ad's time into the anuncio preferences before a
 * board starts.
 */
package app.game;

import static app.game.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import com.valnolix.kidsmemory.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {

	@Before
	public void splash() {
		// The app always starts here; it fills the shared sound state the boards play.
		Screens.splash();
	}

	private static VeryEasyMatchupActivity board(boolean sound) {
		// Every board here gets theme 1; SONIDO decides whether taps play sounds.
		return start(VeryEasyMatchupActivity.class, new Intent().putExtra("SONIDO", sound).putExtra("tema", 1));
	}

	@Test
	public void pairStaysUpMismatchTurnsBackAndTapsWaitWhileAPairResolves() {
		VeryEasyMatchupActivity board = board(true);
		List<ViewAnimator[]> pairs = pairs(board);
		assertEquals(3, pairs.size());

		pairs.get(0)[0].performClick();
		// The 500 ms wait lets the first turn end, so the second tap counts.
		idle(500);
		pairs.get(1)[0].performClick();
		// This tap comes at once, before the mismatched pair has turned back, so it must not turn
		// the third cell.
		pairs.get(2)[0].performClick();
		assertFalse("a tap while a pair resolves is ignored", faceUp(pairs.get(2)[0]));
		idle(2000);
		assertFalse(faceUp(pairs.get(0)[0]));
		assertFalse(faceUp(pairs.get(1)[0]));

		// By now the mismatch has turned face down again; picking both cells of pair 2 leaves them
		// up and plays the flip and the success sound (keys 4 and 5 in GameSounds).
		pick(pairs.get(2)[0], pairs.get(2)[1]);
		assertTrue(faceUp(pairs.get(2)[0]));
		assertTrue(faceUp(pairs.get(2)[1]));
		assertTrue(shadowOf(GameSounds.soundPool).wasResourcePlayed(R.raw.flip));
		assertTrue(shadowOf(GameSounds.soundPool).wasResourcePlayed(R.raw.succes));
	}

	@Test
	public void noSoundWhenSoundIsOff() {
		VeryEasyMatchupActivity board = board(false);
		List<ViewAnimator[]> pairs = pairs(board);
		pick(pairs.get(0)[0], pairs.get(1)[0]);
		pick(pairs.get(0)[0], pairs.get(0)[1]);
		assertFalse(shadowOf(GameSounds.soundPool).wasResourcePlayed(R.raw.flip));
		assertFalse(shadowOf(GameSounds.soundPool).wasResourcePlayed(R.raw.succes));
	}

	@Test
	public void lastPairOpensTheResultWithLevelLogosTriesAndTime() {
		// An ad shown one second ago is not yet due, so the last pair opens the result directly.
		adShown(1000);
		VeryEasyMatchupActivity board = board(true);
		play(board);
		Intent result = next(board);
		assertEquals(ScoreActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("VERYEASY", result.getStringExtra("DIFICULTAD"));
		assertEquals(6, result.getIntExtra("LOGOS", 0));
		// One wrong pick plus three right ones makes 4 tries.
		assertEquals(4, result.getIntExtra("TRIES", 0));
		assertTrue(result.getLongExtra("TIEMPO", 0) > 0);
		assertTrue(board.isFinishing());
	}

	@Test
	public void whenAnAdIsDueTheResultOpensThroughTheInterstitial() {
		VeryEasyMatchupActivity board = board(true);
		play(board);
		// No ad time was stored, so one is due at the end; its time is now recorded, and the
		// result still opens after it.
		assertNotEquals(0, prefs("anuncio").getLong("fecha_ultimo", 0));
		assertEquals(ScoreActivity.class.getName(), next(board).getComponent().getClassName());
		assertTrue(board.isFinishing());
	}

	@Test
	public void backShowsTheDueInterstitialAndClosesAfterItOtherwiseClosesAtOnce() {
		VeryEasyMatchupActivity board = board(true);
		// No ad has been shown, so Back shows the interstitial: the banner hides and the board
		// stays open until the interstitial closes 100 ms later.
		board.onBackPressed();
		View banner = ((LinearLayout) board.findViewById(R.id.LinearLayoutAnuncioVeryEasy)).getChildAt(0);
		assertEquals(View.GONE, banner.getVisibility());
		assertFalse(board.isFinishing());
		idle(100);
		assertTrue(board.isFinishing());
		assertNull("Back opens no result", next(board));

		// The first Back has just recorded an ad, so none is due for this board and Back closes it
		// at once.
		VeryEasyMatchupActivity again = board(true);
		again.onBackPressed();
		assertTrue(again.isFinishing());
	}

	@Test
	public void anAdIsDueTwentySecondsAfterTheLastOneOrWhenTheClockWentBack() {
		// Each case is {ms since the last ad, 1 if an ad is due}: 5 s ago is not due, 25 s ago is,
		// and a time 60 s in the future counts as due too. A due ad keeps the board open after
		// Back.
		long[][] cases = {{5000, 0}, {25000, 1}, {-60000, 1}};
		for (long[] c : cases) {
			adShown(c[0]);
			VeryEasyMatchupActivity board = board(true);
			board.onBackPressed();
			assertEquals("ad shown " + c[0] + " ms ago", c[1] == 1, !board.isFinishing());
		}
	}

	@Test
	public void theOddBoardLeavesItsLastCellEmptyAndStillCompletes() {
		adShown(1000);
		ActivityController<MatchupAdvancedActivity> controller = Robolectric.buildActivity(
				MatchupAdvancedActivity.class, new Intent().putExtra("SONIDO", false)).setup();
		MatchupAdvancedActivity board = controller.get();
		// 34 cells hold cards, yet the result counts 35 logos; the tries are 17 pairs plus one
		// wrong pick, which makes 18.
		assertEquals(34, cells(board).size());
		play(board);
		Intent result = next(board);
		assertEquals(35, result.getIntExtra("LOGOS", 0));
		assertEquals(18, result.getIntExtra("TRIES", 0));
		controller.pause().stop().destroy();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theDeckHoldsEachCardOfTheThemeTwice() {
		List<Card> deck = CardFactory.shuffle(12, 1);
		assertEquals(12, deck.size());
		for (Card card : deck) {
			assertTrue(card.id.startsWith("h"));
			assertEquals(2, deck.stream().filter(c -> c.id.equals(card.id)).count());
		}
		// 9 cells give 4 pairs, so 8 cards.
		assertEquals("an odd cell count rounds down to pairs", 8, CardFactory.shuffle(9, 2).size());
		List<Card> unknownTheme = CardFactory.shuffle(10, 7);
		assertTrue("an unknown theme deals drawings", unknownTheme.stream().allMatch(c -> c.id.startsWith("d")));
		// Asking for 100 cells of theme 3 gives 80 cards.
		assertEquals("a pool smaller than asked is dealt whole", 80, CardFactory.shuffle(100, 3).size());
	}
}
