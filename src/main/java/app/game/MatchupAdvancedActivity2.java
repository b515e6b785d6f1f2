/*
 * Sets up the landscape, advanced version of the memory-matching screen: it reads the sound and
 * theme options from the Intent and sizes the game layout to the screen height less a 50dp banner.
 * It then collects up to 5×7 face images, masks and flipper views from their own layout ids and
 * builds a Board in the "advanced" mode, with 7 and 5 as its grid arguments. The banner is
 * created, added to its container and loaded, and a fade-in starts on the grid. Pause, resume and
 * destroy are forwarded to the banner, and onDestroy also releases the Board with this layout's
 * frame view.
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

public class MatchupAdvancedActivity2 extends AdActivity {

	/**
	 * Assigned once near the end of onCreate; onDestroy releases it only if it is non-null.
	 */
	private Board board;
	private AdBanner adView;
	/**
	 * Always "advanced" here, never read from the Intent; this string is the only way this screen
	 * tells Board which mode it is in.
	 */
	private String modo="advanced";
	private int tema=0;
	/**
	 * Same defaults as the getBoolean and getInt calls below, so a missing key and a missing
	 * extras bundle both leave sound on and theme 0.
	 */
	private boolean recuerdoConSonidos=true;

	@Override
	public void onPause() {
		// The banner is paused before super.onPause().
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
	
	@Override
	public void onResume() {
		// The activity resumes first, then the banner resumes, in the reverse order of onPause.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Landscape is requested here, unlike the portrait normal screen, and its layout file is
		// the horizontal advanced one.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Must come before setContentView, which Android requires of requestWindowFeature; the
		// fullscreen flag is set before inflation as well.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.matchup_main_hor_advanced);


		// A missing extras bundle keeps the field defaults.
		Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
			recuerdoConSonidos = extras.getBoolean("SONIDO",true);
			tema = extras.getInt("tema",0);
		}
		// Density converts the banner's 50dp into pixels; at density 1.5 that is 75 px.
		float factorScreenDencity=this.getResources().getDisplayMetrics().density;

		//------- Calculo prportion imagenes-----

		DisplayMetrics metrics = new DisplayMetrics();
		// The default display's size in pixels, shared below by the layout height, the Board size
		// and the grid spacing value.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		LinearLayout linear = (LinearLayout) this.findViewById(R.id.layoutJuegoMatchupAdvancedh);
		// The game layout is stretched to the display height less the banner's 50dp, so the grid
		// fills the screen above the banner.
		int adHeight = (int) (50 * factorScreenDencity);
		// With a 1080 px high landscape display at density 2.0 this is 1080 − 100 = 980 px.
		linear.getLayoutParams().height = metrics.heightPixels - adHeight;
		linear.requestLayout();

		// Indexed [row][column], 5 rows by 7 columns; the ids carry the 1-based row and column, so
		// matchup_view36bAdvancedh goes to [2][5].
		ImageView[][] img = new ImageView[5][7];
		ImageView[][] imgMask = new ImageView[5][7];
		ViewAnimator[][] viewAnims = new ViewAnimator[5][7];

		// The mask ("b") views for columns 0 to 5 of every row are filled first.
		imgMask[0][0] = (ImageView) this.findViewById(R.id.matchup_view11bAdvancedh);
		imgMask[0][1] = (ImageView) this.findViewById(R.id.matchup_view12bAdvancedh);
		imgMask[0][2] = (ImageView) this.findViewById(R.id.matchup_view13bAdvancedh);
		imgMask[0][3] = (ImageView) this.findViewById(R.id.matchup_view14bAdvancedh);
		imgMask[0][4] = (ImageView) this.findViewById(R.id.matchup_view15bAdvancedh);
		imgMask[0][5] = (ImageView) this.findViewById(R.id.matchup_view16bAdvancedh);
		imgMask[1][0] = (ImageView) this.findViewById(R.id.matchup_view21bAdvancedh);
		imgMask[1][1] = (ImageView) this.findViewById(R.id.matchup_view22bAdvancedh);
		imgMask[1][2] = (ImageView) this.findViewById(R.id.matchup_view23bAdvancedh);
		imgMask[1][3] = (ImageView) this.findViewById(R.id.matchup_view24bAdvancedh);
		imgMask[1][4] = (ImageView) this.findViewById(R.id.matchup_view25bAdvancedh);
		imgMask[1][5] = (ImageView) this.findViewById(R.id.matchup_view26bAdvancedh);
		imgMask[2][0] = (ImageView) this.findViewById(R.id.matchup_view31bAdvancedh);
		imgMask[2][1] = (ImageView) this.findViewById(R.id.matchup_view32bAdvancedh);
		imgMask[2][2] = (ImageView) this.findViewById(R.id.matchup_view33bAdvancedh);
		imgMask[2][3] = (ImageView) this.findViewById(R.id.matchup_view34bAdvancedh);
		imgMask[2][4] = (ImageView) this.findViewById(R.id.matchup_view35bAdvancedh);
		imgMask[2][5] = (ImageView) this.findViewById(R.id.matchup_view36bAdvancedh);
		imgMask[3][0] = (ImageView) this.findViewById(R.id.matchup_view41bAdvancedh);
		imgMask[3][1] = (ImageView) this.findViewById(R.id.matchup_view42bAdvancedh);
		imgMask[3][2] = (ImageView) this.findViewById(R.id.matchup_view43bAdvancedh);
		imgMask[3][3] = (ImageView) this.findViewById(R.id.matchup_view44bAdvancedh);
		imgMask[3][4] = (ImageView) this.findViewById(R.id.matchup_view45bAdvancedh);
		imgMask[3][5] = (ImageView) this.findViewById(R.id.matchup_view46bAdvancedh);
		// The last row stops at column 5: [4][6] is never assigned in this or the two arrays below
		// and stays null, so 34 cells are filled.
		imgMask[4][0] = (ImageView) this.findViewById(R.id.matchup_view51bAdvancedh);
		imgMask[4][1] = (ImageView) this.findViewById(R.id.matchup_view52bAdvancedh);
		imgMask[4][2] = (ImageView) this.findViewById(R.id.matchup_view53bAdvancedh);
		imgMask[4][3] = (ImageView) this.findViewById(R.id.matchup_view54bAdvancedh);
		imgMask[4][4] = (ImageView) this.findViewById(R.id.matchup_view55bAdvancedh);
		imgMask[4][5] = (ImageView) this.findViewById(R.id.matchup_view56bAdvancedh);
		// Column 6 is filled separately, for rows 0 to 3 only.
		imgMask[0][6] = (ImageView) this.findViewById(R.id.matchup_view17bAdvancedh);
		imgMask[1][6] = (ImageView) this.findViewById(R.id.matchup_view27bAdvancedh);
		imgMask[2][6] = (ImageView) this.findViewById(R.id.matchup_view37bAdvancedh);
		imgMask[3][6] = (ImageView) this.findViewById(R.id.matchup_view47bAdvancedh);
		// Face ("a") views are filled in the same order as the masks, and the same [4][6] slot is
		// left null.
		img[0][0] = (ImageView) this.findViewById(R.id.matchup_view11aAdvancedh);
		img[0][1] = (ImageView) this.findViewById(R.id.matchup_view12aAdvancedh);
		img[0][2] = (ImageView) this.findViewById(R.id.matchup_view13aAdvancedh);
		img[0][3] = (ImageView) this.findViewById(R.id.matchup_view14aAdvancedh);
		img[0][4] = (ImageView) this.findViewById(R.id.matchup_view15aAdvancedh);
		img[0][5] = (ImageView) this.findViewById(R.id.matchup_view16aAdvancedh);
		img[1][0] = (ImageView) this.findViewById(R.id.matchup_view21aAdvancedh);
		img[1][1] = (ImageView) this.findViewById(R.id.matchup_view22aAdvancedh);
		img[1][2] = (ImageView) this.findViewById(R.id.matchup_view23aAdvancedh);
		img[1][3] = (ImageView) this.findViewById(R.id.matchup_view24aAdvancedh);
		img[1][4] = (ImageView) this.findViewById(R.id.matchup_view25aAdvancedh);
		img[1][5] = (ImageView) this.findViewById(R.id.matchup_view26aAdvancedh);
		img[2][0] = (ImageView) this.findViewById(R.id.matchup_view31aAdvancedh);
		img[2][1] = (ImageView) this.findViewById(R.id.matchup_view32aAdvancedh);
		img[2][2] = (ImageView) this.findViewById(R.id.matchup_view33aAdvancedh);
		img[2][3] = (ImageView) this.findViewById(R.id.matchup_view34aAdvancedh);
		img[2][4] = (ImageView) this.findViewById(R.id.matchup_view35aAdvancedh);
		img[2][5] = (ImageView) this.findViewById(R.id.matchup_view36aAdvancedh);
		img[3][0] = (ImageView) this.findViewById(R.id.matchup_view41aAdvancedh);
		img[3][1] = (ImageView) this.findViewById(R.id.matchup_view42aAdvancedh);
		img[3][2] = (ImageView) this.findViewById(R.id.matchup_view43aAdvancedh);
		img[3][3] = (ImageView) this.findViewById(R.id.matchup_view44aAdvancedh);
		img[3][4] = (ImageView) this.findViewById(R.id.matchup_view45aAdvancedh);
		img[3][5] = (ImageView) this.findViewById(R.id.matchup_view46aAdvancedh);
		img[4][0] = (ImageView) this.findViewById(R.id.matchup_view51aAdvancedh);
		img[4][1] = (ImageView) this.findViewById(R.id.matchup_view52aAdvancedh);
		img[4][2] = (ImageView) this.findViewById(R.id.matchup_view53aAdvancedh);
		img[4][3] = (ImageView) this.findViewById(R.id.matchup_view54aAdvancedh);
		img[4][4] = (ImageView) this.findViewById(R.id.matchup_view55aAdvancedh);
		img[4][5] = (ImageView) this.findViewById(R.id.matchup_view56aAdvancedh);
		img[0][6] = (ImageView) this.findViewById(R.id.matchup_view17aAdvancedh);
		img[1][6] = (ImageView) this.findViewById(R.id.matchup_view27aAdvancedh);
		img[2][6] = (ImageView) this.findViewById(R.id.matchup_view37aAdvancedh);
		img[3][6] = (ImageView) this.findViewById(R.id.matchup_view47aAdvancedh);

		// Flipper views follow the same pattern, one per cell at the same index as its image and
		// mask.
		viewAnims[0][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper11Advancedh);
		viewAnims[0][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper12Advancedh);
		viewAnims[0][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper13Advancedh);
		viewAnims[0][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper14Advancedh);
		viewAnims[0][4] = (ViewAnimator) this.findViewById(R.id.viewFlipper15Advancedh);
		viewAnims[0][5] = (ViewAnimator) this.findViewById(R.id.viewFlipper16Advancedh);
		viewAnims[1][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper21Advancedh);
		viewAnims[1][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper22Advancedh);
		viewAnims[1][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper23Advancedh);
		viewAnims[1][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper24Advancedh);
		viewAnims[1][4] = (ViewAnimator) this.findViewById(R.id.viewFlipper25Advancedh);
		viewAnims[1][5] = (ViewAnimator) this.findViewById(R.id.viewFlipper26Advancedh);
		viewAnims[2][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper31Advancedh);
		viewAnims[2][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper32Advancedh);
		viewAnims[2][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper33Advancedh);
		viewAnims[2][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper34Advancedh);
		viewAnims[2][4] = (ViewAnimator) this.findViewById(R.id.viewFlipper35Advancedh);
		viewAnims[2][5] = (ViewAnimator) this.findViewById(R.id.viewFlipper36Advancedh);
		viewAnims[3][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper41Advancedh);
		viewAnims[3][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper42Advancedh);
		viewAnims[3][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper43Advancedh);
		viewAnims[3][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper44Advancedh);
		viewAnims[3][4] = (ViewAnimator) this.findViewById(R.id.viewFlipper45Advancedh);
		viewAnims[3][5] = (ViewAnimator) this.findViewById(R.id.viewFlipper46Advancedh);
		viewAnims[4][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper51Advancedh);
		viewAnims[4][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper52Advancedh);
		viewAnims[4][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper53Advancedh);
		viewAnims[4][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper54Advancedh);
		viewAnims[4][4] = (ViewAnimator) this.findViewById(R.id.viewFlipper55Advancedh);
		viewAnims[4][5] = (ViewAnimator) this.findViewById(R.id.viewFlipper56Advancedh);
		// Column 6 again covers rows 0 to 3 only.
		viewAnims[0][6] = (ViewAnimator) this.findViewById(R.id.viewFlipper17Advancedh);
		viewAnims[1][6] = (ViewAnimator) this.findViewById(R.id.viewFlipper27Advancedh);
		viewAnims[2][6] = (ViewAnimator) this.findViewById(R.id.viewFlipper37Advancedh);
		viewAnims[3][6] = (ViewAnimator) this.findViewById(R.id.viewFlipper47Advancedh);

		// Based on the height, not the width as in the portrait screen; a 720 px high display
		// gives 720/48 = 15 by integer division.
		int gs=metrics.heightPixels/48;

		// Board gets 7 and 5, which match the array's column and row counts, and the same reduced
		// height applied to the layout above.
		board = new Board(getBaseContext(),7,5,metrics.widthPixels,metrics.heightPixels - adHeight,gs,img,imgMask,viewAnims,this,this.modo,this.recuerdoConSonidos,tema);

		// Create the ad banner in code and load a request.

		adView = new AdBanner(this);
		adView.setAdUnitId("YOUR_MATCHUP_ADVANCED_AD_UNIT_ID");
		adView.setAdSize(BannerSize.BANNER);

		// The banner goes into this layout's own container, not the portrait screen's.
		LinearLayout layout = (LinearLayout)findViewById(R.id.LinearLayoutAnuncioAdvancedh);
		layout.addView(adView);
		
		AdRequestConfig adr = new AdRequestConfig.Builder().build();
		adView.loadAd(adr);
		// The banner is also passed to the inherited loadAd, here with false; the portrait screen
		// passes true.
		loadAd(adView, false);

		Animation AniFadeIn = AnimationUtils.loadAnimation(MatchupAdvancedActivity2.this, R.anim.alpha);
		// Rewinds the animation so it always plays from its start.
		AniFadeIn.reset();
		// The same layout id that was resized above, so the fade-in applies to the whole grid.
		linear=(LinearLayout)this.findViewById(R.id.layoutJuegoMatchupAdvancedh);
		linear.clearAnimation();
		linear.startAnimation(AniFadeIn);


	}



	@Override
	public void onDestroy()
	{
		// Releases the Board with this layout's frame view, found by its own id, before the banner
		// is destroyed and before super.onDestroy().
		if(board!=null)
			board.release(findViewById(R.id.frameLayout1AdvancedhMatchup));
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}


}
