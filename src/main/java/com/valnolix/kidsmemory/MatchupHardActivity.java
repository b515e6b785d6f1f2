/*
 * Sets up a portrait, full-screen matchup board of 9 rows by 6 columns at the "HARD" level.
 * onCreate reads the sound and theme options from the launching intent and sizes the game layout
 * to the screen height minus an optional ad banner. It then gathers three parallel [row][column]
 * arrays (vistaA, vistaB and the view animators) of 54 views each from the layout and passes them,
 * with the screen size and card spacing, to a new Board. After that it starts the ads and a
 * fade-in animation on the game layout. The lifecycle overrides pause, resume and destroy
 * adManager when it exists, and onDestroy releases the Board first.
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
 * Keeps the Board and the options it was built with in public fields. Every lifecycle override is
 * final, so a subclass cannot change the order of the Board and ad calls.
 */
public class MatchupHardActivity extends BaseGameActivity {

	
	/**
	 * Null until onCreate reaches the Board constructor, which is why onDestroy checks it before
	 * calling release.
	 */
	public Board game;
	/**
	 * Unlike the easy activity's "easy", this string is upper case. Whatever Board compares
	 * it against must use the same case.
	 */
	public final String difficulty = "HARD";
	/**
	 * Keeps 0 when the intent has no extras; otherwise it is replaced by the "tema" extra, which
	 * also defaults to 0.
	 */
	public int theme = 0;
	/**
	 * Keeps true when no extras arrive; otherwise it is read from the "SONIDO" extra, which also
	 * defaults to true.
	 */
	public boolean soundEnabled = true;
	
	/**
	 * The steps run in a fixed order: window setup, content view, options, layout height, view
	 * lookups, Board, ads, then the fade-in. Board is built only after all three arrays are
	 * filled, because it receives them whole.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) 
	{
		// Android requires super.onCreate to be called; it runs before any window or content setup
		// here.
		super.onCreate(savedInstanceState);
		
		//Forzamos que se ejecute en vertical
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				
		//Ocultamos el título y la barra de estado
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Both window requests come before setContentView below, since requestWindowFeature throws
		// once content has been added.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
				
		// Every findViewById call below searches this layout, so it must be set first; an id not
		// present in it returns null into the arrays.
		setContentView(R.layout.matchup_main_hard);
		
		//Recuperamos valores pasados desde otra actividad		
		Bundle extras = getIntent().getExtras();
        // Without extras, the field defaults (sound on, theme 0) are used unchanged.
        if (extras != null) {
        	// Keys are case-sensitive and must match what the caller put in the intent; a missing
        	// key keeps the given default rather than failing.
        	soundEnabled = extras.getBoolean("SONIDO", true); 
        	theme = extras.getInt("tema", 0);
        }
        
        // density converts dp to pixels: at density 2.0 the reserve is (int)(50 * 2.0) = 100 px,
        // at 1.5 it is 75 px. When mostrarAnuncios is false the reserve is 0 and the board uses
        // the full screen height.
        float density = getResources().getDisplayMetrics().density;
        // The game area leaves the banner's 50dp free below it when initAds shows the banner.
        int adHeight = BaseGameActivity.mostrarAnuncios ? (int) (50 * density) : 0;
        
		
        /*
         * Obtenemos el tamaño de la pantalla
         */
		DisplayMetrics metrics = new DisplayMetrics();
		// Fills metrics with the default display's size in pixels; heightPixels and widthPixels
		// feed the layout height, the spacing and the Board size below.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		//La layout de juego ocupará todo el layout excepto lo que ocupa el anuncio
		LinearLayout layoutJuego = (LinearLayout)findViewById(R.id.layoutJuegoMatchupHard);
        // The height must equal the height given to Board below. Otherwise cards are sized
        // for a different area than the layout provides.
        layoutJuego.getLayoutParams().height = metrics.heightPixels - adHeight ;
        // Example: a 1920 px tall screen at density 2.0 with ads gives 1920 - 100 = 1820 px.
        // requestLayout makes the new height take effect on the next layout pass.
        layoutJuego.requestLayout();
		
