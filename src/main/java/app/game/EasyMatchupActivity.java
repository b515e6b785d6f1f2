/*
 * Runs the portrait easy memory game. onCreate locks portrait fullscreen, reads sound and theme
 * from the intent extras, and sizes the game layout to the screen less a 50dp banner. It then
 * gathers a 4-by-3 grid of tile views and flippers and hands them to a Board, adds and loads a
 * banner ad, and fades the layout in. onPause and onResume forward to the banner, and onDestroy
 * releases the board and destroys the banner. Both fields stay null until onCreate reaches them,
 * hence the null checks in every lifecycle method.
 */
package app.game;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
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

public class EasyMatchupActivity extends AdActivity { 

	private Board board; //Tablero
    private AdBanner adView;
    /**
     * Passed unchanged to Board as the level; nothing in this activity changes it.
     */
    private String difficulty = "EASY";
    /**
     * These defaults hold when the activity starts without extras.
     */
    private boolean soundOn = true;
    private int theme = 0;

	@Override
	public void onPause() {
	    // The banner is paused before super.onPause and resumed only after super.onResume, so it
	    // is active only inside the foreground span of the lifecycle.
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

	@Override
    public void onCreate(Bundle icicle) {
	    super.onCreate(icicle);
	    
	  //1. Definimos la orientación vertical (portrait) y fullscreen sin título antes de que se cargue el layout 
	  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);		    	
	  // requestWindowFeature must run before setContentView, because Android throws once content
	  // has been set; this is why the layout is inflated last in this step.
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	  	   		     WindowManager.LayoutParams.FLAG_FULLSCREEN);
	  setContentView(R.layout.matchup_main_easy); 

	  // 2. Recibir el valor de las señales del intent que nos llama
      Bundle bundle = getIntent().getExtras();
        
      if(bundle != null) {
      	  	// getBoolean and getInt return the given defaults when a key is absent, so a caller
      	  	// may send either extra alone.
      	  	soundOn = bundle.getBoolean("SONIDO", true);
      	  	theme= bundle.getInt("tema", 0);
      }  
      
	  //3. Definir las MEDIDAS (pixels) de la pantalla (width,height,density)
      Resources r = this.getResources();        
      // The density sizes the banner's 50dp; Board gets raw pixel sizes only.
      float scaleTablero = r.getDisplayMetrics().density;
      		int screenWidth;
      		int screenHeight; 
      		DisplayMetrics metrics = new DisplayMetrics();
      		getWindowManager().getDefaultDisplay().getMetrics(metrics);

      		// Reserves the banner's 50dp in pixels, truncated by the int cast: at density 1.5 on a
      		// 1280-pixel display that is 75, leaving 1205; at density 1.33 the 66.5 becomes 66.
      		screenHeight = metrics.heightPixels - (int) (50 * scaleTablero);
      		screenWidth = metrics.widthPixels;
      		LinearLayout lin = (LinearLayout) findViewById(R.id.layoutJuegoMatchupEasy);
      		// The game layout is forced to the display height in pixels less the banner, so the
      		// board fills the screen above it whatever the XML height is.
      		lin.getLayoutParams().height = screenHeight;
      		// Changing LayoutParams.height in place does not by itself start a new layout pass, so
      		// requestLayout is needed for the new height to apply.
      		lin.requestLayout();
       
     //4. Crear el tablero (Rows x Columns)         
	       int rows = 4;
	       int columns = 3;
	       // All three arrays are indexed [row][column], while Board is given columns before rows
	       // below, so both counts must match these dimensions.
	       ImageView[][] tileImages = new ImageView[rows][columns];
	       ImageView[][] tileImages2 = new ImageView[rows][columns];
	       ViewAnimator[][] vas = new ViewAnimator[rows][columns];
	 
  		//Asignamos los elementos de la interfaz a estas variables
	
  		tileImages2[0][0] = (ImageView) findViewById(R.id.matchup_view11bEasy);
  		tileImages2[0][1] = (ImageView) findViewById(R.id.matchup_view12bEasy);
  		tileImages2[0][2] = (ImageView) findViewById(R.id.matchup_view13bEasy);

  		tileImages2[1][0] = (ImageView) findViewById(R.id.matchup_view21bEasy);
  		tileImages2[1][1] = (ImageView) findViewById(R.id.matchup_view22bEasy);
  		tileImages2[1][2] = (ImageView) findViewById(R.id.matchup_view23bEasy);

  		tileImages2[2][0] = (ImageView) findViewById(R.id.matchup_view31bEasy);
  		tileImages2[2][1] = (ImageView) findViewById(R.id.matchup_view32bEasy);
  		tileImages2[2][2] = (ImageView) findViewById(R.id.matchup_view33bEasy);
 
