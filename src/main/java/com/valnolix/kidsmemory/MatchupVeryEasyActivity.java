/*
 * Shows the portrait very easy matchup board, a grid of two columns by three rows. onCreate sets
 * orientation and full screen before inflating the layout, reads the sound and theme extras, and
 * shrinks the game area by the banner height. It then gathers the six views of each kind into
 * [row][column] arrays and hands them, with the screen size, to a new Board. The lifecycle methods
 * pass pause, resume and destroy on to the inherited adManager, and onDestroy releases the board
 * first.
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

public class MatchupVeryEasyActivity extends BaseGameActivity{

	public final String dificultad= "VERYEASY";
	/**
	 * Theme number and sound switch keep these defaults unless the launching intent carries
	 * extras.
	 */
	public int numTema=0;
	public boolean conSonido=true;
	
	/**
	 * Kept so onDestroy can release it; it stays null if onCreate stops before the Board is built.
	 */
	public Board tablero;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		//Quita la barra de titulo y pone pantalla completa
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Window features must be requested before any content is set, so setContentView comes
		// after the title and full-screen calls.
		setContentView(R.layout.matchup_main_very_easy);
		
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null)
		{
			// Missing keys fall back to sound on and theme 0.
			conSonido=bundle.getBoolean("SONIDO",true);
			numTema=bundle.getInt("tema",0);
		}
		
		float scaledDensity=getResources().getDisplayMetrics().density;
		  
		DisplayMetrics outMetrics = new DisplayMetrics ();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		  
		int screenHeight=outMetrics.heightPixels;
		
		// The banner takes 50 dp converted to pixels, e.g. density 3.0 gives 150 px, so a 1920 px
		// tall screen leaves 1770 px for the game.
		int advalto=BaseGameActivity.mostrarAnuncios ? (int) (50 * scaledDensity) : 0;
		screenHeight=screenHeight-advalto;

		LinearLayout layoutJuego = (LinearLayout) findViewById(R.id.layoutJuegoMatchupVeryEasy);
		layoutJuego.getLayoutParams().height=screenHeight;
		layoutJuego.requestLayout();
		
		// x is the column count and y the row count; the arrays below are sized [y][x], so they
		// are indexed [row][column].
		int x=2, y=3;
		
		// The card size unit is a thirty-second of the screen width, e.g. 1080 / 32 = 33 px.
		int tamCarta=outMetrics.widthPixels / 32;
		
		ImageView[][] cara2= new ImageView[y][x];
		ImageView[][] cara= new ImageView[y][x];
	    ViewAnimator[][] viewFlipper= new ViewAnimator[y][x];
	    
	    
	    //Flipper
	    cara[0][0] = (ImageView)findViewById(R.id.matchup_view11bVeryEasy);
	    cara[0][1] = (ImageView)findViewById(R.id.matchup_view12bVeryEasy);
	    cara[1][0] = (ImageView)findViewById(R.id.matchup_view21bVeryEasy);
	    cara[1][1] = (ImageView)findViewById(R.id.matchup_view22bVeryEasy);
	    cara[2][0] = (ImageView)findViewById(R.id.matchup_view31bVeryEasy);
	    cara[2][1] = (ImageView)findViewById(R.id.matchup_view32bVeryEasy);
	    
	    cara2[0][0] = (ImageView)findViewById(R.id.matchup_view11aVeryEasy);
	    cara2[0][1] = (ImageView)findViewById(R.id.matchup_view12aVeryEasy);
	    cara2[1][0] = (ImageView)findViewById(R.id.matchup_view21aVeryEasy);
	    cara2[1][1] = (ImageView)findViewById(R.id.matchup_view22aVeryEasy);
	    cara2[2][0] = (ImageView)findViewById(R.id.matchup_view31aVeryEasy);
	    cara2[2][1] = (ImageView)findViewById(R.id.matchup_view32aVeryEasy);

	    viewFlipper[0][0] = (ViewAnimator)findViewById(R.id.viewFlipper11VeryEasy);
	    viewFlipper[0][1] = (ViewAnimator)findViewById(R.id.viewFlipper12VeryEasy);
	    viewFlipper[1][0] = (ViewAnimator)findViewById(R.id.viewFlipper21VeryEasy);
	    viewFlipper[1][1] = (ViewAnimator)findViewById(R.id.viewFlipper22VeryEasy);
	    viewFlipper[2][0] = (ViewAnimator)findViewById(R.id.viewFlipper31VeryEasy);
	    viewFlipper[2][1] = (ViewAnimator)findViewById(R.id.viewFlipper32VeryEasy);
		
		// Board gets the same height without the banner that the game layout was given above.
		tablero = new Board(getBaseContext(), x, y, 
				outMetrics.widthPixels, 
				outMetrics.heightPixels-advalto, tamCarta, cara2, cara, viewFlipper, 
				MatchupVeryEasyActivity.this, dificultad, conSonido, numTema);
		

		//Pone el banner
		initAds(BaseGameActivity.mostrarAnuncios, true, 
				(LinearLayout) findViewById(R.id.LinearLayoutAnuncioVeryEasy));
		
		
        // Fade-in of the game area; clearAnimation stops any animation already running on the
        // layout before this one starts.
        Animation animation=AnimationUtils.loadAnimation(this, R.anim.alpha); 
        animation.reset();
        layoutJuego=(LinearLayout) findViewById(R.id.layoutJuegoMatchupVeryEasy); 
        layoutJuego.clearAnimation(); 
        layoutJuego.startAnimation(animation);
	}
	
	
	@Override
	public void onDestroy() {
		// The board is released before the ads are torn down and before the superclass finishes
		// destroying the activity.
		if (tablero != null)
			tablero.release(findViewById(R.id.frameLayout1VeryeasyMatchup));
		
		if (adManager != null)
			adManager.destroy();
		
		super.onDestroy();
	}

	@Override
	public void onPause() {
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
