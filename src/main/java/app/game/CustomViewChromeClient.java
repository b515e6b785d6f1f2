/*
 * Forwards each request to show a full-screen custom view, with its requested orientation and
 * callback, to the showCustomView inherited from BaseChromeClient.
 */
package app.game;

import android.view.View;
import android.webkit.WebChromeClient;

@ClassMarker
public final class CustomViewChromeClient extends BaseChromeClient {
    public CustomViewChromeClient(AdRequestInfo adRequestInfo) {
        super(adRequestInfo);
    }

    @Override
    public final void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback customViewCallback) {
        super.showCustomView(view, requestedOrientation, customViewCallback);
    }
}