  		tileImages2[3][0] = (ImageView) findViewById(R.id.matchup_view41bEasy);
  		tileImages2[3][1] = (ImageView) findViewById(R.id.matchup_view42bEasy);
  		tileImages2[3][2] = (ImageView) findViewById(R.id.matchup_view43bEasy);

  		// Same grid as tileImages2, using the views whose ids end in aEasy.
  		tileImages[0][0] = (ImageView) findViewById(R.id.matchup_view11aEasy);
  		tileImages[0][1] = (ImageView) findViewById(R.id.matchup_view12aEasy);
  		tileImages[0][2] = (ImageView) findViewById(R.id.matchup_view13aEasy);

  		tileImages[1][0] = (ImageView) findViewById(R.id.matchup_view21aEasy);
  		tileImages[1][1] = (ImageView) findViewById(R.id.matchup_view22aEasy);
  		tileImages[1][2] = (ImageView) findViewById(R.id.matchup_view23aEasy);


  		tileImages[2][0] = (ImageView) findViewById(R.id.matchup_view31aEasy);
  		tileImages[2][1] = (ImageView) findViewById(R.id.matchup_view32aEasy);
  		tileImages[2][2] = (ImageView) findViewById(R.id.matchup_view33aEasy);


  		tileImages[3][0] = (ImageView) findViewById(R.id.matchup_view41aEasy);
  		tileImages[3][1] = (ImageView) findViewById(R.id.matchup_view42aEasy);
  		tileImages[3][2] = (ImageView) findViewById(R.id.matchup_view43aEasy);


  		// One ViewAnimator per cell, at the same [row][column] as the two image arrays.
  		vas[0][0] = (ViewAnimator) findViewById(R.id.viewFlipper11Easy);
  		vas[0][1] = (ViewAnimator) findViewById(R.id.viewFlipper12Easy);
  		vas[0][2] = (ViewAnimator) findViewById(R.id.viewFlipper13Easy);

  		vas[1][0] = (ViewAnimator) findViewById(R.id.viewFlipper21Easy);
  		vas[1][1] = (ViewAnimator) findViewById(R.id.viewFlipper22Easy);
  		vas[1][2] = (ViewAnimator) findViewById(R.id.viewFlipper23Easy);

  		vas[2][0] = (ViewAnimator) findViewById(R.id.viewFlipper31Easy);
  		vas[2][1] = (ViewAnimator) findViewById(R.id.viewFlipper32Easy);
  		vas[2][2] = (ViewAnimator) findViewById(R.id.viewFlipper33Easy);

  		vas[3][0] = (ViewAnimator) findViewById(R.id.viewFlipper41Easy);
  		vas[3][1] = (ViewAnimator) findViewById(R.id.viewFlipper42Easy);
  		vas[3][2] = (ViewAnimator) findViewById(R.id.viewFlipper43Easy);

        // Spacing is one thirty-second of the display width by integer division: 720 pixels gives
        // 22.
        int gridBufferPixels = metrics.widthPixels/32;
        // Everything the game needs is gathered before this call; the activity keeps only the
        // reference, so that it can release the board in onDestroy.
        board = new Board(this.getBaseContext(),
			              columns,                  //columns
			              rows,                     //rows 
			              screenWidth,              //x2
			              screenHeight,             //y2
			              gridBufferPixels,         //grid buffer pixels         
			              tileImages,       		//tile images
			              tileImages2,              //tile images2
			              vas,                      //viewFlipper images
			              this,                     //parent activity
			              this.difficulty,          //difficulty level  
			              this.soundOn,             //sound
			              this.theme);              //Theme selected
        
        // The banner is created after the board, attached to the ad container layout, and loaded
        // with a default request.
        adView = new AdBanner(this);
	    adView.setAdUnitId("YOUR_EASY_AD_UNIT_ID");
	    adView.setAdSize(BannerSize.BANNER);
	    LinearLayout rlAnuncio = (LinearLayout) findViewById(R.id.LinearLayoutAnuncioEasy);
        rlAnuncio.addView(adView);
        AdRequestConfig adRequest = new AdRequestConfig.Builder().build();
        adView.loadAd(adRequest);
        loadAd(adView, true);
        
     // Ponemos la animación alpha al linealLayout
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // Resetting the loaded animation and clearing any running one lets the fade start from its
        // first frame.
        animation.reset();
        LinearLayout linLayout = (LinearLayout) findViewById(R.id.layoutJuegoMatchupEasy);
        linLayout.clearAnimation();
        linLayout.startAnimation(animation);
        
	}   
 
	@Override
	public void onDestroy() {
		// The board is null if onCreate stopped before creating it; it is released with the frame
		// layout view before the banner is destroyed and before super.onDestroy.
		if (board != null)
			board.release(findViewById(R.id.frameLayout1easyMatchup));
		
		if (adView != null)
	      adView.destroy();

		super.onDestroy();
	}

 }
