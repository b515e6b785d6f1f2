/*
 * Sets up the landscape, full-screen advanced matchup screen. onCreate reads the sound and theme
 * extras and sizes the game layout so it leaves room for a banner. It then collects each cell's
 * two ImageViews and its ViewAnimator from the layout into three parallel 5x7 arrays, indexed row
 * first, and builds the Board from them. The lifecycle overrides forward pause, resume and destroy
 * to the ad manager, and onDestroy releases the board that onCreate built.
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
 * Landscape activity for the advanced matchup game. It fixes a 5x7 grid of card pairs and hands it
 * to Board, which owns the game from then on.
 */
public class MatchupAdvancedHorizontalActivity extends BaseGameActivity
{
	// Instance variables
	public Board board;
	/**
	 * Passed unchanged to Board. It is lower-case here, while the easy activity passes
	 * "EASY", so any comparison in the board has to match this exact spelling.
	 */
	public final String mode = "advanced";
	/**
	 * Stays true when the launching intent has no extras; otherwise the "SONIDO" extra decides,
	 * and it is still true when that key is absent.
	 */
	public boolean soundEnabled = true;
    /**
     * Theme index handed to Board; 0 unless the "tema" extra supplies another value.
     */
    public int theme = 0;
	
	/**
	 * Final, so subclasses cannot change this setup. The order of calls matters: window settings
	 * come before setContentView, and every findViewById comes after it, once the layout has been
	 * inflated.
	 */
	@Override
	public final void onCreate(Bundle instance)
	{
		super.onCreate(instance);

		// Requesting to turn the title OFF
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// requestWindowFeature has to run before setContentView below, because Android rejects
		// window features once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Inflates the landscape layout that all the resource ids below belong to; findViewById
		// returns null for any id this layout lacks.
		setContentView(R.layout.matchup_main_hor_advanced);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			soundEnabled = extras.getBoolean("SONIDO", true);
            theme = extras.getInt("tema", 0);
		}
		
		// Obtain the metrics for this device
		float scale = getResources().getDisplayMetrics().density;
		// These are the metrics of the whole display, so heightPixels is not reduced for the
		// banner; marginBottom makes that deduction.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The banner's 50dp are left free below the game layout when initAds shows it.
		int marginBottom = BaseGameActivity.mostrarAnuncios ? (int) (50 * scale) : 0;

		// With a density of 2.0, marginBottom is 100 pixels, so a 720-pixel-high display leaves
		// 620 for this layout; with ads off, the layout gets the full 720.
		LinearLayout layoutJuego = (LinearLayout) findViewById(R.id.layoutJuegoMatchupAdvancedh);
		// This pins the game layout to the display height minus marginBottom. With a 50-pixel
		// banner, a 720-pixel-high display gives a 670-pixel layout.
		layoutJuego.getLayoutParams().height = metrics.heightPixels - marginBottom;
		// requestLayout makes the new height take effect, because assigning the LayoutParams field
		// alone does not start a new measure pass.
		layoutJuego.requestLayout();
		
		// Creating the matrixes containing the ImageView objects and the cards
		ImageView[][] cardsA = new ImageView[5][7];
		// cardsA and cardsB hold the two images of each cell, and flipper holds the ViewAnimator
		// of the same [row][column], so all three arrays must stay aligned cell by cell.
		ImageView[][] cardsB = new ImageView[5][7];

		// Sized [5][7] like the card arrays: the first index is the row and the second is the
		// column.
		ViewAnimator[][] flipper = new ViewAnimator[5][7];
												
