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
 * Landscape 3-row by 4-column matchup board at the "easy" level. Builds the card view grids, hands
 * them to Board and forwards the ad lifecycle.
 */
public class MatchupEasyHorizontalActivity extends BaseGameActivity {
	
	public Board game;
	public final String difficulty = "easy";
	public int theme = 0;
	public boolean soundEnabled = true;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		//Forzamos que se ejecute en horizontal
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				
		//Ocultamos el título y la barra de estado
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features must be requested before setContentView, or the platform throws.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
				
		setContentView(R.layout.matchup_main_hor_easy);
		
		//Obtenemos los datos pasados desde otra actividad		
		Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	// A missing extra keeps the field's default: sound on, and theme 0.
        	soundEnabled = extras.getBoolean("SONIDO", true); 
        	theme = extras.getInt("tema", 0);
        }
        
        float density = getResources().getDisplayMetrics().density;
        int adHeight = BaseGameActivity.mostrarAnuncios ? (int) (50 * density) : 0;
        
        /*
         * Obtenemos el tamaño de la pantalla
         */
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		//La layout de juego ocupará todo el layout excepto lo que ocupa el anuncio
		LinearLayout layoutJuego = (LinearLayout)findViewById(R.id.layoutJuegoMatchupeasyh);
        // adHeight leaves the banner's 50dp free below the game layout when initAds shows it. The
        // same value must also be subtracted in the Board call so both heights agree.
        layoutJuego.getLayoutParams().height = metrics.heightPixels - adHeight;
        layoutJuego.requestLayout();
		
		/*
		 * Obtenemos los ImageView de la vista y los asociamos
		 */
		ImageView[][] vistaA = new ImageView[3][4];
		ImageView[][] vistaB = new ImageView[3][4];
		
		ViewAnimator[][] viewFlipper = new ViewAnimator[3][4];
		
		// Column index 3 is filled after columns 0 to 2 of every row. The order does not matter,
		// as long as all twelve cells of each array are set before Board is built.
		vistaB[0][0] = (ImageView)findViewById(R.id.matchup_view11beasyh);		
		vistaB[0][1] = (ImageView)findViewById(R.id.matchup_view12beasyh);
		vistaB[0][2] = (ImageView)findViewById(R.id.matchup_view13beasyh);
		
		vistaB[1][0] = (ImageView)findViewById(R.id.matchup_view21beasyh);
		vistaB[1][1] = (ImageView)findViewById(R.id.matchup_view22beasyh);
		vistaB[1][2] = (ImageView)findViewById(R.id.matchup_view23beasyh);
		
		vistaB[2][0] = (ImageView)findViewById(R.id.matchup_view31beasyh);
		vistaB[2][1] = (ImageView)findViewById(R.id.matchup_view32beasyh);
		vistaB[2][2] = (ImageView)findViewById(R.id.matchup_view33beasyh);
		
		vistaB[0][3] = (ImageView)findViewById(R.id.matchup_view14beasyh);
		vistaB[1][3] = (ImageView)findViewById(R.id.matchup_view24beasyh);
		vistaB[2][3] = (ImageView)findViewById(R.id.matchup_view34beasyh);
		
		//a
		
		vistaA[0][0] = (ImageView)findViewById(R.id.matchup_view11aeasyh);		
		vistaA[0][1] = (ImageView)findViewById(R.id.matchup_view12aeasyh);
		vistaA[0][2] = (ImageView)findViewById(R.id.matchup_view13aeasyh);
			
		vistaA[1][0] = (ImageView)findViewById(R.id.matchup_view21aeasyh);
		vistaA[1][1] = (ImageView)findViewById(R.id.matchup_view22aeasyh);
		vistaA[1][2] = (ImageView)findViewById(R.id.matchup_view23aeasyh);
		
		vistaA[2][0] = (ImageView)findViewById(R.id.matchup_view31aeasyh);
		vistaA[2][1] = (ImageView)findViewById(R.id.matchup_view32aeasyh);
		vistaA[2][2] = (ImageView)findViewById(R.id.matchup_view33aeasyh);
		
		vistaA[0][3] = (ImageView)findViewById(R.id.matchup_view14aeasyh);
		vistaA[1][3] = (ImageView)findViewById(R.id.matchup_view24aeasyh);
		vistaA[2][3] = (ImageView)findViewById(R.id.matchup_view34aeasyh);
		
		//card animators
		
		viewFlipper[0][0] = (ViewAnimator)findViewById(R.id.viewFlipper11easyh);		
		viewFlipper[0][1] = (ViewAnimator)findViewById(R.id.viewFlipper12easyh);
		viewFlipper[0][2] = (ViewAnimator)findViewById(R.id.viewFlipper13easyh);
		
		viewFlipper[1][0] = (ViewAnimator)findViewById(R.id.viewFlipper21easyh);		
		viewFlipper[1][1] = (ViewAnimator)findViewById(R.id.viewFlipper22easyh);
		viewFlipper[1][2] = (ViewAnimator)findViewById(R.id.viewFlipper23easyh);
		
		viewFlipper[2][0] = (ViewAnimator)findViewById(R.id.viewFlipper31easyh);		
		viewFlipper[2][1] = (ViewAnimator)findViewById(R.id.viewFlipper32easyh);
		viewFlipper[2][2] = (ViewAnimator)findViewById(R.id.viewFlipper33easyh);
		
		viewFlipper[0][3] = (ViewAnimator)findViewById(R.id.viewFlipper14easyh);
		viewFlipper[1][3] = (ViewAnimator)findViewById(R.id.viewFlipper24easyh);
		viewFlipper[2][3] = (ViewAnimator)findViewById(R.id.viewFlipper34easyh);
				
		//Separación entre cartas
		int spacing = metrics.heightPixels/32;
		
		// Arguments 4 and 3 are passed before width and height, while the arrays are indexed
		// [row][column] as [3][4], so 4 is the column count and 3 the row count. Changing the grid
		// shape means changing both the array sizes and these two numbers.
		game = new Board(getBaseContext(), 4, 3, metrics.widthPixels, metrics.heightPixels - adHeight , spacing, vistaA, vistaB, viewFlipper, this, difficulty, soundEnabled, theme);
		//activamos el anuncio de abajo
				
		initAds(BaseGameActivity.mostrarAnuncios, false, (LinearLayout)findViewById(R.id.LinearLayoutAnuncioeasyh));
		
		// Fades the whole game layout in once the board is set up.
		final Animation an = AnimationUtils.loadAnimation(this, R.anim.alpha);		
	    an.reset();
	    LinearLayout l=(LinearLayout) findViewById(R.id.layoutJuegoMatchupeasyh);
	    l.clearAnimation();
	    l.startAnimation(an);		
	}
	
	@Override
	public final void onDestroy() {

		// game is null if onCreate failed before the board was built. Views are released before
		// the ad and before super.onDestroy.
		if(game != null)
			game.release(findViewById(R.id.frameLayout1easyhMatchup));
		
		if (adManager != null) { adManager.destroy();} 
		
	    super.onDestroy();
	}
	
	@Override
	public final void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so it runs only
        // while the activity is in the foreground.
        if (adManager != null) { adManager.pause(); }
        super.onPause();
	}
	
	@Override
	public final void onResume() {
	    super.onResume();
	    if (adManager != null) { adManager.resume();}
	}
	
}
