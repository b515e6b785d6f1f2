/*
 * Sets up the portrait memory-matching screen: it reads the sound and theme options from the
 * launching Intent and sizes the game layout to the screen height above a 50dp banner. It then
 * collects a 5×4 grid of face images, mask images and flipper views from the layout and hands
 * them, with the screen size and options, to a Board. It also creates and loads the ad banner and
 * plays a fade-in on the grid. The lifecycle overrides pass pause, resume and destroy on to the
 * banner, and onDestroy also releases the Board.
 */
package app.game;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import com.valnolix.kidsmemory.R;

public class MatchupActivity extends AdActivity {

	/**
	 * Built once at the end of the grid setup in onCreate; onDestroy checks it for null before
	 * asking it to release the frame view.
	 */
	private Board board;

	private AdBanner adView;
	/**
	 * Fixed at "NORMAL" and never taken from the Intent; Board receives it unchanged.
	 */
	private String modo="NORMAL";
	private int tema=0;
	/**
	 * These defaults match the defaults given to getBoolean and getInt below, so a launch without
	 * extras and a launch with extras that omit the keys behave the same.
	 */
	private boolean recuerdoConSonidos=true;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// requestWindowFeature has to run before setContentView, or Android throws; the fullscreen
		// flags are also set before the content is inflated.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.matchup_main);

		Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
			recuerdoConSonidos = extras.getBoolean("SONIDO",true);
			tema = extras.getInt("tema",0);
		}
		// Pixels per dp, used below to turn the banner's 50dp into pixels.
		float factorScreenDencity=this.getResources().getDisplayMetrics().density;

		//------- Calculo prportion imagenes-----

		DisplayMetrics metrics = new DisplayMetrics();
		// Fills metrics in place with the default display's pixel size; widthPixels and
		// heightPixels feed both the layout height and the Board.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		LinearLayout linear = (LinearLayout) this.findViewById(R.id.layoutJuegoMatchup);
		// The game layout is forced to the display height less the banner's 50dp, so the grid is
		// sized against the screen above the banner.
		int adHeight = (int) (50 * factorScreenDencity);
		linear.getLayoutParams().height = metrics.heightPixels - adHeight;
		linear.requestLayout();
		
		// All three arrays are indexed [row][column] with 5 rows and 4 columns, matching the
		// layout ids, whose two digits are the 1-based row and column; for example,
		// matchup_view23b goes to [1][2].
		ImageView[][] img = new ImageView[5][4];
		ImageView[][] imgMask = new ImageView[5][4];
		ViewAnimator[][] viewAnims = new ViewAnimator[5][4];

		// Ids ending in "b" fill the mask array.
		imgMask[0][0] = (ImageView) this.findViewById(R.id.matchup_view11b);
		imgMask[0][1] = (ImageView) this.findViewById(R.id.matchup_view12b);
		imgMask[0][2] = (ImageView) this.findViewById(R.id.matchup_view13b);
		imgMask[0][3] = (ImageView) this.findViewById(R.id.matchup_view14b);
		imgMask[1][0] = (ImageView) this.findViewById(R.id.matchup_view21b);
		imgMask[1][1] = (ImageView) this.findViewById(R.id.matchup_view22b);
		imgMask[1][2] = (ImageView) this.findViewById(R.id.matchup_view23b);
		imgMask[1][3] = (ImageView) this.findViewById(R.id.matchup_view24b);
		imgMask[2][0] = (ImageView) this.findViewById(R.id.matchup_view31b);
		imgMask[2][1] = (ImageView) this.findViewById(R.id.matchup_view32b);
		imgMask[2][2] = (ImageView) this.findViewById(R.id.matchup_view33b);
		imgMask[2][3] = (ImageView) this.findViewById(R.id.matchup_view34b);
		imgMask[3][0] = (ImageView) this.findViewById(R.id.matchup_view41b);
		imgMask[3][1] = (ImageView) this.findViewById(R.id.matchup_view42b);
		imgMask[3][2] = (ImageView) this.findViewById(R.id.matchup_view43b);
		imgMask[3][3] = (ImageView) this.findViewById(R.id.matchup_view44b);
		imgMask[4][0] = (ImageView) this.findViewById(R.id.matchup_view51b);
		imgMask[4][1] = (ImageView) this.findViewById(R.id.matchup_view52b);
		imgMask[4][2] = (ImageView) this.findViewById(R.id.matchup_view53b);
		imgMask[4][3] = (ImageView) this.findViewById(R.id.matchup_view54b);
		// Ids ending in "a" fill the image array, cell for cell with the masks above.
		img[0][0] = (ImageView) this.findViewById(R.id.matchup_view11a);
		img[0][1] = (ImageView) this.findViewById(R.id.matchup_view12a);
		img[0][2] = (ImageView) this.findViewById(R.id.matchup_view13a);
		img[0][3] = (ImageView) this.findViewById(R.id.matchup_view14a);
		img[1][0] = (ImageView) this.findViewById(R.id.matchup_view21a);
		img[1][1] = (ImageView) this.findViewById(R.id.matchup_view22a);
		img[1][2] = (ImageView) this.findViewById(R.id.matchup_view23a);
		img[1][3] = (ImageView) this.findViewById(R.id.matchup_view24a);
		img[2][0] = (ImageView) this.findViewById(R.id.matchup_view31a);
		img[2][1] = (ImageView) this.findViewById(R.id.matchup_view32a);
		img[2][2] = (ImageView) this.findViewById(R.id.matchup_view33a);
		img[2][3] = (ImageView) this.findViewById(R.id.matchup_view34a);
		img[3][0] = (ImageView) this.findViewById(R.id.matchup_view41a);
		img[3][1] = (ImageView) this.findViewById(R.id.matchup_view42a);
		img[3][2] = (ImageView) this.findViewById(R.id.matchup_view43a);
		img[3][3] = (ImageView) this.findViewById(R.id.matchup_view44a);
		img[4][0] = (ImageView) this.findViewById(R.id.matchup_view51a);
		img[4][1] = (ImageView) this.findViewById(R.id.matchup_view52a);
		img[4][2] = (ImageView) this.findViewById(R.id.matchup_view53a);
		img[4][3] = (ImageView) this.findViewById(R.id.matchup_view54a);

		// One ViewAnimator per cell, at the same index as that cell's image and mask.
		viewAnims[0][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper11);
		viewAnims[0][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper12);
		viewAnims[0][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper13);
		viewAnims[0][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper14);
		viewAnims[1][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper21);
		viewAnims[1][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper22);
		viewAnims[1][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper23);
		viewAnims[1][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper24);
		viewAnims[2][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper31);
		viewAnims[2][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper32);
		viewAnims[2][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper33);
		viewAnims[2][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper34);
		viewAnims[3][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper41);
		viewAnims[3][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper42);
		viewAnims[3][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper43);
		viewAnims[3][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper44);
		viewAnims[4][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper51);
		viewAnims[4][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper52);
		viewAnims[4][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper53);
		viewAnims[4][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper54);

		// Integer division of the screen width; a 1080 px wide screen gives 1080/32 = 33.
		int gs=metrics.widthPixels/32;

		// Board gets 4 and 5 along with the same reduced height applied to the layout, so the grid
		// is laid out in the space above the banner; for example, 1920 px high at density 2.0
		// gives 1920 − 100 = 1820.
		board = new Board(getBaseContext(),4,5,metrics.widthPixels,metrics.heightPixels - adHeight,gs,img,imgMask,viewAnims,this,this.modo,this.recuerdoConSonidos,tema);

		// Create the ad banner in code and load a request.
		adView = new AdBanner(this);
		adView.setAdUnitId("YOUR_MATCHUP_AD_UNIT_ID");
		adView.setAdSize(BannerSize.BANNER);

		LinearLayout layout = (LinearLayout)findViewById(R.id.LinearLayoutAnuncioNormal);
		layout.addView(adView);

		AdRequestConfig adr = new AdRequestConfig.Builder().build();
		adView.loadAd(adr);
		// After loading the banner directly, it is also passed to the inherited loadAd with true;
		// the landscape activity passes false here.
		loadAd(adView, true);

		Animation AniFadeIn = AnimationUtils.loadAnimation(MatchupActivity.this, R.anim.alpha);
		// reset() clears any earlier run of the animation so it starts from its first frame.
		AniFadeIn.reset();
		// Looks up the same game layout that was resized above, so the fade-in plays on the grid
		// itself.
		linear=(LinearLayout)this.findViewById(R.id.layoutJuegoMatchup);
		linear.clearAnimation();
		linear.startAnimation(AniFadeIn);

	}

	@Override
	public void onDestroy()
	{
		// The Board is released before the banner is destroyed and before super.onDestroy(), while
		// the frame view can still be found.
		if(board!=null)
			board.release(findViewById(R.id.frameLayout1));

		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}


	@Override
	public void onPause() {
		// The banner is paused before the activity's own onPause runs.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// Runs super.onResume() first, then resumes the banner, in the reverse order of onPause.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
