/*
 * Builds the advanced memory-matching screen: it locks portrait, goes full screen, inflates the
 * advanced layout, reads the sound and theme extras and sizes the game layout to the screen height
 * less any banner. It then gathers the card views into 7-row by 5-column arrays and passes them to
 * Board in "ADVANCED" mode, and Board runs the game from there. Ads from BaseGameActivity start
 * after the board exists. The lifecycle methods pause, resume and destroy the ads, and release the
 * board on destroy.
 */
package com.valnolix.kidsmemory;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup.LayoutParams;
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
 * Works like MatchupActivity but with its own layout, "Advanced" view IDs, a 7 by 5 grid, a
 * width/48 cell spacing and the "ADVANCED" mode string.
 */
public class MatchupAdvancedActivity extends BaseGameActivity {

	/**
	 * Final, so every board built by this activity gets "ADVANCED"; Board uses it to pick which
	 * rules to apply.
	 */
	public final String mode  = "ADVANCED"; //modo del juego
	/**
	 * Stays null until onCreate builds it, which is why onDestroy checks it before calling
	 * release.
	 */
	public Board board; //campo del juego
	/**
	 * The default theme 0 survives when the intent has no extras or no "tema" key.
	 */
	public int theme = 0; //tema por defecto
	/**
	 * Sound stays on unless the "SONIDO" extra is present and false.
	 */
	public boolean sound = true; //indicador de si hay sonido

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The base activity must be created before any window or content changes are made below.
		super.onCreate(savedInstanceState);
		// Locking portrait keeps heightPixels as the long side, which the layout height and Board
		// size below depend on.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// hide titles and flags for full screen
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Comes after requestWindowFeature because Android throws if a window feature is requested
		// once content is set; every findViewById below needs this layout.
		setContentView(R.layout.matchup_main_advanced);

		//leo los datos del sonido y del tema preferido por el usuario
		Bundle extras = getIntent().getExtras();
		// getExtras returns null when the launching intent carried no extras, and the fields then
		// keep their defaults.
		if (extras != null){
			// The two key strings must match exactly what the launching screen puts in the intent;
			// "SONIDO" and "tema" differ in case.
			sound = extras.getBoolean("SONIDO",true);
			theme = extras.getInt("tema", 0);
		}	

		// Android screen density
		float scale = super.getResources().getDisplayMetrics().density;

		// space the banner takes below the game layout when initAds shows it
		final int  VERTICALSHIFT = BaseGameActivity.mostrarAnuncios ? (int) (50 * scale) : 0;

		// Starts empty; getMetrics on the next call fills in the real pixel width and height.
		DisplayMetrics metrics = new DisplayMetrics();

		//obtengo la resolucion real del telefono
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// This is the same layout that gets the start animation at the end of onCreate.
		LinearLayout main = (LinearLayout) findViewById(R.id.layoutJuegoMatchupAdvanced);
		// The params object is changed in place, so nothing takes effect until requestLayout runs.
		LayoutParams params = main.getLayoutParams();
		// The layout height is the screen height less the banner. For example, 1920 - 150 = 1770
		// px at density 3.
		params.height = metrics.heightPixels - VERTICALSHIFT;
		// Without this the layout keeps its inflated height until something else triggers a layout
		// pass.
		main.requestLayout();


		//creo las matrices de imagenes
		final int ROWS = 7, COLUMNS = 5;
		// All three arrays are indexed [row][column] and are sized rows first, while Board takes
		// columns first.
		ImageView[][] images = new ImageView[ROWS][COLUMNS]; //imagenes que darán la vuelta
		ImageView[][] tapas = new ImageView[ROWS][COLUMNS]; // imagenes de la parte de atrás del juego
		ViewAnimator[][] animations = new ViewAnimator[ROWS][COLUMNS]; //animaciones para cada imagen

		//doy valores a las tapas
		tapas[0][0] = (ImageView) findViewById(R.id.matchup_view11bAdvanced);
		// The two digits in each ID are row then column counting from 1, so
		// matchup_view25bAdvanced goes into tapas[1][4].
		tapas[0][1] = (ImageView) findViewById(R.id.matchup_view12bAdvanced);
		tapas[0][2] = (ImageView) findViewById(R.id.matchup_view13bAdvanced);
		tapas[0][3] = (ImageView) findViewById(R.id.matchup_view14bAdvanced);
		tapas[0][4] = (ImageView) findViewById(R.id.matchup_view15bAdvanced);

