/*
 * Sets up the portrait, full-screen easy matchup screen with a small grid. onCreate reads the
 * sound and theme extras and sizes the game layout for the banner. It then gathers the two card
 * images and the ViewAnimator of each of the 12 cells into three parallel 4x3 arrays and hands
 * them to a new Board. The lifecycle methods forward pause, resume and destroy to the ad manager
 * and release the board on exit.
 */
package com.valnolix.kidsmemory;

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

import c0.BaseGameActivity;
import app.game.Board;

/**
 * Portrait activity for the easy matchup game. It builds a 4x3 grid of card pairs and passes it to
 * Board.
 */
public class MatchupEasyActivity extends BaseGameActivity
{
	// Instance variables
	public Board board;
	/**
	 * Passed unchanged to Board. It is upper-case, while the advanced activity passes
	 * "advanced".
	 */
	public final String mode = "EASY";
	/**
	 * Stays true unless the "SONIDO" extra says otherwise; a missing extras bundle keeps this
	 * default.
	 */
	public boolean soundEnabled = true;
    /**
     * 0 unless the "tema" extra gives another theme.
     */
    public int theme = 0;
	
	@Override
	public final void onCreate(Bundle instance)
	{
		super.onCreate(instance);

		// Requesting to turn the title OFF
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Must come before setContentView, because Android rejects window features once content
		// has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Inflates the portrait layout whose ids are looked up below; the views must exist before
		// any findViewById call.
		setContentView(R.layout.matchup_main_easy);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			soundEnabled = extras.getBoolean("SONIDO", true);
            theme = extras.getInt("tema", 0);
		}
		
		// Obtain the metrics for this device
		float scale = getResources().getDisplayMetrics().density;
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The banner's 50dp are left free below the game layout when initAds shows it.
		int marginBottom = BaseGameActivity.mostrarAnuncios ? (int) (50 * scale) : 0;

		LinearLayout layoutJuego = (LinearLayout) findViewById(R.id.layoutJuegoMatchupEasy);
		// Leaves the banner's margin below the layout: at density 3.0, marginBottom is 150 pixels,
		// so a 1920-pixel display height leaves 1770.
		layoutJuego.getLayoutParams().height = metrics.heightPixels - marginBottom;
		layoutJuego.requestLayout();
		
		// Creating the matrixes containing the ImageView objects and the cards
		ImageView[][] cardsA = new ImageView[4][3];
		// Every one of the 4x3 cells is filled in all three arrays, which gives 12 cells, an even
		// count, with no null entries.
		ImageView[][] cardsB = new ImageView[4][3];

		ViewAnimator[][] flipper = new ViewAnimator[4][3];
												
		// Now assigning the ImageView objects we obtain from the layout
		cardsB[0][0] = (ImageView) this.findViewById(R.id.matchup_view11bEasy);
		// Ids number rows and columns from 1, so view23b is stored at [1][2].
		cardsB[0][1] = (ImageView) this.findViewById(R.id.matchup_view12bEasy);
		cardsB[0][2] = (ImageView) this.findViewById(R.id.matchup_view13bEasy);
		cardsB[1][0] = (ImageView) this.findViewById(R.id.matchup_view21bEasy);
		cardsB[1][1] = (ImageView) this.findViewById(R.id.matchup_view22bEasy);
		cardsB[1][2] = (ImageView) this.findViewById(R.id.matchup_view23bEasy);
		cardsB[2][0] = (ImageView) this.findViewById(R.id.matchup_view31bEasy);
		cardsB[2][1] = (ImageView) this.findViewById(R.id.matchup_view32bEasy);
		cardsB[2][2] = (ImageView) this.findViewById(R.id.matchup_view33bEasy);
		cardsB[3][0] = (ImageView) this.findViewById(R.id.matchup_view41bEasy);
		cardsB[3][1] = (ImageView) this.findViewById(R.id.matchup_view42bEasy);
		cardsB[3][2] = (ImageView) this.findViewById(R.id.matchup_view43bEasy);
		