		/*
		 * Obtenemos los ImageView de la vista y los asociamos
		 */
		ImageView[][] vistaA = new ImageView[9][6];
		// Each array has 9 rows of 6 columns, 54 cells, indexed [row][column]. Equal indexes in
		// vistaA, vistaB and viewFlipper hold views whose ids share the same row and column
		// digits.
		ImageView[][] vistaB = new ImageView[9][6];
		
		ViewAnimator[][] viewFlipper = new ViewAnimator[9][6];
		
		// Ids carry the 1-based row and then column, so matchup_view11bHard goes to [0][0] and
		// matchup_view96bHard to [8][5].
		vistaB[0][0] = (ImageView)findViewById(R.id.matchup_view11bHard);		
		vistaB[0][1] = (ImageView)findViewById(R.id.matchup_view12bHard);
		vistaB[0][2] = (ImageView)findViewById(R.id.matchup_view13bHard);
		vistaB[0][3] = (ImageView)findViewById(R.id.matchup_view14bHard);
		vistaB[0][4] = (ImageView)findViewById(R.id.matchup_view15bHard);
		vistaB[0][5] = (ImageView)findViewById(R.id.matchup_view16bHard);
		
		vistaB[1][0] = (ImageView)findViewById(R.id.matchup_view21bHard);		
		vistaB[1][1] = (ImageView)findViewById(R.id.matchup_view22bHard);
		vistaB[1][2] = (ImageView)findViewById(R.id.matchup_view23bHard);
		vistaB[1][3] = (ImageView)findViewById(R.id.matchup_view24bHard);
		vistaB[1][4] = (ImageView)findViewById(R.id.matchup_view25bHard);
		vistaB[1][5] = (ImageView)findViewById(R.id.matchup_view26bHard);
		
		vistaB[2][0] = (ImageView)findViewById(R.id.matchup_view31bHard);		
		vistaB[2][1] = (ImageView)findViewById(R.id.matchup_view32bHard);
		vistaB[2][2] = (ImageView)findViewById(R.id.matchup_view33bHard);
		vistaB[2][3] = (ImageView)findViewById(R.id.matchup_view34bHard);
		vistaB[2][4] = (ImageView)findViewById(R.id.matchup_view35bHard);
		vistaB[2][5] = (ImageView)findViewById(R.id.matchup_view36bHard);
		
		vistaB[3][0] = (ImageView)findViewById(R.id.matchup_view41bHard);		
		vistaB[3][1] = (ImageView)findViewById(R.id.matchup_view42bHard);
		vistaB[3][2] = (ImageView)findViewById(R.id.matchup_view43bHard);
		vistaB[3][3] = (ImageView)findViewById(R.id.matchup_view44bHard);
		vistaB[3][4] = (ImageView)findViewById(R.id.matchup_view45bHard);
		vistaB[3][5] = (ImageView)findViewById(R.id.matchup_view46bHard);
		
		vistaB[4][0] = (ImageView)findViewById(R.id.matchup_view51bHard);		
		vistaB[4][1] = (ImageView)findViewById(R.id.matchup_view52bHard);
		vistaB[4][2] = (ImageView)findViewById(R.id.matchup_view53bHard);
		vistaB[4][3] = (ImageView)findViewById(R.id.matchup_view54bHard);
		vistaB[4][4] = (ImageView)findViewById(R.id.matchup_view55bHard);
		vistaB[4][5] = (ImageView)findViewById(R.id.matchup_view56bHard);
		