		tapas[1][0] = (ImageView) findViewById(R.id.matchup_view21bAdvanced);
		tapas[1][1] = (ImageView) findViewById(R.id.matchup_view22bAdvanced);
		tapas[1][2] = (ImageView) findViewById(R.id.matchup_view23bAdvanced);
		tapas[1][3] = (ImageView) findViewById(R.id.matchup_view24bAdvanced);
		tapas[1][4] = (ImageView) findViewById(R.id.matchup_view25bAdvanced);

		tapas[2][0] = (ImageView) findViewById(R.id.matchup_view31bAdvanced);
		tapas[2][1] = (ImageView) findViewById(R.id.matchup_view32bAdvanced);
		tapas[2][2] = (ImageView) findViewById(R.id.matchup_view33bAdvanced);
		tapas[2][3] = (ImageView) findViewById(R.id.matchup_view34bAdvanced);
		tapas[2][4] = (ImageView) findViewById(R.id.matchup_view35bAdvanced);

		tapas[3][0] = (ImageView) findViewById(R.id.matchup_view41bAdvanced);
		tapas[3][1] = (ImageView) findViewById(R.id.matchup_view42bAdvanced);
		tapas[3][2] = (ImageView) findViewById(R.id.matchup_view43bAdvanced);
		tapas[3][3] = (ImageView) findViewById(R.id.matchup_view44bAdvanced);
		tapas[3][4] = (ImageView) findViewById(R.id.matchup_view45bAdvanced);

		tapas[4][0] = (ImageView) findViewById(R.id.matchup_view51bAdvanced);
		tapas[4][1] = (ImageView) findViewById(R.id.matchup_view52bAdvanced);
		tapas[4][2] = (ImageView) findViewById(R.id.matchup_view53bAdvanced);
		tapas[4][3] = (ImageView) findViewById(R.id.matchup_view54bAdvanced);
		tapas[4][4] = (ImageView) findViewById(R.id.matchup_view55bAdvanced);
		
		tapas[5][0] = (ImageView) findViewById(R.id.matchup_view61bAdvanced);
		tapas[5][1] = (ImageView) findViewById(R.id.matchup_view62bAdvanced);
		tapas[5][2] = (ImageView) findViewById(R.id.matchup_view63bAdvanced);
		tapas[5][3] = (ImageView) findViewById(R.id.matchup_view64bAdvanced);
		tapas[5][4] = (ImageView) findViewById(R.id.matchup_view65bAdvanced);
		
		tapas[6][0] = (ImageView) findViewById(R.id.matchup_view71bAdvanced);
		tapas[6][1] = (ImageView) findViewById(R.id.matchup_view72bAdvanced);
		tapas[6][2] = (ImageView) findViewById(R.id.matchup_view73bAdvanced);
		tapas[6][3] = (ImageView) findViewById(R.id.matchup_view74bAdvanced);
		
		
		//y posteriormente las imagenes de atras
		images[0][0] = (ImageView) findViewById(R.id.matchup_view11aAdvanced);
		// The face images use the same digit scheme with an "a" suffix, so a cell's image and
		// cover share the same indexes.
		images[0][1] = (ImageView) findViewById(R.id.matchup_view12aAdvanced);
		images[0][2] = (ImageView) findViewById(R.id.matchup_view13aAdvanced);
		images[0][3] = (ImageView) findViewById(R.id.matchup_view14aAdvanced);
		images[0][4] = (ImageView) findViewById(R.id.matchup_view15aAdvanced);

		images[1][0] = (ImageView) findViewById(R.id.matchup_view21aAdvanced);
		images[1][1] = (ImageView) findViewById(R.id.matchup_view22aAdvanced);
		images[1][2] = (ImageView) findViewById(R.id.matchup_view23aAdvanced);
		images[1][3] = (ImageView) findViewById(R.id.matchup_view24aAdvanced);
		images[1][4] = (ImageView) findViewById(R.id.matchup_view25aAdvanced);

