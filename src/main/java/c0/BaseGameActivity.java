package c0;

import android.widget.LinearLayout;

import app.game.AdActivity;
import app.game.AdBanner;
import app.game.AdRequestConfig;
import app.game.BannerSize;

/**
 * Base of the boards in com.valnolix.kidsmemory: the banner they keep in adManager, and the
 * interstitial of AdActivity.
 */
public abstract class BaseGameActivity extends AdActivity {
	/** Whether the boards show a banner. */
	public static boolean mostrarAnuncios = true;

	protected AdBanner adManager;

	/**
	 * When show, makes the banner, puts it into the layout and loads it; always hands it on to
	 * loadAd, which builds the interstitial that Back needs.
	 */
	protected final void initAds(boolean show, boolean interstitial, LinearLayout into) {
		if (show) {
			adManager = new AdBanner(this);
			adManager.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adManager.setAdSize(BannerSize.BANNER);
			// The banner is added to the layout before it loads, so it takes its place in the
			// screen at once.
			into.addView(adManager);
			adManager.loadAd(new AdRequestConfig.Builder().build());
		}
		// This runs even when show is false. adManager then keeps what it held, which is null on a
		// fresh board.
		loadAd(adManager, interstitial);
	}
}
