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
 * Portrait-only memory game on a 5-row by 4-column grid. The board, ads and fade-in animation are
 * all set up in onCreate.
 */
public class MatchupActivity extends BaseGameActivity {

	/**
	 * Passed to Board to select the normal game rules. MatchupAdvancedActivity passes
	 * "ADVANCED" instead.
	 */
	public final String mode = "NORMAL"; //modo del juego
	public Board board; //campo del juego
	public int theme = 0; //tema por defecto del juego
	public boolean sound = true; //idicador si va a existir sonido

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation is fixed to portrait because the board is sized once from the screen metrics
		// read below and is never resized.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// hide titles and flags for full screen
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The title feature must be requested before setContentView, or Android throws an
		// exception.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.matchup_main);

		//leo los datos del sonido y del tema preferido por el usuario
		Bundle extras = getIntent().getExtras();
		// With no extras, the field defaults stay in effect: sound on, theme 0.
		if (extras != null){
			sound = extras.getBoolean("SONIDO", true);
			theme = extras.getInt("tema", 0);
		}	

		// Escala de la resolucion de la pantalla
		float scale = super.getResources().getDisplayMetrics().density;

		// space the banner takes below the game layout when initAds shows it
		final int  VERTICALSHIFT = BaseGameActivity.mostrarAnuncios ? (int) (50 * scale) : 0;

		// The default display's metrics give the full screen size in pixels. Both the layout
		// height and the board size are computed from them.
		DisplayMetrics metrics = new DisplayMetrics();

		//obtengo la resolucion real del telefono
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		LinearLayout main = (LinearLayout) findViewById(R.id.layoutJuegoMatchup);
		LayoutParams params = main.getLayoutParams();
		// The layout takes the screen height less the banner. For example, 1280 - 100 = 1180 px
		// at density 2.
		params.height = metrics.heightPixels - VERTICALSHIFT;
        main.requestLayout();


		//creo las matrices de imagenes
		final int ROWS = 5, COLUMNS = 4;
		// The three arrays are indexed [row][column]. The ids are numbered row then column,
		// starting at 1, so matchup_view23a goes in [1][2]. All 20 cells must be filled for each
		// array.
		ImageView[][] imagenes = new ImageView[ROWS][COLUMNS]; //imagenes que darán la vuelta
		ImageView[][] tapas = new ImageView[ROWS][COLUMNS]; // imagenes de la parte de atrás del juego
		ViewAnimator[][] animations = new ViewAnimator[ROWS][COLUMNS]; //animaciones para cada imagen

		//doy valores a las tapas
		tapas[0][0] = (ImageView) findViewById(R.id.matchup_view11b);
		tapas[0][1] = (ImageView) findViewById(R.id.matchup_view12b);
		tapas[0][2] = (ImageView) findViewById(R.id.matchup_view13b);
		tapas[0][3] = (ImageView) findViewById(R.id.matchup_view14b);

		tapas[1][0] = (ImageView) findViewById(R.id.matchup_view21b);
		tapas[1][1] = (ImageView) findViewById(R.id.matchup_view22b);
		tapas[1][2] = (ImageView) findViewById(R.id.matchup_view23b);
		tapas[1][3] = (ImageView) findViewById(R.id.matchup_view24b);

		tapas[2][0] = (ImageView) findViewById(R.id.matchup_view31b);
		tapas[2][1] = (ImageView) findViewById(R.id.matchup_view32b);
		tapas[2][2] = (ImageView) findViewById(R.id.matchup_view33b);
		tapas[2][3] = (ImageView) findViewById(R.id.matchup_view34b);

		tapas[3][0] = (ImageView) findViewById(R.id.matchup_view41b);
		tapas[3][1] = (ImageView) findViewById(R.id.matchup_view42b);
		tapas[3][2] = (ImageView) findViewById(R.id.matchup_view43b);
		tapas[3][3] = (ImageView) findViewById(R.id.matchup_view44b);
		
		tapas[4][0] = (ImageView) findViewById(R.id.matchup_view51b);
		tapas[4][1] = (ImageView) findViewById(R.id.matchup_view52b);
		tapas[4][2] = (ImageView) findViewById(R.id.matchup_view53b);
		tapas[4][3] = (ImageView) findViewById(R.id.matchup_view54b);

		//y posteriormente las imagenes de atras
		imagenes[0][0] = (ImageView) findViewById(R.id.matchup_view11a);
		imagenes[0][1] = (ImageView) findViewById(R.id.matchup_view12a);
		imagenes[0][2] = (ImageView) findViewById(R.id.matchup_view13a);
		imagenes[0][3] = (ImageView) findViewById(R.id.matchup_view14a);

		imagenes[1][0] = (ImageView) findViewById(R.id.matchup_view21a);
		imagenes[1][1] = (ImageView) findViewById(R.id.matchup_view22a);
		imagenes[1][2] = (ImageView) findViewById(R.id.matchup_view23a);
		imagenes[1][3] = (ImageView) findViewById(R.id.matchup_view24a);

