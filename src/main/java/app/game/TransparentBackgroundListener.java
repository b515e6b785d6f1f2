/*
 * Sets a WebViewSettings' transparent background from the "transparentBackground" config entry.
 * Only the exact string "1" turns it on; a missing key or any other value turns it off.
 */
package app.game;

import java.util.HashMap;

@Keep
public final class TransparentBackgroundListener
        implements ConfigListener {

    private final WebViewSettings listener;

    public TransparentBackgroundListener(WebViewSettings wv) {
        this.listener = wv;
    }

    @Override
    public final void onConfig(AdRequestInfo info, HashMap hashMap) {
        boolean transparent = "1".equals(hashMap.get("transparentBackground"));
        this.listener.setTransparentBackground(transparent);
    }
}
