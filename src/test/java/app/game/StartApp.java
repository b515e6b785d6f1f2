/*
 * Walks the app screen by screen: start() builds each activity from the current intent, runs its
 * main-looper work, captures it with save(), then follows the activity it started, but only if it
 * finished itself.
 */
package app.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app as its host does, from the launcher activity that the manifest names,
 * lets the splash hand on, and saves a PNG of each screen shown under target/.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// resolveActivity returns null when no launcher activity matches, which makes the next
		// line throw.
		ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
		intent.setClassName(context, launcher.activityInfo.name);
		int shown = 0;
		while (intent != null) {
			Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
			String name = activity.getClass().getSimpleName();
			System.out.println("showing: " + activity.getClass().getName());
			// Runs tasks posted within 300 ms so the first frame is laid out before capture.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			// Files are numbered in show order, such as 1-Name.png.
			save(activity, (++shown) + "-" + name);
			// Hand-offs delayed up to three seconds fire here; a later one is missed and the loop
			// ends.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
		}
	}

	static void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so the decor view must already be laid out.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved: " + file);
	}
}