		vistaB[5][0] = (ImageView)findViewById(R.id.matchup_view61bHard);		
		vistaB[5][1] = (ImageView)findViewById(R.id.matchup_view62bHard);
		vistaB[5][2] = (ImageView)findViewById(R.id.matchup_view63bHard);
		vistaB[5][3] = (ImageView)findViewById(R.id.matchup_view64bHard);
		vistaB[5][4] = (ImageView)findViewById(R.id.matchup_view65bHard);
		vistaB[5][5] = (ImageView)findViewById(R.id.matchup_view66bHard);
		
		vistaB[6][0] = (ImageView)findViewById(R.id.matchup_view71bHard);		
		vistaB[6][1] = (ImageView)findViewById(R.id.matchup_view72bHard);
		vistaB[6][2] = (ImageView)findViewById(R.id.matchup_view73bHard);
		vistaB[6][3] = (ImageView)findViewById(R.id.matchup_view74bHard);
		vistaB[6][4] = (ImageView)findViewById(R.id.matchup_view75bHard);
		vistaB[6][5] = (ImageView)findViewById(R.id.matchup_view76bHard);
		
		vistaB[7][0] = (ImageView)findViewById(R.id.matchup_view81bHard);		
		vistaB[7][1] = (ImageView)findViewById(R.id.matchup_view82bHard);
		vistaB[7][2] = (ImageView)findViewById(R.id.matchup_view83bHard);
		vistaB[7][3] = (ImageView)findViewById(R.id.matchup_view84bHard);
		vistaB[7][4] = (ImageView)findViewById(R.id.matchup_view85bHard);
		vistaB[7][5] = (ImageView)findViewById(R.id.matchup_view86bHard);
		
		// Last row of vistaB; after these six lines all 54 cells of vistaB are set.
		vistaB[8][0] = (ImageView)findViewById(R.id.matchup_view91bHard);		
		vistaB[8][1] = (ImageView)findViewById(R.id.matchup_view92bHard);
		vistaB[8][2] = (ImageView)findViewById(R.id.matchup_view93bHard);
		vistaB[8][3] = (ImageView)findViewById(R.id.matchup_view94bHard);
		vistaB[8][4] = (ImageView)findViewById(R.id.matchup_view95bHard);
		vistaB[8][5] = (ImageView)findViewById(R.id.matchup_view96bHard);
		
		//a
		
		vistaA[0][0] = (ImageView)findViewById(R.id.matchup_view11aHard);		
		// vistaA follows the same row and column digit scheme as vistaB, with "a" in place of "b"
		// in each id.
		vistaA[0][1] = (ImageView)findViewById(R.id.matchup_view12aHard);
		vistaA[0][2] = (ImageView)findViewById(R.id.matchup_view13aHard);
		vistaA[0][3] = (ImageView)findViewById(R.id.matchup_view14aHard);
		vistaA[0][4] = (ImageView)findViewById(R.id.matchup_view15aHard);
		vistaA[0][5] = (ImageView)findViewById(R.id.matchup_view16aHard);
		
		vistaA[1][0] = (ImageView)findViewById(R.id.matchup_view21aHard);		
		vistaA[1][1] = (ImageView)findViewById(R.id.matchup_view22aHard);
		vistaA[1][2] = (ImageView)findViewById(R.id.matchup_view23aHard);
		vistaA[1][3] = (ImageView)findViewById(R.id.matchup_view24aHard);
		vistaA[1][4] = (ImageView)findViewById(R.id.matchup_view25aHard);
		vistaA[1][5] = (ImageView)findViewById(R.id.matchup_view26aHard);
		
		vistaA[2][0] = (ImageView)findViewById(R.id.matchup_view31aHard);		
		vistaA[2][1] = (ImageView)findViewById(R.id.matchup_view32aHard);
		vistaA[2][2] = (ImageView)findViewById(R.id.matchup_view33aHard);
		vistaA[2][3] = (ImageView)findViewById(R.id.matchup_view34aHard);
		vistaA[2][4] = (ImageView)findViewById(R.id.matchup_view35aHard);
		vistaA[2][5] = (ImageView)findViewById(R.id.matchup_view36aHard);
		
