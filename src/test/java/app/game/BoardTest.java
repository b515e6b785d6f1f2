package app.game;

import static app.game.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ViewAnimator;

import com.valnolix.kidsmemory.R;
import com.valnolix.kidsmemory.SpalshScreenActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {

	@Before
	public void splash() {
		// The app always starts here; it fills the shared sound state the boards play.
		Robolectric.buildActivity(SpalshScreenActivity.class).setup();
	}

	private static VeryEasyMatchupActivity board(boolean sound) {
		return start(VeryEasyMatchupActivity.class, new Intent().putExtra("SONIDO", sound).putExtra("tema", 1));
	}

	@Test
	public void pairStaysUpMismatchTurnsBackAndTapsWaitWhileAPairResolves() {
		VeryEasyMatchupActivity board = board(true);
		List<ViewAnimator[]> pairs = pairs(board);
		assertEquals(3, pairs.size());

		pairs.get(0)[0].performClick();
		idle(500);
		pairs.get(1)[0].performClick();
		pairs.get(2)[0].performClick();
		assertFalse("a tap while a pair resolves is ignored", faceUp(pairs.get(2)[0]));
		idle(2000);
		assertFalse(faceUp(pairs.get(0)[0]));
		assertFalse(faceUp(pairs.get(1)[0]));

		pick(pairs.get(2)[0], pairs.get(2)[1]);
		assertTrue(faceUp(pairs.get(2)[0]));
		assertTrue(faceUp(pairs.get(2)[1]));
		assertTrue(shadowOf(DebugLog.soundPool).wasResourcePlayed(R.raw.flip));
		assertTrue(shadowOf(DebugLog.soundPool).wasResourcePlayed(R.raw.succes));
	}

	@Test
	public void noSoundWhenSoundIsOff() {
		VeryEasyMatchupActivity board = board(false);
		List<ViewAnimator[]> pairs = pairs(board);
		pick(pairs.get(0)[0], pairs.get(1)[0]);
		pick(pairs.get(0)[0], pairs.get(0)[1]);
		assertFalse(shadowOf(DebugLog.soundPool).wasResourcePlayed(R.raw.flip));
		assertFalse(shadowOf(DebugLog.soundPool).wasResourcePlayed(R.raw.succes));
	}
}