		// Now assigning the ImageView objects we obtain from the layout
		cardsB[0][0] = (ImageView) this.findViewById(R.id.matchup_view11bAdvancedh);
		// Resource ids count rows, then columns, from 1, so matchup_view23b lands in [1][2]; an id
		// out of step with its index would put a card in the wrong cell.
		cardsB[0][1] = (ImageView) this.findViewById(R.id.matchup_view12bAdvancedh);
		cardsB[0][2] = (ImageView) this.findViewById(R.id.matchup_view13bAdvancedh);
		cardsB[0][3] = (ImageView) this.findViewById(R.id.matchup_view14bAdvancedh);
		cardsB[0][4] = (ImageView) this.findViewById(R.id.matchup_view15bAdvancedh);
		cardsB[0][5] = (ImageView) this.findViewById(R.id.matchup_view16bAdvancedh);
		cardsB[1][0] = (ImageView) this.findViewById(R.id.matchup_view21bAdvancedh);
		cardsB[1][1] = (ImageView) this.findViewById(R.id.matchup_view22bAdvancedh);
		cardsB[1][2] = (ImageView) this.findViewById(R.id.matchup_view23bAdvancedh);
		cardsB[1][3] = (ImageView) this.findViewById(R.id.matchup_view24bAdvancedh);
		cardsB[1][4] = (ImageView) this.findViewById(R.id.matchup_view25bAdvancedh);
		cardsB[1][5] = (ImageView) this.findViewById(R.id.matchup_view26bAdvancedh);
		cardsB[2][0] = (ImageView) this.findViewById(R.id.matchup_view31bAdvancedh);
		cardsB[2][1] = (ImageView) this.findViewById(R.id.matchup_view32bAdvancedh);
		cardsB[2][2] = (ImageView) this.findViewById(R.id.matchup_view33bAdvancedh);
		cardsB[2][3] = (ImageView) this.findViewById(R.id.matchup_view34bAdvancedh);
		cardsB[2][4] = (ImageView) this.findViewById(R.id.matchup_view35bAdvancedh);
		cardsB[2][5] = (ImageView) this.findViewById(R.id.matchup_view36bAdvancedh);
		cardsB[3][0] = (ImageView) this.findViewById(R.id.matchup_view41bAdvancedh);
		cardsB[3][1] = (ImageView) this.findViewById(R.id.matchup_view42bAdvancedh);
		cardsB[3][2] = (ImageView) this.findViewById(R.id.matchup_view43bAdvancedh);
		cardsB[3][3] = (ImageView) this.findViewById(R.id.matchup_view44bAdvancedh);
		cardsB[3][4] = (ImageView) this.findViewById(R.id.matchup_view45bAdvancedh);
		cardsB[3][5] = (ImageView) this.findViewById(R.id.matchup_view46bAdvancedh);
		cardsB[4][0] = (ImageView) this.findViewById(R.id.matchup_view51bAdvancedh);
		cardsB[4][1] = (ImageView) this.findViewById(R.id.matchup_view52bAdvancedh);
		cardsB[4][2] = (ImageView) this.findViewById(R.id.matchup_view53bAdvancedh);
		cardsB[4][3] = (ImageView) this.findViewById(R.id.matchup_view54bAdvancedh);
		cardsB[4][4] = (ImageView) this.findViewById(R.id.matchup_view55bAdvancedh);
		cardsB[4][5] = (ImageView) this.findViewById(R.id.matchup_view56bAdvancedh);

		// Column 6 is filled only for rows 0 to 3, and cell [4][6] stays null in all three arrays.
		// That leaves 34 cells, an even count, so every card can be paired. Board must
		// tolerate that null cell.
		cardsB[0][6] = (ImageView) this.findViewById(R.id.matchup_view17bAdvancedh);
		cardsB[1][6] = (ImageView) this.findViewById(R.id.matchup_view27bAdvancedh);
		cardsB[2][6] = (ImageView) this.findViewById(R.id.matchup_view37bAdvancedh);
		cardsB[3][6] = (ImageView) this.findViewById(R.id.matchup_view47bAdvancedh);		
				
		// The A images follow the same pattern as the B images, and again [4][6] is left null.
		cardsA[0][0] = (ImageView) this.findViewById(R.id.matchup_view11aAdvancedh);
		cardsA[0][1] = (ImageView) this.findViewById(R.id.matchup_view12aAdvancedh);
		cardsA[0][2] = (ImageView) this.findViewById(R.id.matchup_view13aAdvancedh);
		cardsA[0][3] = (ImageView) this.findViewById(R.id.matchup_view14aAdvancedh);
		cardsA[0][4] = (ImageView) this.findViewById(R.id.matchup_view15aAdvancedh);
		cardsA[0][5] = (ImageView) this.findViewById(R.id.matchup_view16aAdvancedh);
		
