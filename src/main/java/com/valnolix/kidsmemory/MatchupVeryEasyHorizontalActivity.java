/*
 * Shows the landscape very easy matchup board, three columns by two rows. onCreate locks landscape
 * and full screen, inflates the horizontal layout, and reads the sound and theme extras. It then
 * sets the game area to the screen height minus the banner, collects the six views of each kind
 * into [row][column] arrays, and builds a Board from them. The lifecycle overrides forward pause,
 * resume and destroy to the inherited adManager, with the board released first on destroy.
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

public class MatchupVeryEasyHorizontalActivity extends BaseGameActivity{

	/**
	 * Difficulty tag passed unchanged to the Board constructor.
	 */
	public final String dificultad= "VERYEASY";
	public int numTema=0;
	public boolean conSonido=true;
	
	/**
	 * Null until the constructor call in onCreate succeeds, hence the check in onDestroy.
	 */
	public Board tablero;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		//Poner el juego en pantalla completa: QUITAR TITLE BAR y BAR DE ARRIBA
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		// Placed after the window feature and flag calls, which must happen before content is
		// added.
		setContentView(R.layout.matchup_main_hor_very_easy);
		
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null)
		{
			// Without these keys the defaults stay sound on and theme 0.
			conSonido=bundle.getBoolean("SONIDO",true);
			numTema=bundle.getInt("tema",0);
		}
		
		float scaledDensity=getResources().getDisplayMetrics().density;
		  
		DisplayMetrics outMetrics = new DisplayMetrics ();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		
		int screenHeight=outMetrics.heightPixels;
		
		// 50 dp of banner in pixels when ads are shown, else 0; e.g. density 2.0 gives 100 px, so
		// a 1080 px tall landscape screen leaves 980 px.
		int ads=BaseGameActivity.mostrarAnuncios ? (int) (50 * scaledDensity) : 0;
		screenHeight=screenHeight-ads;

		LinearLayout layoutJuego = (LinearLayout) findViewById(R.id.layoutJuegoMatchupVeryEasyh);
		layoutJuego.getLayoutParams().height=screenHeight;
		layoutJuego.requestLayout();
		
		// Three columns and two rows here, the transpose of the portrait screen; arrays are
		// [y][x], so [row][column].
		int x=3, y=2;
		
		// Based on the height, the short side in landscape, e.g. 1080 / 32 = 33 px.
		int tamCarta=outMetrics.heightPixels / 32;
		
		ImageView[][] cara2= new ImageView[y][x];
		ImageView[][] cara= new ImageView[y][x];
	    ViewAnimator[][] viewFlipper= new ViewAnimator[y][x];
	    
	    
	    //Flipper
	    cara[0][0] = (ImageView)findViewById(R.id.matchup_view11bVeryEasyh);
	    cara[0][1] = (ImageView)findViewById(R.id.matchup_view12bVeryEasyh);
	    cara[0][2] = (ImageView)findViewById(R.id.matchup_view13bVeryEasyh);
	    cara[1][0] = (ImageView)findViewById(R.id.matchup_view21bVeryEasyh);
	    cara[1][1] = (ImageView)findViewById(R.id.matchup_view22bVeryEasyh);
	    cara[1][2] = (ImageView)findViewById(R.id.matchup_view23bVeryEasyh);
	    
	    cara2[0][0] = (ImageView)findViewById(R.id.matchup_view11aVeryEasyh);
	    cara2[0][1] = (ImageView)findViewById(R.id.matchup_view12aVeryEasyh);
	    cara2[0][2] = (ImageView)findViewById(R.id.matchup_view13aVeryEasyh);
	    cara2[1][0] = (ImageView)findViewById(R.id.matchup_view21aVeryEasyh);
	    cara2[1][1] = (ImageView)findViewById(R.id.matchup_view22aVeryEasyh);
	    cara2[1][2] = (ImageView)findViewById(R.id.matchup_view23aVeryEasyh);

	    viewFlipper[0][0] = (ViewAnimator)findViewById(R.id.viewFlipper11VeryEasyh);
	    viewFlipper[0][1] = (ViewAnimator)findViewById(R.id.viewFlipper12VeryEasyh);
	    viewFlipper[0][2] = (ViewAnimator)findViewById(R.id.viewFlipper13VeryEasyh);
	    viewFlipper[1][0] = (ViewAnimator)findViewById(R.id.viewFlipper21VeryEasyh);
	    viewFlipper[1][1] = (ViewAnimator)findViewById(R.id.viewFlipper22VeryEasyh);
	    viewFlipper[1][2] = (ViewAnimator)findViewById(R.id.viewFlipper23VeryEasyh);
		
		
		// The second initAds argument below is false here, where the portrait screen passes true.
		tablero = new Board(getBaseContext(), x, y, 
				outMetrics.widthPixels, 
				outMetrics.heightPixels-ads, tamCarta, cara2, cara, viewFlipper, 
				MatchupVeryEasyHorizontalActivity.this, dificultad, conSonido, numTema);
		
		
		//Pone el banner
		initAds(BaseGameActivity.mostrarAnuncios, false, 
				(LinearLayout) findViewById(R.id.LinearLayoutAnuncioVeryEasyh));
		
		
        // Fades the game area in; any animation already on the layout is cleared first.
        Animation animation=AnimationUtils.loadAnimation(this, R.anim.alpha); 
        animation.reset();
        layoutJuego=(LinearLayout) findViewById(R.id.layoutJuegoMatchupVeryEasyh); 
        layoutJuego.clearAnimation(); 
        layoutJuego.startAnimation(animation);
	}
	
	
	@Override
	public void onDestroy() {
		if (tablero != null)
			tablero.release(findViewById(R.id.frameLayout1VeryEasyhMatchup));
		
		if (adManager != null)
			adManager.destroy();
		
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Ads are paused before the superclass pause, and resumed only after the superclass
		// resume.
		if (adManager != null)
			adManager.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adManager != null)
			adManager.resume();
	}
}