		imagenes[2][0] = (ImageView) findViewById(R.id.matchup_view31a);
		imagenes[2][1] = (ImageView) findViewById(R.id.matchup_view32a);
		imagenes[2][2] = (ImageView) findViewById(R.id.matchup_view33a);
		imagenes[2][3] = (ImageView) findViewById(R.id.matchup_view34a);

		imagenes[3][0] = (ImageView) findViewById(R.id.matchup_view41a);
		imagenes[3][1] = (ImageView) findViewById(R.id.matchup_view42a);
		imagenes[3][2] = (ImageView) findViewById(R.id.matchup_view43a);
		imagenes[3][3] = (ImageView) findViewById(R.id.matchup_view44a);
		
		imagenes[4][0] = (ImageView) findViewById(R.id.matchup_view51a);
		imagenes[4][1] = (ImageView) findViewById(R.id.matchup_view52a);
		imagenes[4][2] = (ImageView) findViewById(R.id.matchup_view53a);
		imagenes[4][3] = (ImageView) findViewById(R.id.matchup_view54a);

		//por ultimo las animaciones
		animations[0][0] = (ViewAnimator) findViewById(R.id.viewFlipper11);
		animations[0][1] = (ViewAnimator) findViewById(R.id.viewFlipper12);
		animations[0][2] = (ViewAnimator) findViewById(R.id.viewFlipper13);
		animations[0][3] = (ViewAnimator) findViewById(R.id.viewFlipper14);

		animations[1][0] = (ViewAnimator) findViewById(R.id.viewFlipper21);
		animations[1][1] = (ViewAnimator) findViewById(R.id.viewFlipper22);
		animations[1][2] = (ViewAnimator) findViewById(R.id.viewFlipper23);
		animations[1][3] = (ViewAnimator) findViewById(R.id.viewFlipper24);

		animations[2][0] = (ViewAnimator) findViewById(R.id.viewFlipper31);
		animations[2][1] = (ViewAnimator) findViewById(R.id.viewFlipper32);
		animations[2][2] = (ViewAnimator) findViewById(R.id.viewFlipper33);
		animations[2][3] = (ViewAnimator) findViewById(R.id.viewFlipper34);

		animations[3][0] = (ViewAnimator) findViewById(R.id.viewFlipper41);
		animations[3][1] = (ViewAnimator) findViewById(R.id.viewFlipper42);
		animations[3][2] = (ViewAnimator) findViewById(R.id.viewFlipper43);
		animations[3][3] = (ViewAnimator) findViewById(R.id.viewFlipper44);
		
		animations[4][0] = (ViewAnimator) findViewById(R.id.viewFlipper51);
		animations[4][1] = (ViewAnimator) findViewById(R.id.viewFlipper52);
		animations[4][2] = (ViewAnimator) findViewById(R.id.viewFlipper53);
		animations[4][3] = (ViewAnimator) findViewById(R.id.viewFlipper54);
		
		// por ultimo creo mi board, el espacio que ocupa la celda el la medida de la pantalla dividida por 32
		final int OFFSET_X = metrics.widthPixels/32;

		// COLUMNS is passed before ROWS, the reverse of the array dimension order. The height
		// passed here must match the layout height set above.
		board = new Board(getBaseContext(), COLUMNS, ROWS, metrics.widthPixels,
				(metrics.heightPixels - VERTICALSHIFT),
				OFFSET_X, imagenes, tapas, animations, this, mode, sound, theme);

		// Ads go into their own layout. adManager is checked for null in the lifecycle methods
		// below.
		initAds(BaseGameActivity.mostrarAnuncios, true, (LinearLayout) findViewById(R.id.LinearLayoutAnuncioNormal));

		// Cargar el juego
		Animation animationSlide = AnimationUtils.loadAnimation(this, R.anim.alpha);
		// Resetting and clearing first makes the fade start from the beginning even if an
		// animation is already attached.
		animationSlide.reset();
		LinearLayout l;
		l = (LinearLayout) findViewById(R.id.layoutJuegoMatchup);

		l.clearAnimation();
		l.startAnimation(animationSlide);

	}

	// Destruir los eventos realizados
	@Override
	public final void onDestroy() {
		// board can be null if onCreate failed before it was assigned. The board is released
		// before the ads are torn down and before super.onDestroy.
		if (board!=null) board.release(findViewById(R.id.frameLayout1));

		if (this.adManager != null) {
			this.adManager.destroy();
		}

		super.onDestroy();
	}

	// Pausar el anuncio
	@Override
	public final void onPause()
	{
		// Ads are paused before super.onPause, and resumed after super.onResume, so they only run
		// between the two calls.
		if (this.adManager != null) {
			this.adManager.pause();
		}

		super.onPause();
	}


	// Iniciar el anuncio
	@Override
	public final void onResume() {
		// super.onResume runs first so the activity is resumed before ads restart.
		super.onResume();
		if (this.adManager != null) {
			this.adManager.resume();
		}
	}
}