		vistaA[3][0] = (ImageView)findViewById(R.id.matchup_view41aHard);		
		vistaA[3][1] = (ImageView)findViewById(R.id.matchup_view42aHard);
		vistaA[3][2] = (ImageView)findViewById(R.id.matchup_view43aHard);
		vistaA[3][3] = (ImageView)findViewById(R.id.matchup_view44aHard);
		vistaA[3][4] = (ImageView)findViewById(R.id.matchup_view45aHard);
		vistaA[3][5] = (ImageView)findViewById(R.id.matchup_view46aHard);
		
		vistaA[4][0] = (ImageView)findViewById(R.id.matchup_view51aHard);		
		vistaA[4][1] = (ImageView)findViewById(R.id.matchup_view52aHard);
		vistaA[4][2] = (ImageView)findViewById(R.id.matchup_view53aHard);
		vistaA[4][3] = (ImageView)findViewById(R.id.matchup_view54aHard);
		vistaA[4][4] = (ImageView)findViewById(R.id.matchup_view55aHard);
		vistaA[4][5] = (ImageView)findViewById(R.id.matchup_view56aHard);
		
		vistaA[5][0] = (ImageView)findViewById(R.id.matchup_view61aHard);		
		vistaA[5][1] = (ImageView)findViewById(R.id.matchup_view62aHard);
		vistaA[5][2] = (ImageView)findViewById(R.id.matchup_view63aHard);
		vistaA[5][3] = (ImageView)findViewById(R.id.matchup_view64aHard);
		vistaA[5][4] = (ImageView)findViewById(R.id.matchup_view65aHard);
		vistaA[5][5] = (ImageView)findViewById(R.id.matchup_view66aHard);
		
		vistaA[6][0] = (ImageView)findViewById(R.id.matchup_view71aHard);		
		vistaA[6][1] = (ImageView)findViewById(R.id.matchup_view72aHard);
		vistaA[6][2] = (ImageView)findViewById(R.id.matchup_view73aHard);
		vistaA[6][3] = (ImageView)findViewById(R.id.matchup_view74aHard);
		vistaA[6][4] = (ImageView)findViewById(R.id.matchup_view75aHard);
		vistaA[6][5] = (ImageView)findViewById(R.id.matchup_view76aHard);
		
		vistaA[7][0] = (ImageView)findViewById(R.id.matchup_view81aHard);		
		vistaA[7][1] = (ImageView)findViewById(R.id.matchup_view82aHard);
		vistaA[7][2] = (ImageView)findViewById(R.id.matchup_view83aHard);
		vistaA[7][3] = (ImageView)findViewById(R.id.matchup_view84aHard);
		vistaA[7][4] = (ImageView)findViewById(R.id.matchup_view85aHard);
		vistaA[7][5] = (ImageView)findViewById(R.id.matchup_view86aHard);
		
		vistaA[8][0] = (ImageView)findViewById(R.id.matchup_view91aHard);		
		vistaA[8][1] = (ImageView)findViewById(R.id.matchup_view92aHard);
		vistaA[8][2] = (ImageView)findViewById(R.id.matchup_view93aHard);
		vistaA[8][3] = (ImageView)findViewById(R.id.matchup_view94aHard);
		vistaA[8][4] = (ImageView)findViewById(R.id.matchup_view95aHard);
		vistaA[8][5] = (ImageView)findViewById(R.id.matchup_view96aHard);
		
		//card animators
		
		viewFlipper[0][0] = (ViewAnimator)findViewById(R.id.viewFlipper11Hard);		
		viewFlipper[0][1] = (ViewAnimator)findViewById(R.id.viewFlipper12Hard);
		viewFlipper[0][2] = (ViewAnimator)findViewById(R.id.viewFlipper13Hard);
		// Animator ids for columns 4 to 6 end in lower-case "hard", unlike columns 1 to 3, so a
		// rename must change the id in the layout as well.
		viewFlipper[0][3] = (ViewAnimator)findViewById(R.id.viewFlipper14hard);
		viewFlipper[0][4] = (ViewAnimator)findViewById(R.id.viewFlipper15hard);
		viewFlipper[0][5] = (ViewAnimator)findViewById(R.id.viewFlipper16hard);
		
