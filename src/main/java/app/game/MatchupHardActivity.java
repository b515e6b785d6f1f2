/*
 * Runs the hard matchup board in a full-screen landscape window. onCreate collects the card views
 * of a six-row, nine-column grid from the layout, shrinks the board container to leave room for a
 * banner, and hands the views, screen size and options to a Board. A banner ad is then built,
 * added to its own container and loaded, and the board container is started on a fade animation.
 * The lifecycle callbacks pause, resume and destroy the banner with the activity, and onDestroy
 * releases the board before the banner goes.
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

public class MatchupHardActivity extends AdActivity {

	/**
	 * Built near the end of onCreate, after every grid cell is looked up; onDestroy checks it for
	 * null in case onCreate stopped before that point.
	 */
	private Board board;
	/**
	 * Has no value until onCreate builds it after the board, which is why each lifecycle method
	 * below checks it for null first.
	 */
	private AdBanner adView;
	/**
	 * Difficulty passed unchanged to the Board; unlike the two options below, it never comes from
	 * the intent.
	 */
	private String tamano = "hard";
	/**
	 * Theme index; stays 0 when the intent has no extras or no "tema" key.
	 */
	private int tema = 0;
	/**
	 * Sound flag; it defaults to true both here and when the "SONIDO" extra is absent, so only an
	 * explicit false turns it off.
	 */
	private boolean sonido = true;

	@Override
	public void onPause() {
		// Pauses the banner before the superclass pause; onResume mirrors this and resumes the
		// banner only after the superclass.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	/** called on activity creation **/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because the platform throws once
		// content has been added to the window.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.matchup_main_hor_hard);
		// Extras are optional, and with none the defaults hold. The two keys differ in case, so
		// callers must send exactly "SONIDO" and "tema".
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			sonido = extras.getBoolean("SONIDO", true);
			tema = extras.getInt("tema", 0);
		}
		// Sizes the banner's 50dp; the card size is derived from raw pixels.
		float densidad = getResources().getDisplayMetrics().density;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// Fills displaymetrics with the default display's pixel size; its width and height feed
		// both the container sizing and the Board.
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		LinearLayout tableroMatchup = (LinearLayout) findViewById(R.id.layoutJuegoMatchuphardh);
		// Forces the board container to the display height in pixels less the banner's 50dp, so
		// the card grid fills the landscape screen above it whatever the layout declares.
		int adHeight = (int) (50 * densidad);
		// For example, a density of 2.0 gives adHeight 100, so a 720-pixel display leaves the
		// container 620 pixels; the int cast truncates, so a density of 1.5 gives 75.
		tableroMatchup.getLayoutParams().height = displaymetrics.heightPixels - adHeight;
		// Changing the params object alone does not start a layout pass, so requestLayout is
		// needed for the new height to apply.
		tableroMatchup.requestLayout();
		// The grids are indexed [row][column] with 6 rows and 9 columns, which matches the 9 and 6
		// passed to the Board. Each cell has an A image, a B image and a ViewAnimator.
		ImageView[][] vistaA = new ImageView[6][9];
		ImageView[][] vistaB = new ImageView[6][9];
		ViewAnimator[][] voltearviews = new ViewAnimator[6][9];
		// Each id encodes the row and column counting from 1, so matchup_view23bhardh lands in
		// [1][2]. Columns 0 to 5 of every row are filled first, then columns 6 to 8, and the order
		// has no effect. An id the layout lacks leaves null in that cell.
		vistaB[0][0] = (ImageView) findViewById(R.id.matchup_view11bhardh);
		vistaB[0][1] = (ImageView) findViewById(R.id.matchup_view12bhardh);
		vistaB[0][2] = (ImageView) findViewById(R.id.matchup_view13bhardh);
		vistaB[0][3] = (ImageView) findViewById(R.id.matchup_view14bhardh);
		vistaB[0][4] = (ImageView) findViewById(R.id.matchup_view15bhardh);
		vistaB[0][5] = (ImageView) findViewById(R.id.matchup_view16bhardh);
		vistaB[1][0] = (ImageView) findViewById(R.id.matchup_view21bhardh);
		vistaB[1][1] = (ImageView) findViewById(R.id.matchup_view22bhardh);
		vistaB[1][2] = (ImageView) findViewById(R.id.matchup_view23bhardh);
		vistaB[1][3] = (ImageView) findViewById(R.id.matchup_view24bhardh);
		vistaB[1][4] = (ImageView) findViewById(R.id.matchup_view25bhardh);
		vistaB[1][5] = (ImageView) findViewById(R.id.matchup_view26bhardh);
		vistaB[2][0] = (ImageView) findViewById(R.id.matchup_view31bhardh);
		vistaB[2][1] = (ImageView) findViewById(R.id.matchup_view32bhardh);
		vistaB[2][2] = (ImageView) findViewById(R.id.matchup_view33bhardh);
		vistaB[2][3] = (ImageView) findViewById(R.id.matchup_view34bhardh);
		vistaB[2][4] = (ImageView) findViewById(R.id.matchup_view35bhardh);
		vistaB[2][5] = (ImageView) findViewById(R.id.matchup_view36bhardh);
		vistaB[3][0] = (ImageView) findViewById(R.id.matchup_view41bhardh);
		vistaB[3][1] = (ImageView) findViewById(R.id.matchup_view42bhardh);
		vistaB[3][2] = (ImageView) findViewById(R.id.matchup_view43bhardh);
		vistaB[3][3] = (ImageView) findViewById(R.id.matchup_view44bhardh);
		vistaB[3][4] = (ImageView) findViewById(R.id.matchup_view45bhardh);
		vistaB[3][5] = (ImageView) findViewById(R.id.matchup_view46bhardh);
		vistaB[4][0] = (ImageView) findViewById(R.id.matchup_view51bhardh);
		vistaB[4][1] = (ImageView) findViewById(R.id.matchup_view52bhardh);
		vistaB[4][2] = (ImageView) findViewById(R.id.matchup_view53bhardh);
		vistaB[4][3] = (ImageView) findViewById(R.id.matchup_view54bhardh);
		vistaB[4][4] = (ImageView) findViewById(R.id.matchup_view55bhardh);
		vistaB[4][5] = (ImageView) findViewById(R.id.matchup_view56bhardh);
		vistaB[5][0] = (ImageView) findViewById(R.id.matchup_view61bhardh);
		vistaB[5][1] = (ImageView) findViewById(R.id.matchup_view62bhardh);
		vistaB[5][2] = (ImageView) findViewById(R.id.matchup_view63bhardh);
		vistaB[5][3] = (ImageView) findViewById(R.id.matchup_view64bhardh);
		vistaB[5][4] = (ImageView) findViewById(R.id.matchup_view65bhardh);
		vistaB[5][5] = (ImageView) findViewById(R.id.matchup_view66bhardh);
		vistaB[0][6] = (ImageView) findViewById(R.id.matchup_view17bhardh);
		vistaB[0][7] = (ImageView) findViewById(R.id.matchup_view18bhardh);
		vistaB[0][8] = (ImageView) findViewById(R.id.matchup_view19bhardh);
		vistaB[1][6] = (ImageView) findViewById(R.id.matchup_view27bhardh);
		vistaB[1][7] = (ImageView) findViewById(R.id.matchup_view28bhardh);
		vistaB[1][8] = (ImageView) findViewById(R.id.matchup_view29bhardh);
		vistaB[2][6] = (ImageView) findViewById(R.id.matchup_view37bhardh);
		vistaB[2][7] = (ImageView) findViewById(R.id.matchup_view38bhardh);
		vistaB[2][8] = (ImageView) findViewById(R.id.matchup_view39bhardh);
		vistaB[3][6] = (ImageView) findViewById(R.id.matchup_view47bhardh);
		vistaB[3][7] = (ImageView) findViewById(R.id.matchup_view48bhardh);
		vistaB[3][8] = (ImageView) findViewById(R.id.matchup_view49bhardh);
		vistaB[4][6] = (ImageView) findViewById(R.id.matchup_view57bhardh);
		vistaB[4][7] = (ImageView) findViewById(R.id.matchup_view58bhardh);
		vistaB[4][8] = (ImageView) findViewById(R.id.matchup_view59bhardh);
		vistaB[5][6] = (ImageView) findViewById(R.id.matchup_view67bhardh);
		vistaB[5][7] = (ImageView) findViewById(R.id.matchup_view68bhardh);
		vistaB[5][8] = (ImageView) findViewById(R.id.matchup_view69bhardh);
		// Same mapping for the A images, with the a suffix in place of b.
		vistaA[0][0] = (ImageView) findViewById(R.id.matchup_view11ahardh);
		vistaA[0][1] = (ImageView) findViewById(R.id.matchup_view12ahardh);
		vistaA[0][2] = (ImageView) findViewById(R.id.matchup_view13ahardh);
		vistaA[0][3] = (ImageView) findViewById(R.id.matchup_view14ahardh);
		vistaA[0][4] = (ImageView) findViewById(R.id.matchup_view15ahardh);
		vistaA[0][5] = (ImageView) findViewById(R.id.matchup_view16ahardh);
		vistaA[1][0] = (ImageView) findViewById(R.id.matchup_view21ahardh);
		vistaA[1][1] = (ImageView) findViewById(R.id.matchup_view22ahardh);
		vistaA[1][2] = (ImageView) findViewById(R.id.matchup_view23ahardh);
		vistaA[1][3] = (ImageView) findViewById(R.id.matchup_view24ahardh);
		vistaA[1][4] = (ImageView) findViewById(R.id.matchup_view25ahardh);
		vistaA[1][5] = (ImageView) findViewById(R.id.matchup_view26ahardh);
		vistaA[2][0] = (ImageView) findViewById(R.id.matchup_view31ahardh);
		vistaA[2][1] = (ImageView) findViewById(R.id.matchup_view32ahardh);
		vistaA[2][2] = (ImageView) findViewById(R.id.matchup_view33ahardh);
		vistaA[2][3] = (ImageView) findViewById(R.id.matchup_view34ahardh);
		vistaA[2][4] = (ImageView) findViewById(R.id.matchup_view35ahardh);
		vistaA[2][5] = (ImageView) findViewById(R.id.matchup_view36ahardh);
		vistaA[3][0] = (ImageView) findViewById(R.id.matchup_view41ahardh);
		vistaA[3][1] = (ImageView) findViewById(R.id.matchup_view42ahardh);
		vistaA[3][2] = (ImageView) findViewById(R.id.matchup_view43ahardh);
		vistaA[3][3] = (ImageView) findViewById(R.id.matchup_view44ahardh);
		vistaA[3][4] = (ImageView) findViewById(R.id.matchup_view45ahardh);
		vistaA[3][5] = (ImageView) findViewById(R.id.matchup_view46ahardh);
		vistaA[4][0] = (ImageView) findViewById(R.id.matchup_view51ahardh);
		vistaA[4][1] = (ImageView) findViewById(R.id.matchup_view52ahardh);
		vistaA[4][2] = (ImageView) findViewById(R.id.matchup_view53ahardh);
		vistaA[4][3] = (ImageView) findViewById(R.id.matchup_view54ahardh);
		vistaA[4][4] = (ImageView) findViewById(R.id.matchup_view55ahardh);
		vistaA[4][5] = (ImageView) findViewById(R.id.matchup_view56ahardh);
		vistaA[5][0] = (ImageView) findViewById(R.id.matchup_view61ahardh);
		vistaA[5][1] = (ImageView) findViewById(R.id.matchup_view62ahardh);
		vistaA[5][2] = (ImageView) findViewById(R.id.matchup_view63ahardh);
		vistaA[5][3] = (ImageView) findViewById(R.id.matchup_view64ahardh);
		vistaA[5][4] = (ImageView) findViewById(R.id.matchup_view65ahardh);
		vistaA[5][5] = (ImageView) findViewById(R.id.matchup_view66ahardh);
		vistaA[0][6] = (ImageView) findViewById(R.id.matchup_view17ahardh);
		vistaA[0][7] = (ImageView) findViewById(R.id.matchup_view18ahardh);
		vistaA[0][8] = (ImageView) findViewById(R.id.matchup_view19ahardh);
		vistaA[1][6] = (ImageView) findViewById(R.id.matchup_view27ahardh);
		vistaA[1][7] = (ImageView) findViewById(R.id.matchup_view28ahardh);
		vistaA[1][8] = (ImageView) findViewById(R.id.matchup_view29ahardh);
		vistaA[2][6] = (ImageView) findViewById(R.id.matchup_view37ahardh);
		vistaA[2][7] = (ImageView) findViewById(R.id.matchup_view38ahardh);
		vistaA[2][8] = (ImageView) findViewById(R.id.matchup_view39ahardh);
		vistaA[3][6] = (ImageView) findViewById(R.id.matchup_view47ahardh);
		vistaA[3][7] = (ImageView) findViewById(R.id.matchup_view48ahardh);
		vistaA[3][8] = (ImageView) findViewById(R.id.matchup_view49ahardh);
		vistaA[4][6] = (ImageView) findViewById(R.id.matchup_view57ahardh);
		vistaA[4][7] = (ImageView) findViewById(R.id.matchup_view58ahardh);
		vistaA[4][8] = (ImageView) findViewById(R.id.matchup_view59ahardh);
		vistaA[5][6] = (ImageView) findViewById(R.id.matchup_view67ahardh);
		vistaA[5][7] = (ImageView) findViewById(R.id.matchup_view68ahardh);
		vistaA[5][8] = (ImageView) findViewById(R.id.matchup_view69ahardh);
		// The animators follow the same 1-based pattern, so viewFlipper69hardh lands in [5][8].
		voltearviews[0][0] = (ViewAnimator) findViewById(R.id.viewFlipper11hardh);
		voltearviews[0][1] = (ViewAnimator) findViewById(R.id.viewFlipper12hardh);
		voltearviews[0][2] = (ViewAnimator) findViewById(R.id.viewFlipper13hardh);
		voltearviews[0][3] = (ViewAnimator) findViewById(R.id.viewFlipper14hardh);
		voltearviews[0][4] = (ViewAnimator) findViewById(R.id.viewFlipper15hardh);
		voltearviews[0][5] = (ViewAnimator) findViewById(R.id.viewFlipper16hardh);
		voltearviews[1][0] = (ViewAnimator) findViewById(R.id.viewFlipper21hardh);
		voltearviews[1][1] = (ViewAnimator) findViewById(R.id.viewFlipper22hardh);
		voltearviews[1][2] = (ViewAnimator) findViewById(R.id.viewFlipper23hardh);
		voltearviews[1][3] = (ViewAnimator) findViewById(R.id.viewFlipper24hardh);
		voltearviews[1][4] = (ViewAnimator) findViewById(R.id.viewFlipper25hardh);
		voltearviews[1][5] = (ViewAnimator) findViewById(R.id.viewFlipper26hardh);
		voltearviews[2][0] = (ViewAnimator) findViewById(R.id.viewFlipper31hardh);
		voltearviews[2][1] = (ViewAnimator) findViewById(R.id.viewFlipper32hardh);
		voltearviews[2][2] = (ViewAnimator) findViewById(R.id.viewFlipper33hardh);
		voltearviews[2][3] = (ViewAnimator) findViewById(R.id.viewFlipper34hardh);
		voltearviews[2][4] = (ViewAnimator) findViewById(R.id.viewFlipper35hardh);
		voltearviews[2][5] = (ViewAnimator) findViewById(R.id.viewFlipper36hardh);
		voltearviews[3][0] = (ViewAnimator) findViewById(R.id.viewFlipper41hardh);
		voltearviews[3][1] = (ViewAnimator) findViewById(R.id.viewFlipper42hardh);
		voltearviews[3][2] = (ViewAnimator) findViewById(R.id.viewFlipper43hardh);
		voltearviews[3][3] = (ViewAnimator) findViewById(R.id.viewFlipper44hardh);
		voltearviews[3][4] = (ViewAnimator) findViewById(R.id.viewFlipper45hardh);
		voltearviews[3][5] = (ViewAnimator) findViewById(R.id.viewFlipper46hardh);
		voltearviews[4][0] = (ViewAnimator) findViewById(R.id.viewFlipper51hardh);
		voltearviews[4][1] = (ViewAnimator) findViewById(R.id.viewFlipper52hardh);
		voltearviews[4][2] = (ViewAnimator) findViewById(R.id.viewFlipper53hardh);
		voltearviews[4][3] = (ViewAnimator) findViewById(R.id.viewFlipper54hardh);
		voltearviews[4][4] = (ViewAnimator) findViewById(R.id.viewFlipper55hardh);
		voltearviews[4][5] = (ViewAnimator) findViewById(R.id.viewFlipper56hardh);
		voltearviews[5][0] = (ViewAnimator) findViewById(R.id.viewFlipper61hardh);
		voltearviews[5][1] = (ViewAnimator) findViewById(R.id.viewFlipper62hardh);
		voltearviews[5][2] = (ViewAnimator) findViewById(R.id.viewFlipper63hardh);
		voltearviews[5][3] = (ViewAnimator) findViewById(R.id.viewFlipper64hardh);
		voltearviews[5][4] = (ViewAnimator) findViewById(R.id.viewFlipper65hardh);
		voltearviews[5][5] = (ViewAnimator) findViewById(R.id.viewFlipper66hardh);
		voltearviews[0][6] = (ViewAnimator) findViewById(R.id.viewFlipper17hardh);
		voltearviews[0][7] = (ViewAnimator) findViewById(R.id.viewFlipper18hardh);
		voltearviews[0][8] = (ViewAnimator) findViewById(R.id.viewFlipper19hardh);
		voltearviews[1][6] = (ViewAnimator) findViewById(R.id.viewFlipper27hardh);
		voltearviews[1][7] = (ViewAnimator) findViewById(R.id.viewFlipper28hardh);
		voltearviews[1][8] = (ViewAnimator) findViewById(R.id.viewFlipper29hardh);
		voltearviews[2][6] = (ViewAnimator) findViewById(R.id.viewFlipper37hardh);
		voltearviews[2][7] = (ViewAnimator) findViewById(R.id.viewFlipper38hardh);
		voltearviews[2][8] = (ViewAnimator) findViewById(R.id.viewFlipper39hardh);
		voltearviews[3][6] = (ViewAnimator) findViewById(R.id.viewFlipper47hardh);
		voltearviews[3][7] = (ViewAnimator) findViewById(R.id.viewFlipper48hardh);
		voltearviews[3][8] = (ViewAnimator) findViewById(R.id.viewFlipper49hardh);
		voltearviews[4][6] = (ViewAnimator) findViewById(R.id.viewFlipper57hardh);
		voltearviews[4][7] = (ViewAnimator) findViewById(R.id.viewFlipper58hardh);
		voltearviews[4][8] = (ViewAnimator) findViewById(R.id.viewFlipper59hardh);
		voltearviews[5][6] = (ViewAnimator) findViewById(R.id.viewFlipper67hardh);
		voltearviews[5][7] = (ViewAnimator) findViewById(R.id.viewFlipper68hardh);
		voltearviews[5][8] = (ViewAnimator) findViewById(R.id.viewFlipper69hardh);
		// Card size is the display height in pixels divided by 64 in integer division: a
		// 1080-pixel height gives 16 (16.875 truncated), and 720 gives 11.
		int tamanocartas = displaymetrics.heightPixels / 64;
		// The Board gets 9 columns and 6 rows, the full width, the same reduced height the
		// container was given, the card size, all three grids, this activity and the three
		// options. All three arrays must be filled before this call.
		board = new Board(getBaseContext(), 9, 6, displaymetrics.widthPixels, displaymetrics.heightPixels - adHeight, tamanocartas, vistaA,
				vistaB, voltearviews, this, tamano, sonido, tema);
		// The banner is created and attached to the on-screen ad container before any ad is
		// requested for it.
		adView = new AdBanner(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(BannerSize.PRESET);
		LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayoutAnunciohardh);
		layout.addView(adView);
		// A request built with default settings is loaded into the banner, and the banner is also
		// passed to the inherited loadAd with false.
		AdRequestConfig adRequest = new AdRequestConfig.Builder().build();
		adView.loadAd(adRequest);
		loadAd(adView, false);
		// reset makes the alpha animation start from its first frame.
		Animation animacion = AnimationUtils.loadAnimation(this, R.anim.alpha);
		animacion.reset();
		// Looks the container up again and clears any animation running on it before starting this
		// one.
		tableroMatchup = (LinearLayout) findViewById(R.id.layoutJuegoMatchuphardh);
		tableroMatchup.clearAnimation();
		tableroMatchup.startAnimation(animacion);
	}

	@Override
	public void onDestroy() {
		// The board is released with the frame layout view before the banner is destroyed and
		// before the superclass teardown.
		if (board != null) {
			board.release(findViewById(R.id.frameLayout1hardhMatchup));
		}
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