		cardsA[1][0] = (ImageView) this.findViewById(R.id.matchup_view21aAdvancedh);
		cardsA[1][1] = (ImageView) this.findViewById(R.id.matchup_view22aAdvancedh);
		cardsA[1][2] = (ImageView) this.findViewById(R.id.matchup_view23aAdvancedh);
		cardsA[1][3] = (ImageView) this.findViewById(R.id.matchup_view24aAdvancedh);
		cardsA[1][4] = (ImageView) this.findViewById(R.id.matchup_view25aAdvancedh);
		cardsA[1][5] = (ImageView) this.findViewById(R.id.matchup_view26aAdvancedh);
		
		cardsA[2][0] = (ImageView) this.findViewById(R.id.matchup_view31aAdvancedh);
		cardsA[2][1] = (ImageView) this.findViewById(R.id.matchup_view32aAdvancedh);
		cardsA[2][2] = (ImageView) this.findViewById(R.id.matchup_view33aAdvancedh);
		cardsA[2][3] = (ImageView) this.findViewById(R.id.matchup_view34aAdvancedh);
		cardsA[2][4] = (ImageView) this.findViewById(R.id.matchup_view35aAdvancedh);
		cardsA[2][5] = (ImageView) this.findViewById(R.id.matchup_view36aAdvancedh);
		
		cardsA[3][0] = (ImageView) this.findViewById(R.id.matchup_view41aAdvancedh);
		cardsA[3][1] = (ImageView) this.findViewById(R.id.matchup_view42aAdvancedh);
		cardsA[3][2] = (ImageView) this.findViewById(R.id.matchup_view43aAdvancedh);
		cardsA[3][3] = (ImageView) this.findViewById(R.id.matchup_view44aAdvancedh);
		cardsA[3][4] = (ImageView) this.findViewById(R.id.matchup_view45aAdvancedh);
		cardsA[3][5] = (ImageView) this.findViewById(R.id.matchup_view46aAdvancedh);

		cardsA[4][0] = (ImageView) this.findViewById(R.id.matchup_view51aAdvancedh);
		cardsA[4][1] = (ImageView) this.findViewById(R.id.matchup_view52aAdvancedh);
		cardsA[4][2] = (ImageView) this.findViewById(R.id.matchup_view53aAdvancedh);
		cardsA[4][3] = (ImageView) this.findViewById(R.id.matchup_view54aAdvancedh);
		cardsA[4][4] = (ImageView) this.findViewById(R.id.matchup_view55aAdvancedh);
		cardsA[4][5] = (ImageView) this.findViewById(R.id.matchup_view56aAdvancedh);
		
		cardsA[0][6] = (ImageView) this.findViewById(R.id.matchup_view17aAdvancedh);
		cardsA[1][6] = (ImageView) this.findViewById(R.id.matchup_view27aAdvancedh);
		cardsA[2][6] = (ImageView) this.findViewById(R.id.matchup_view37aAdvancedh);
		cardsA[3][6] = (ImageView) this.findViewById(R.id.matchup_view47aAdvancedh);
		