		images[2][0] = (ImageView) findViewById(R.id.matchup_view31aAdvanced);
		images[2][1] = (ImageView) findViewById(R.id.matchup_view32aAdvanced);
		images[2][2] = (ImageView) findViewById(R.id.matchup_view33aAdvanced);
		images[2][3] = (ImageView) findViewById(R.id.matchup_view34aAdvanced);
		images[2][4] = (ImageView) findViewById(R.id.matchup_view35aAdvanced);

		images[3][0] = (ImageView) findViewById(R.id.matchup_view41aAdvanced);
		images[3][1] = (ImageView) findViewById(R.id.matchup_view42aAdvanced);
		images[3][2] = (ImageView) findViewById(R.id.matchup_view43aAdvanced);
		images[3][3] = (ImageView) findViewById(R.id.matchup_view44aAdvanced);
		images[3][4] = (ImageView) findViewById(R.id.matchup_view45aAdvanced);

		images[4][0] = (ImageView) findViewById(R.id.matchup_view51aAdvanced);
		images[4][1] = (ImageView) findViewById(R.id.matchup_view52aAdvanced);
		images[4][2] = (ImageView) findViewById(R.id.matchup_view53aAdvanced);
		images[4][3] = (ImageView) findViewById(R.id.matchup_view54aAdvanced);
		images[4][4] = (ImageView) findViewById(R.id.matchup_view55aAdvanced);
		
		images[5][0] = (ImageView) findViewById(R.id.matchup_view61aAdvanced);
		images[5][1] = (ImageView) findViewById(R.id.matchup_view62aAdvanced);
		images[5][2] = (ImageView) findViewById(R.id.matchup_view63aAdvanced);
		images[5][3] = (ImageView) findViewById(R.id.matchup_view64aAdvanced);
		images[5][4] = (ImageView) findViewById(R.id.matchup_view65aAdvanced);

		images[6][0] = (ImageView) findViewById(R.id.matchup_view71aAdvanced);
		images[6][1] = (ImageView) findViewById(R.id.matchup_view72aAdvanced);
		images[6][2] = (ImageView) findViewById(R.id.matchup_view73aAdvanced);
		images[6][3] = (ImageView) findViewById(R.id.matchup_view74aAdvanced);
		
		//por ultimo las animaciones
		animations[0][0] = (ViewAnimator) findViewById(R.id.viewFlipper11Advanced);
		// The flipper at viewFlipperRCAdvanced holds the matching a and b views of row R and
		// column C, so Board can flip one cell by index.
		animations[0][1] = (ViewAnimator) findViewById(R.id.viewFlipper12Advanced);
		animations[0][2] = (ViewAnimator) findViewById(R.id.viewFlipper13Advanced);
		animations[0][3] = (ViewAnimator) findViewById(R.id.viewFlipper14Advanced);
		animations[0][4] = (ViewAnimator) findViewById(R.id.viewFlipper15Advanced);

		animations[1][0] = (ViewAnimator) findViewById(R.id.viewFlipper21Advanced);
		animations[1][1] = (ViewAnimator) findViewById(R.id.viewFlipper22Advanced);
		animations[1][2] = (ViewAnimator) findViewById(R.id.viewFlipper23Advanced);
		animations[1][3] = (ViewAnimator) findViewById(R.id.viewFlipper24Advanced);
		animations[1][4] = (ViewAnimator) findViewById(R.id.viewFlipper25Advanced);

		animations[2][0] = (ViewAnimator) findViewById(R.id.viewFlipper31Advanced);
		animations[2][1] = (ViewAnimator) findViewById(R.id.viewFlipper32Advanced);
		animations[2][2] = (ViewAnimator) findViewById(R.id.viewFlipper33Advanced);
		animations[2][3] = (ViewAnimator) findViewById(R.id.viewFlipper34Advanced);
		animations[2][4] = (ViewAnimator) findViewById(R.id.viewFlipper35Advanced);

