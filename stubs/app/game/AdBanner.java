package app.game;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ad service's banner view, which these machines cannot have. It loads and shows
 * no ad: it takes a banner's height in its layout and turns grey once a request was made.
 */
public class AdBanner extends View {
	private static final int BANNER_HEIGHT_DP = 50;

	public AdBanner(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(BannerSize size) {
	}

	public void loadAd(AdRequestConfig request) {
		setBackgroundColor(Color.argb(96, 204, 204, 204));
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (BANNER_HEIGHT_DP * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