		// Assigning the ViewFlipper objects which will contain the cards
		flipper[0][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper11Advancedh);
		// The viewFlipper ids use the same row-column numbering, so each flipper sits at the index
		// of its two images.
		flipper[0][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper12Advancedh);
		flipper[0][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper13Advancedh);
		flipper[0][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper14Advancedh);
		flipper[0][4] = (ViewAnimator) this.findViewById(R.id.viewFlipper15Advancedh);
		flipper[0][5] = (ViewAnimator) this.findViewById(R.id.viewFlipper16Advancedh);
		flipper[1][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper21Advancedh);
		flipper[1][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper22Advancedh);
		flipper[1][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper23Advancedh);
		flipper[1][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper24Advancedh);
		flipper[1][4] = (ViewAnimator) this.findViewById(R.id.viewFlipper25Advancedh);
		flipper[1][5] = (ViewAnimator) this.findViewById(R.id.viewFlipper26Advancedh);
		flipper[2][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper31Advancedh);
		flipper[2][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper32Advancedh);
		flipper[2][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper33Advancedh);
		flipper[2][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper34Advancedh);
		flipper[2][4] = (ViewAnimator) this.findViewById(R.id.viewFlipper35Advancedh);
		flipper[2][5] = (ViewAnimator) this.findViewById(R.id.viewFlipper36Advancedh);
		flipper[3][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper41Advancedh);
		flipper[3][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper42Advancedh);
		flipper[3][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper43Advancedh);
		flipper[3][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper44Advancedh);
		flipper[3][4] = (ViewAnimator) this.findViewById(R.id.viewFlipper45Advancedh);
		flipper[3][5] = (ViewAnimator) this.findViewById(R.id.viewFlipper46Advancedh);
		flipper[4][0] = (ViewAnimator) this.findViewById(R.id.viewFlipper51Advancedh);
		flipper[4][1] = (ViewAnimator) this.findViewById(R.id.viewFlipper52Advancedh);
		flipper[4][2] = (ViewAnimator) this.findViewById(R.id.viewFlipper53Advancedh);
		flipper[4][3] = (ViewAnimator) this.findViewById(R.id.viewFlipper54Advancedh);
		flipper[4][4] = (ViewAnimator) this.findViewById(R.id.viewFlipper55Advancedh);
		flipper[4][5] = (ViewAnimator) this.findViewById(R.id.viewFlipper56Advancedh);
		
		// These are the same four extra cells in column 6 as for the images, and flipper[4][6]
		// also stays null.
		flipper[0][6] = (ViewAnimator) this.findViewById(R.id.viewFlipper17Advancedh);
		flipper[1][6] = (ViewAnimator) this.findViewById(R.id.viewFlipper27Advancedh);
		flipper[2][6] = (ViewAnimator) this.findViewById(R.id.viewFlipper37Advancedh);
		flipper[3][6] = (ViewAnimator) this.findViewById(R.id.viewFlipper47Advancedh);
		
		// Finally the board is ready
		int n = 7;
		// n is the column count and m the row count, matching the second and first dimensions of
		// the [5][7] arrays.
		int m = 5;
		// Card size is a 48th of the full display height, ignoring the banner, using integer
		// division: 720 pixels gives 15.
		int cardSize = (metrics.heightPixels)/48;
		// The board receives the same height as the game layout above.
		board = new Board(this.getBaseContext(), n, m, metrics.widthPixels, metrics.heightPixels - marginBottom, cardSize, cardsA, cardsB, flipper, this, mode, soundEnabled, theme);

        // Runs after the Board exists and uses the same mostrarAnuncios flag that set
        // marginBottom, so the space left under the layout matches the banner setup.
        initAds(BaseGameActivity.mostrarAnuncios, false, (LinearLayout)this.findViewById(R.id.LinearLayoutAnuncioAdvancedh));

        // R.anim.alpha is played once on the whole game layout at start; reset rewinds it before
        // use.
        Animation animBlink = AnimationUtils.loadAnimation(this, R.anim.alpha);
        animBlink.reset();
        // Looks up the same view again by id; it is the layout already resized above.
        layoutJuego = (LinearLayout) findViewById(R.id.layoutJuegoMatchupAdvancedh);
        // clearAnimation drops any animation still attached, so startAnimation begins from the
        // first frame.
        layoutJuego.clearAnimation();
        layoutJuego.startAnimation(animBlink);

    }

    /**
     * Releases the board first, passing the frame layout while findViewById still resolves it,
     * then destroys the ads, and only then calls super.onDestroy.
     */
    @Override
    public final void onDestroy() {
		// The null checks keep teardown from failing when the board or the ad manager was never
		// created.
		if (board != null)
		{
			board.release(findViewById(R.id.frameLayout1AdvancedhMatchup));
		}
		if (adManager != null) {
			adManager.destroy();
		}
		super.onDestroy();
	}

    /**
     * Ads pause before super.onPause; onResume below does the reverse and resumes them only after
     * super.onResume.
     */
    @Override
    public final void onPause()
    {
        // adManager is a BaseGameActivity field, and this check skips ad handling when it was
        // never set.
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