		animations[3][0] = (ViewAnimator) findViewById(R.id.viewFlipper41Advanced);
		animations[3][1] = (ViewAnimator) findViewById(R.id.viewFlipper42Advanced);
		animations[3][2] = (ViewAnimator) findViewById(R.id.viewFlipper43Advanced);
		animations[3][3] = (ViewAnimator) findViewById(R.id.viewFlipper44Advanced);
		animations[3][4] = (ViewAnimator) findViewById(R.id.viewFlipper45Advanced);

		animations[4][0] = (ViewAnimator) findViewById(R.id.viewFlipper51Advanced);
		animations[4][1] = (ViewAnimator) findViewById(R.id.viewFlipper52Advanced);
		animations[4][2] = (ViewAnimator) findViewById(R.id.viewFlipper53Advanced);
		animations[4][3] = (ViewAnimator) findViewById(R.id.viewFlipper54Advanced);
		animations[4][4] = (ViewAnimator) findViewById(R.id.viewFlipper55Advanced);
		
		animations[5][0] = (ViewAnimator) findViewById(R.id.viewFlipper61Advanced);
		animations[5][1] = (ViewAnimator) findViewById(R.id.viewFlipper62Advanced);
		animations[5][2] = (ViewAnimator) findViewById(R.id.viewFlipper63Advanced);
		animations[5][3] = (ViewAnimator) findViewById(R.id.viewFlipper64Advanced);
		animations[5][4] = (ViewAnimator) findViewById(R.id.viewFlipper65Advanced);
		
		animations[6][0] = (ViewAnimator) findViewById(R.id.viewFlipper71Advanced);
		animations[6][1] = (ViewAnimator) findViewById(R.id.viewFlipper72Advanced);
		animations[6][2] = (ViewAnimator) findViewById(R.id.viewFlipper73Advanced);
		animations[6][3] = (ViewAnimator) findViewById(R.id.viewFlipper74Advanced);

		
		// Create game board, cell spacing is the screen width divided by 48
		final int OFFSET_X = metrics.widthPixels/48;

		// Argument order is columns, then rows, then width, then height. Board receives the
		// partially filled arrays as they are.
		board = new Board(getBaseContext(), COLUMNS, ROWS, metrics.widthPixels,(metrics.heightPixels - VERTICALSHIFT),OFFSET_X,
				images, tapas, animations, this, mode, sound, theme);

		// Runs after Board is created; the banner goes into the advanced layout's own container,
		// in the space that VERTICALSHIFT took off the game layout when mostrarAnuncios is true.
		initAds(BaseGameActivity.mostrarAnuncios, true, (LinearLayout) findViewById(R.id.LinearLayoutAnuncioAdvanced));


		// Cargar el juego
		Animation animationSlide = AnimationUtils.loadAnimation(this, R.anim.alpha);
		// Rewinds the freshly loaded animation so it starts from its first frame.
		animationSlide.reset();
		LinearLayout l;
		// Looked up again by ID; it is the same view as main above.
		l = (LinearLayout) findViewById(R.id.layoutJuegoMatchupAdvanced);

		// Drops any animation already attached to the layout so that only the alpha animation
		// plays.
		l.clearAnimation();
		l.startAnimation(animationSlide);

	}

	// Destruir los eventos realizados
	@Override
	public final void onDestroy() {
		// The root view ID is specific to the advanced layout; MatchupActivity passes frameLayout1
		// instead, so the ID must change if the layout file's root ID changes.
		if (board!=null) board.release(findViewById(R.id.frameLayout1AdvancedMatchup));

		// adManager is only used when set, so a run where initAds left it null still closes
		// cleanly.
		if (this.adManager != null) {
			this.adManager.destroy();
		}

		// Called last so the board and the ads are torn down while the activity is still fully
		// alive.
		super.onDestroy();
	}

	// Pausar el anuncio
	@Override
	public final void onPause()
	{
		// Ads pause before the base class pauses, which is the reverse of the order used in
		// onResume.
		if (this.adManager != null) {
			this.adManager.pause();
		}

		super.onPause();
	}

	// Iniciar el anuncio
	@Override
	public final void onResume() {
		// The base class resumes first, and only then do the ads restart.
		super.onResume();
		if (this.adManager != null) {
			this.adManager.resume();
		}
	}
}