		cardsA[0][0] = (ImageView) this.findViewById(R.id.matchup_view11aEasy);
		cardsA[0][1] = (ImageView) this.findViewById(R.id.matchup_view12aEasy);
		cardsA[0][2] = (ImageView) this.findViewById(R.id.matchup_view13aEasy);
		cardsA[1][0] = (ImageView) this.findViewById(R.id.matchup_view21aEasy);
		cardsA[1][1] = (ImageView) this.findViewById(R.id.matchup_view22aEasy);
		cardsA[1][2] = (ImageView) this.findViewById(R.id.matchup_view23aEasy);
		cardsA[2][0] = (ImageView) this.findViewById(R.id.matchup_view31aEasy);
		cardsA[2][1] = (ImageView) this.findViewById(R.id.matchup_view32aEasy);
		cardsA[2][2] = (ImageView) this.findViewById(R.id.matchup_view33aEasy);
		cardsA[3][0] = (ImageView) this.findViewById(R.id.matchup_view41aEasy);
		cardsA[3][1] = (ImageView) this.findViewById(R.id.matchup_view42aEasy);
		cardsA[3][2] = (ImageView) this.findViewById(R.id.matchup_view43aEasy);
		
		// Assigning the ViewFlipper objects which will contain the cards
		flipper[0][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper11Easy);
		// Flipper ids follow the same numbering, which keeps each flipper at the index of its two
		// images.
		flipper[0][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper12Easy);
		flipper[0][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper13Easy);
		flipper[1][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper21Easy);
		flipper[1][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper22Easy);
		flipper[1][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper23Easy);
		flipper[2][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper31Easy);
		flipper[2][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper32Easy);
		flipper[2][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper33Easy);
		flipper[3][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper41Easy);
		flipper[3][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper42Easy);
		flipper[3][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper43Easy);
		
		// Finally the board is ready
		int n = 3;
		// n is 3 columns and m is 4 rows, matching the second and first dimensions of the [4][3]
		// arrays.
		int m = 4;
		// Based on width here, not height: a 1080-pixel-wide display gives 1080/32 = 33, because
		// integer division drops the 0.75.
		int cardSize = metrics.widthPixels/32;
		// The board gets the full width and the layout's height, which is the display height minus
		// marginBottom.
		board = new Board(this.getBaseContext(), n, m, metrics.widthPixels, metrics.heightPixels - marginBottom, cardSize, cardsA, cardsB, flipper, this, mode, soundEnabled, theme);

        // Uses the same flag that set marginBottom, and passes true as the second argument.
        initAds(BaseGameActivity.mostrarAnuncios, true, (LinearLayout)this.findViewById(R.id.LinearLayoutAnuncioEasy));

        Animation animBlink = AnimationUtils.loadAnimation(this, R.anim.alpha);
        animBlink.reset();
        // Fetches the same view again; clearAnimation then stops any earlier animation so the
        // alpha animation starts fresh.
        layoutJuego = (LinearLayout) findViewById(R.id.layoutJuegoMatchupEasy);
        layoutJuego.clearAnimation();
        layoutJuego.startAnimation(animBlink);

	}
	
	/**
	 * Releases the board with its frame layout first, then destroys the ads, then lets the
	 * superclass finish; the null checks cover a board or ad manager that was never created.
	 */
	@Override
	public final void onDestroy()
	{
		if (board != null)
		{
			board.release(findViewById(R.id.frameLayout1easyMatchup));
		}
		if (adManager != null) {
            adManager.destroy();
        }
		super.onDestroy();
	}

    /**
     * Ads pause before super.onPause and resume after super.onResume.
     */
    @Override
    public final void onPause()
    {
        if (adManager != null)
        {
            adManager.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        if (adManager != null)
        {
            adManager.resume();
        }
    }
}
