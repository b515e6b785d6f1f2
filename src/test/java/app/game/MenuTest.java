/*
 * Drives the splash, the difficulty menu, the records screen and the menu's dialogs through
 * Robolectric. The menu's choices live in the miPrefer preferences and the last ad's time lives in
 * anuncio. Tests write these before a menu starts to pick a case, and read them afterwards to
 * check what was saved. The EU check is steered by the shadow telephony manager and the default
 * time zone, which restoreZone puts back after each test.
 */
package app.game;

import static app.game.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnolix.kidsmemory.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * The zone is taken when the test instance is built, before any test changes it; JUnit builds
	 * a new instance for each test.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	private static DifficultyActivity menu() {
		DifficultyActivity menu = start(DifficultyActivity.class, new Intent());
		// Lets the menu's posted work run before the test looks at it.
		idle(100);
		return menu;
	}

	private static Spinner spinner(Activity menu, int id) {
		return (Spinner) menu.findViewById(id);
	}

	@Test
	public void splashFillsTheSoundStateSetsMuestraAndHandsOnToTheMenu() {
		prefs("miPrefer").edit().putBoolean("muestra", false).commit();
		Intent menu = splash();
		assertEquals(DifficultyActivity.class.getName(), menu.getComponent().getClassName());
		assertNotNull(GameSounds.soundPool);
		assertNotNull(GameSounds.audioManager);
		assertTrue(GameSounds.sounds.containsKey(4) && GameSounds.sounds.containsKey(5));
		// The splash sets muestra back to true after the test cleared it; GameSounds.context is
		// the splash itself, which has finished after handing on.
		assertTrue(prefs("miPrefer").getBoolean("muestra", false));
		assertTrue(((Activity) GameSounds.context).isFinishing());
	}

	@Test
	public void theMenuSavesEachChoiceAndShowsItAgain() {
		DifficultyActivity menu = menu();
		// Spinner position 4 is saved as dificultad 2, while theme and orientation are saved as
		// their positions.
		spinner(menu, R.id.spinnerDificultadMemo).setSelection(4);
		spinner(menu, R.id.spinnerTema).setSelection(2);
		spinner(menu, R.id.spinnerOrientacion).setSelection(1);
		((CheckBox) menu.findViewById(R.id.chk_sonido_memo)).performClick();
		idle(100);
		assertEquals(2, prefs("miPrefer").getInt("dificultad", 0));
		assertEquals(2, prefs("miPrefer").getInt("tema", 0));
		assertEquals(1, prefs("miPrefer").getInt("orientacion", 0));
		// The sound box starts checked, so one click saves musica as false.
		assertFalse(prefs("miPrefer").getBoolean("musica", true));

		DifficultyActivity again = menu();
		assertEquals(4, spinner(again, R.id.spinnerDificultadMemo).getSelectedItemPosition());
		assertEquals(2, spinner(again, R.id.spinnerTema).getSelectedItemPosition());
		assertEquals(1, spinner(again, R.id.spinnerOrientacion).getSelectedItemPosition());
		assertFalse(((CheckBox) again.findViewById(R.id.chk_sonido_memo)).isChecked());
	}

	@Test
	public void playOpensTheBoardOfTheChosenLevelAndOrientation() {
		// Each row is {dificultad, orientacion, board class, cards on that board}; dificultad runs
		// from -2 to 2.
		Object[][] table = {
				{-2, 0, VeryEasyMatchupActivity.class, 6}, {-2, 1, VeryEasyMatchupActivity2.class, 6},
				{-1, 0, EasyMatchupActivity.class, 12}, {-1, 1, EasyMatchupActivity2.class, 12},
				{0, 0, MatchupActivity.class, 20}, {0, 1, HorizontalMatchupActivity.class, 20},
				{1, 0, MatchupAdvancedActivity.class, 34}, {1, 1, MatchupAdvancedActivity2.class, 34},
				{2, 0, HardMatchupActivity.class, 54}, {2, 1, MatchupHardActivity.class, 54}};
		// With an ad shown a second ago, Play opens each board at once instead of going through an
		// interstitial first.
		adShown(1000);
		for (Object[] row : table) {
			prefs("miPrefer").edit().putInt("dificultad", (Integer) row[0])
					.putInt("orientacion", (Integer) row[1]).putInt("tema", 3).commit();
			DifficultyActivity menu = menu();
			menu.findViewById(R.id.buttonMemo).performClick();
			Intent game = next(menu);
			assertEquals(((Class<?>) row[2]).getName(), game.getComponent().getClassName());
			assertTrue(game.getBooleanExtra("SONIDO", false));
			assertEquals(3, game.getIntExtra("tema", 0));
			Activity board = start(((Class<?>) row[2]).asSubclass(Activity.class), game);
			// pairs groups clickable cells by face colour, so twice its size is the number of
			// cards.
			assertEquals(row[2] + " cards", row[3], pairs(board).size() * 2);
			assertTrue(row[2] + " leaves the banner free", clearOfTheBanner(board));
		}
	}

	@Test
	public void withMuestraSetTheInterstitialComesFirstAndTheGameOpensWhenItCloses() {
		DifficultyActivity menu = menu();
		menu.findViewById(R.id.buttonMemo).performClick();
		// Nothing has started yet: the interstitial comes first, clears muestra and records its
		// time, and the board opens once it closes 100 ms later.
		assertNull(next(menu));
		assertFalse(prefs("miPrefer").getBoolean("muestra", true));
		assertNotEquals(0, prefs("anuncio").getLong("fecha_ultimo", 0));
		idle(100);
		assertEquals(EasyMatchupActivity.class.getName(), next(menu).getComponent().getClassName());
	}

	@Test
	public void recordsOpenForTheChosenLevelAndCycleAllFiveBothWays() {
		prefs("miPrefer").edit().putInt("dificultad", 2).putInt("dificil1m", 1234).commit();
		DifficultyActivity menu = menu();
		menu.findViewById(R.id.buttonRecordMemo).performClick();
		Intent intent = next(menu);
		// A saved dificultad of 2 opens the records at 3, shown as Hard, with the dificil1m score
		// first and empty places shown as dashes.
		assertEquals(3, intent.getIntExtra("DIFICULTAD", 0));
		MemoRecordsActivity records = start(MemoRecordsActivity.class, intent);
		TextView title = (TextView) records.findViewById(R.id.txt_dificultadRecordMemo);
		assertEquals("Hard", title.getText().toString());
		assertEquals("1. 1234 pts", ((TextView) records.findViewById(R.id.record1memo)).getText().toString());
		assertEquals("2. - - - - - -", ((TextView) records.findViewById(R.id.record2memo)).getText().toString());

		List<String> forward = new ArrayList<String>();
		for (int i = 0; i < 5; i++) {
			records.findViewById(R.id.buttonForwardRecordMemo).performClick();
			forward.add(title.getText().toString());
		}
		// NextClickListener steps within -1..3 and wraps from 3 to -1, so five steps forward from
		// Hard end at Hard again.
		assertEquals(List.of("Very easy", "Easy", "Normal", "Advanced", "Hard"), forward);
		List<String> back = new ArrayList<String>();
		for (int i = 0; i < 5; i++) {
			records.findViewById(R.id.buttonBackRecordMemo).performClick();
			back.add(title.getText().toString());
		}
		// The back button steps the other way and wraps from Very easy to Hard.
		assertEquals(List.of("Advanced", "Normal", "Easy", "Very easy", "Hard"), back);
	}

	@Test
	public void theRateDialogComesEveryFourthOpenAndItsButtonsDoWhatTheySay() {
		// With an ad just shown, no cookie dialog is asked (see the last case of the EU test), so
		// the only dialog seen here is the rate dialog.
		adShown(1000);
		DifficultyActivity menu = null;
		for (int i = 1; i <= 4; i++) {
			menu = menu();
			// A dialog appears only on the fourth open.
			assertEquals("open " + i, i == 4, ShadowDialog.getLatestDialog() != null);
		}
		Dialog rate = ShadowDialog.getLatestDialog();
		rate.findViewById(R.id.button_votar).performClick();
		Intent store = next(menu);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Vote opens the store page for this package and closes the dialog.
		assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());
		assertFalse(rate.isShowing());

		for (int i = 0; i < 4; i++) {
			menu();
		}
		rate = ShadowDialog.getLatestDialog();
		// With activity checking on, the store intent finds no app to open it, and the dialog must
		// still close.
		shadowOf((Application) app()).checkActivities(true);
		rate.findViewById(R.id.button_votar).performClick();
		assertFalse("no store app", rate.isShowing());
		shadowOf((Application) app()).checkActivities(false);

		for (int i = 0; i < 4; i++) {
			menu();
		}
		rate = ShadowDialog.getLatestDialog();
		// Four more opens bring the dialog back.
		assertTrue(rate.isShowing());
		// Later closes it for now; it returns after four more opens.
		rate.findViewById(R.id.button_votar_luego).performClick();
		assertFalse(rate.isShowing());

		for (int i = 0; i < 4; i++) {
			menu();
		}
		rate = ShadowDialog.getLatestDialog();
		// Refusal closes it for good: eight more opens, two full rounds, show no new dialog.
		rate.findViewById(R.id.button_votar_rechazo).performClick();
		assertFalse(rate.isShowing());
		for (int i = 0; i < 8; i++) {
			menu();
		}
		assertSame("never again", rate, ShadowDialog.getLatestDialog());
	}

	private static ShadowTelephonyManager phone() {
		return shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE));
	}

	/** Starts the menu afresh and tells whether it asks for cookie consent. */
	private static boolean asksConsent() {
		prefs("localPreferences").edit().clear().commit();
		// A new dialog object after the start means consent was asked.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		menu();
		AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();
		return after != null && after != before && after.isShowing();
	}

	@Test
	public void theCookieDialogComesOnFirstStartsInTheEuUntilItsButtonIsPressed() {
		phone().setSimCountryIso("de");
		menu();
		AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(consent.isShowing());
		menu();
		// While unanswered, the next start shows a new consent dialog.
		assertNotSame("shown again while not answered", consent,
				ShadowAlertDialog.getLatestAlertDialog());
		consent = ShadowAlertDialog.getLatestAlertDialog();
		// The neutral button answers it, and after that a start shows no new dialog.
		consent.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle(100);
		assertFalse(consent.isShowing());
		menu();
		assertSame(consent, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theEuCheckFallsBackFromSimToNetworkToTimeZone() {
		// SIM, network and time zone all lie outside the EU, so no consent is asked.
		phone().setSimCountryIso("us");
		phone().setNetworkCountryIso("us");
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		assertFalse("outside the EU", asksConsent());

		// An EU network country asks for consent even with a US SIM.
		phone().setNetworkCountryIso("fr");
		assertTrue("network country in the EU", asksConsent());

		// On a CDMA phone the network country is not read, so the New York zone decides.
		phone().setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		assertFalse("a CDMA phone's network country is not read", asksConsent());

		// The time zone alone can place the phone in the EU.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
		assertTrue("a European time zone", asksConsent());

		// With no SIM country, no network country read and a UTC zone, the country is unknown and
		// consent is still asked.
		phone().setSimCountryIso("");
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		assertTrue("unknown country: consent is asked", asksConsent());

		adShown(1000);
		// Even in that unknown case, a stored ad time means no consent dialog.
		assertFalse("an ad was already shown", asksConsent());
	}
}
