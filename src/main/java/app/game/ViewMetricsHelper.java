/*
 * Captures once, in its constructor, the default display's density and rotation, the screen size
 * in dp, and the on-screen position and unconstrained measured size in dp of the given
 * adRequestInfo. The screen height has DisplayUtils.getStatusBarHeight removed first. All of this
 * is kept with the listener in package-visible fields.
 */
package app.game;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

@ClassMarker
public final class ViewMetricsHelper {
    final AdRequestInfo view;
    final ViewEventListener listener;
    int screenWidthDp = -1;
    int screenHeightDp = -1;
    int viewWidthDp = -1;
    int viewHeightDp = -1;
    float density;
    int rotation;
    int[] viewLocation = new int[2];
    private final Context context;
    private DisplayMetrics displayMetrics;
    private final WindowManager windowManager;

    public ViewMetricsHelper(AdRequestInfo adRequestInfo, Context context, ViewEventListener viewEventListener) {
        this.view = adRequestInfo;
        this.context = context;
        this.listener = viewEventListener;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.displayMetrics = new DisplayMetrics();
        Display defaultDisplay = this.windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(this.displayMetrics);
        this.density = this.displayMetrics.density;
        this.rotation = defaultDisplay.getRotation();
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this.context);
        // Pixels times 160 over densityDpi gives dp. At 320 dpi the factor is 0.5, so a width of
        // 1080 pixels is 540 dp, and a height of 1920 less a 48-pixel status bar is 936 dp.
        float f = 160.0f / ((float) this.displayMetrics.densityDpi);
        this.screenWidthDp = Math.round(((float) this.displayMetrics.widthPixels) * f);
        this.screenHeightDp = Math.round(((float) (this.displayMetrics.heightPixels - statusBarHeight)) * f);
        this.view.getLocationOnScreen(this.viewLocation);
        // A measure spec of 0 means UNSPECIFIED with size 0, so the view reports the size it wants
        // with no limit from a parent.
        this.view.measure(0, 0);
        float f2 = 160.0f / ((float) this.displayMetrics.densityDpi);
        this.viewWidthDp = Math.round(((float) this.view.getMeasuredWidth()) * f2);
        this.viewHeightDp = Math.round(((float) this.view.getMeasuredHeight()) * f2);
    }
}
