package app.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.valnolix.kidsmemory.SpalshScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests do on the screens as a player would: start, wait, look at and turn cards. */
final class Screens {

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the splash, as the app always starts, until it hands on; returns what it started. */
	static Intent splash() {
		Activity splash = Robolectric.buildActivity(SpalshScreenActivity.class).setup().get();
		// 2000 ms lets the splash animation end, which starts the menu.
		idle(2000);
		return next(splash);
	}

	static SharedPreferences prefs(String name) {
		return app().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Records an ad shown that many milliseconds ago (negative: in the future). */
	static void adShown(long millisAgo) {
		// A negative value stores a time ahead of the clock.
		prefs("anuncio").edit().putLong("fecha_ultimo", System.currentTimeMillis() - millisAgo).commit();
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setClass makes the intent name this activity. setup runs it through to resumed.
		return Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
	}

	/** Lets time pass on the main thread, running animations and posted work. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Intent next(Activity activity) {
		// Each call takes the next started intent off the queue and returns null when none is
		// left.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The card cells of a board, row by row. */
	static List<ViewAnimator> cells(Activity board) {
		List<ViewAnimator> cells = new ArrayList<ViewAnimator>();
		collect(board.getWindow().getDecorView(), ViewAnimator.class, cells);
		return cells;
	}

	private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
		// A matching view is not searched inside.
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
	}

	/** The colour in the middle of a cell's face: the card it holds. */
	static int face(ViewAnimator cell) {
		// Child 1 is the face and child 0 the back, as faceUp reads.
		ImageView face = (ImageView) cell.getChildAt(1);
		android.graphics.Bitmap bitmap = ((BitmapDrawable) face.getDrawable()).getBitmap();
		// The middle pixel stands for the card, so the two cells of a pair give the same value.
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/** Whether every cell ends above the banner and the banner shows whole on the screen. */
	static boolean clearOfTheBanner(Activity board) {
		List<AdBanner> banners = new ArrayList<AdBanner>();
		collect(board.getWindow().getDecorView(), AdBanner.class, banners);
		int[] at = new int[2];
		int lowest = 0;
		for (ViewAnimator cell : cells(board)) {
			cell.getLocationOnScreen(at);
			lowest = Math.max(lowest, at[1] + cell.getHeight());
		}
		banners.get(0).getLocationOnScreen(at);
		// The lowest cell bottom must not pass the banner's top, and the banner's bottom must lie
		// within the window.
		return lowest <= at[1] && at[1] + banners.get(0).getHeight() <= board.getWindow().getDecorView().getHeight();
	}

	static boolean faceUp(ViewAnimator cell) {
		return cell.getDisplayedChild() == 1;
	}

	/** The cells grouped by the card they hold; a pair per entry. */
	static List<ViewAnimator[]> pairs(Activity board) {
		// Insertion order keeps the pairs in the order their first cell appears on the board.
		Map<Integer, List<ViewAnimator>> byCard = new LinkedHashMap<Integer, List<ViewAnimator>>();
		for (ViewAnimator cell : cells(board)) {
			// Only cells with a click listener are grouped.
			if (cell.hasOnClickListeners()) {
				byCard.computeIfAbsent(face(cell), k -> new ArrayList<ViewAnimator>()).add(cell);
			}
		}
		List<ViewAnimator[]> pairs = new ArrayList<ViewAnimator[]>();
		for (List<ViewAnimator> pair : byCard.values()) {
			pairs.add(pair.toArray(new ViewAnimator[0]));
		}
		return pairs;
	}

	/** Turns two cells, one after the other, and waits for the turns to end. */
	static void pick(ViewAnimator first, ViewAnimator second) {
		first.performClick();
		// 500 ms covers the first card's 400 ms turn.
		idle(500);
		second.performClick();
		// 2000 ms covers the second turn and, on a mismatch, both cards turning back.
		idle(2000);
	}

	/** Turns one wrong pair, then every pair: the tries come to pairs + 1. */
	static void play(Activity board) {
		List<ViewAnimator[]> pairs = pairs(board);
		// The first cells of two different pairs never match, so this is the one wrong try.
		pick(pairs.get(0)[0], pairs.get(1)[0]);
		for (ViewAnimator[] pair : pairs) {
			pick(pair[0], pair[1]);
		}
	}

	private Screens() {
	}
}
