package app.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's full-screen ad. It counts as loaded once loadAd was called, until
 * it is shown; show() reports the close to its listener on the main thread, as the service does
 * when the user closes the ad.
 */
public class Interstitial {
	private BaseCallback listener;
	private boolean loaded;

	public Interstitial(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequestConfig request) {
		loaded = true;
	}

	public void setAdListener(BaseCallback listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		final BaseCallback closed = listener;
		if (closed != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					closed.onAdClosed();
				}
			});
		}
	}
}