		viewFlipper[1][0] = (ViewAnimator)findViewById(R.id.viewFlipper21Hard);		
		viewFlipper[1][1] = (ViewAnimator)findViewById(R.id.viewFlipper22Hard);
		viewFlipper[1][2] = (ViewAnimator)findViewById(R.id.viewFlipper23Hard);
		viewFlipper[1][3] = (ViewAnimator)findViewById(R.id.viewFlipper24hard);
		viewFlipper[1][4] = (ViewAnimator)findViewById(R.id.viewFlipper25hard);
		viewFlipper[1][5] = (ViewAnimator)findViewById(R.id.viewFlipper26hard);
		
		viewFlipper[2][0] = (ViewAnimator)findViewById(R.id.viewFlipper31Hard);		
		viewFlipper[2][1] = (ViewAnimator)findViewById(R.id.viewFlipper32Hard);
		viewFlipper[2][2] = (ViewAnimator)findViewById(R.id.viewFlipper33Hard);
		viewFlipper[2][3] = (ViewAnimator)findViewById(R.id.viewFlipper34hard);
		viewFlipper[2][4] = (ViewAnimator)findViewById(R.id.viewFlipper35hard);
		viewFlipper[2][5] = (ViewAnimator)findViewById(R.id.viewFlipper36hard);
		
		viewFlipper[3][0] = (ViewAnimator)findViewById(R.id.viewFlipper41Hard);		
		viewFlipper[3][1] = (ViewAnimator)findViewById(R.id.viewFlipper42Hard);
		viewFlipper[3][2] = (ViewAnimator)findViewById(R.id.viewFlipper43Hard);
		viewFlipper[3][3] = (ViewAnimator)findViewById(R.id.viewFlipper44hard);
		viewFlipper[3][4] = (ViewAnimator)findViewById(R.id.viewFlipper45hard);
		viewFlipper[3][5] = (ViewAnimator)findViewById(R.id.viewFlipper46hard);
		
		viewFlipper[4][0] = (ViewAnimator)findViewById(R.id.viewFlipper51Hard);		
		viewFlipper[4][1] = (ViewAnimator)findViewById(R.id.viewFlipper52Hard);
		viewFlipper[4][2] = (ViewAnimator)findViewById(R.id.viewFlipper53Hard);
		viewFlipper[4][3] = (ViewAnimator)findViewById(R.id.viewFlipper54hard);
		viewFlipper[4][4] = (ViewAnimator)findViewById(R.id.viewFlipper55hard);
		viewFlipper[4][5] = (ViewAnimator)findViewById(R.id.viewFlipper56hard);
		
		viewFlipper[5][0] = (ViewAnimator)findViewById(R.id.viewFlipper61Hard);		
		viewFlipper[5][1] = (ViewAnimator)findViewById(R.id.viewFlipper62Hard);
		viewFlipper[5][2] = (ViewAnimator)findViewById(R.id.viewFlipper63Hard);
		viewFlipper[5][3] = (ViewAnimator)findViewById(R.id.viewFlipper64hard);
		viewFlipper[5][4] = (ViewAnimator)findViewById(R.id.viewFlipper65hard);
		viewFlipper[5][5] = (ViewAnimator)findViewById(R.id.viewFlipper66hard);
		
