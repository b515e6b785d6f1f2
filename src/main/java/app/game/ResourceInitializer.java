/*
 * Builds the display info from the given context on whatever thread runs it, and publishes it in
 * DisplayUtils.instance under DisplayUtils.LOCK.
 */
package app.game;

import android.content.Context;

final class ResourceInitializer implements Runnable {
    private Context context;

    ResourceInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        synchronized (DisplayUtils.LOCK) {
            DisplayUtils.instance = DisplayUtils.buildDisplayInfo(this.context);
            // Called while LOCK is still held, as Java requires, so any thread waiting on LOCK
            // wakes only after instance is set.
            DisplayUtils.LOCK.notifyAll();
        }
    }
}
