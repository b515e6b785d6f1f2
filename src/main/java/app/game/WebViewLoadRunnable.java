/*
 * Loads the presenter's current request into its web view while holding presenter.lock, and only
 * when the request status is -2 or -3. Before loading, it points the web view client at this
 * presenter. Status -3 loads request.url directly; status -2 loads request.html, using a base URL
 * that DisplayUtils.getBaseUrl derives from request.url.
 */
package app.game;

import android.util.Log;

final class WebViewLoadRunnable
        implements Runnable {

    private AdWebPresenter presenter;

    @Override
    public final void run() {
        synchronized (this.presenter.lock) {
            // Any other status returns without touching the web view or its client.
            if (this.presenter.request.status != -2 && this.presenter.request.status != -3) {
                return;
            }

            this.presenter.webView.client.presenter = this.presenter;

            if (this.presenter.request.status == -3) {
                StringBuilder sb = new StringBuilder("Loading URL in WebView: ");
                sb.append(this.presenter.request.url);
                Log.isLoggable("Ads", 2);

                this.presenter.webView.loadUrl(this.presenter.request.url);
            } else {
                Log.isLoggable("Ads", 2);

                this.presenter.webView.loadDataWithBaseURL(DisplayUtils.getBaseUrl(this.presenter.request.url), this.presenter.request.html, "text/html", "UTF-8", null);
            }
        }
    }

    WebViewLoadRunnable(AdWebPresenter aPresenter) {
        this.presenter = aPresenter;
    }
}