		viewFlipper[6][0] = (ViewAnimator)findViewById(R.id.viewFlipper71Hard);		
		viewFlipper[6][1] = (ViewAnimator)findViewById(R.id.viewFlipper72Hard);
		viewFlipper[6][2] = (ViewAnimator)findViewById(R.id.viewFlipper73Hard);
		viewFlipper[6][3] = (ViewAnimator)findViewById(R.id.viewFlipper74hard);
		viewFlipper[6][4] = (ViewAnimator)findViewById(R.id.viewFlipper75hard);
		viewFlipper[6][5] = (ViewAnimator)findViewById(R.id.viewFlipper76hard);
		
		viewFlipper[7][0] = (ViewAnimator)findViewById(R.id.viewFlipper81Hard);		
		viewFlipper[7][1] = (ViewAnimator)findViewById(R.id.viewFlipper82Hard);
		viewFlipper[7][2] = (ViewAnimator)findViewById(R.id.viewFlipper83Hard);
		viewFlipper[7][3] = (ViewAnimator)findViewById(R.id.viewFlipper84hard);
		viewFlipper[7][4] = (ViewAnimator)findViewById(R.id.viewFlipper85hard);
		viewFlipper[7][5] = (ViewAnimator)findViewById(R.id.viewFlipper86hard);
		
		viewFlipper[8][0] = (ViewAnimator)findViewById(R.id.viewFlipper91Hard);		
		viewFlipper[8][1] = (ViewAnimator)findViewById(R.id.viewFlipper92Hard);
		viewFlipper[8][2] = (ViewAnimator)findViewById(R.id.viewFlipper93Hard);
		viewFlipper[8][3] = (ViewAnimator)findViewById(R.id.viewFlipper94hard);
		viewFlipper[8][4] = (ViewAnimator)findViewById(R.id.viewFlipper95hard);
		// Last animator cell; from here on all three arrays are complete when Board receives them.
		viewFlipper[8][5] = (ViewAnimator)findViewById(R.id.viewFlipper96hard);
				
		//Separación entre cartas
		int spacing = metrics.widthPixels / 64;
		
		// As in the easy activity, the column count (6) comes before the row count (9). This must
		// match the [9][6] array shape, since Board receives only the arrays and these
		// counts to know the grid size.
		game = new Board(getBaseContext(), 6, 9, metrics.widthPixels, metrics.heightPixels - adHeight, spacing, vistaA, vistaB, viewFlipper, this, difficulty, soundEnabled, theme);
		//activamos el anuncio de abajo
		initAds(BaseGameActivity.mostrarAnuncios, true, (LinearLayout)findViewById(R.id.LinearLayoutAnuncioHard));
		
		// Loaded from R.anim.alpha; reset rewinds it so it plays from its start.
		final Animation an = AnimationUtils.loadAnimation(this, R.anim.alpha);		
	    an.reset();
	    LinearLayout l=(LinearLayout) findViewById(R.id.layoutJuegoMatchupHard);
	    // clearAnimation stops any animation already running on the layout before the new one
	    // starts. l is the same view as layoutJuego, looked up a second time.
	    l.clearAnimation();
	    l.startAnimation(an);		
		
	}
	
	/**
	 * Releases the Board before destroying the ads and before super.onDestroy, while the frame
	 * layout can still be found by id.
	 */
	@Override
	public final void onDestroy() {

		// game stays null if onCreate did not reach the Board constructor; the check skips release
		// in that case.
		if(game != null)
			game.release(findViewById(R.id.frameLayout1hardMatchup));
		
		// adManager comes from BaseGameActivity and is null-checked in every lifecycle method
		// here.
		if (adManager != null) { adManager.destroy(); }
		
	    super.onDestroy();
	}
	
	@Override
	public final void onPause() {
        // Ads are paused before super.onPause, the reverse of onResume, which resumes them after
        // super.onResume.
        if (adManager != null) { adManager.pause(); }
        super.onPause();
	}
	
	@Override
	public final void onResume() {
	    // super.onResume runs first, so the activity has resumed before the ads restart.
	    super.onResume();
	    if (adManager != null) { adManager.resume();}
	}
	
}
