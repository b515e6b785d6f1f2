/*
 * Runs the landscape memory game at the normal level. onCreate locks landscape fullscreen, reads
 * sound and theme from the intent extras, and forces the game layout to the display height less a
 * 50dp banner. It then collects a 4-by-5 grid of front and back tile views plus one flipper per
 * cell and passes them, with the pixel sizes, to a Board. After that it adds and loads a banner ad
 * and fades the layout in. The banner follows onPause and onResume, and onDestroy releases the
 * board before destroying the banner; null checks cover the span before onCreate assigns either
 * field.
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

public class HorizontalMatchupActivity  extends AdActivity {

	private Board board; //Tablero
    private AdBanner adView;    
    /**
     * Given to Board as the level and never changed here; the portrait easy screen passes EASY
     * instead.
     */
    private String difficulty = "NORMAL";
    private int theme = 0;
    /**
     * Kept when the caller sends no extras or omits the SONIDO key.
     */
    private boolean soundOn = true;

	@Override
	public void onPause() {
	    // Pause the banner before the superclass pause; onResume reverses the order, resuming it
	    // only after super.onResume, so the banner stays inside the foreground span.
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
	    
	    //1. Definimos la orientación horizontal y fullscreen sin título antes de que se cargue el layout
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);		    	
	    // Android rejects window features requested after content is set, so these calls must stay
	    // ahead of setContentView.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	  	   		     WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.matchup_main_hor);
	    
	    // 2. Recibir el valor de las señales del intent que nos llama
        Bundle bundle = getIntent().getExtras();
        
        if(bundle != null) {
      	  	// Missing keys fall back to sound on and theme 0, the same values as the field
      	  	// defaults.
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

		// Takes the banner's 50dp off the pixel height, with the int cast truncating: density 2.0
		// on a 720-pixel-high display removes 100, leaving 620; density 1.33 removes 66, not 66.5.
		screenHeight = metrics.heightPixels - (int) (50 * scaleTablero);
		screenWidth = metrics.widthPixels;
		LinearLayout lin = (LinearLayout) findViewById(R.id.layoutJuegoMatchup_hor);
		// The game layout is forced to the display height in pixels less the banner, so the
		// landscape board fills the screen above it.
		lin.getLayoutParams().height = screenHeight;
		// Editing the existing LayoutParams object does not schedule a layout pass on its own, so
		// requestLayout applies the new height.
		lin.requestLayout();
	       
     //4. Crear el tablero (Rows x Columns)        
        int rows = 4;
        int columns = 5;
        // Arrays are [row][column] with 4 rows and 5 columns; Board takes columns first, so
        // swapping rows and columns here would give it arrays of the wrong shape.
        ImageView[][] tileImages = new ImageView[rows][columns];
        ImageView[][] tileImages2 = new ImageView[rows][columns];
        ViewAnimator[][] vas = new ViewAnimator[rows][columns];
	  
		//Asignamos los elementos de la interfaz a estas variables
	
		tileImages2[0][0] = (ImageView) findViewById(R.id.matchup_view11b_hor);
		tileImages2[0][1] = (ImageView) findViewById(R.id.matchup_view12b_hor);
		tileImages2[0][2] = (ImageView) findViewById(R.id.matchup_view13b_hor);
		tileImages2[0][3] = (ImageView) findViewById(R.id.matchup_view14b_hor);

		tileImages2[1][0] = (ImageView) findViewById(R.id.matchup_view21b_hor);
		tileImages2[1][1] = (ImageView) findViewById(R.id.matchup_view22b_hor);
		tileImages2[1][2] = (ImageView) findViewById(R.id.matchup_view23b_hor);
		tileImages2[1][3] = (ImageView) findViewById(R.id.matchup_view24b_hor);

		tileImages2[2][0] = (ImageView) findViewById(R.id.matchup_view31b_hor);
		tileImages2[2][1] = (ImageView) findViewById(R.id.matchup_view32b_hor);
		tileImages2[2][2] = (ImageView) findViewById(R.id.matchup_view33b_hor);
		tileImages2[2][3] = (ImageView) findViewById(R.id.matchup_view34b_hor);

		tileImages2[3][0] = (ImageView) findViewById(R.id.matchup_view41b_hor);
		tileImages2[3][1] = (ImageView) findViewById(R.id.matchup_view42b_hor);
		tileImages2[3][2] = (ImageView) findViewById(R.id.matchup_view43b_hor);
		tileImages2[3][3] = (ImageView) findViewById(R.id.matchup_view44b_hor);

		// Column index 4 for every row; the order of assignment does not matter as long as it
		// comes before the Board call.
		tileImages2[0][4] = (ImageView) findViewById(R.id.matchup_view15b_hor);
		tileImages2[1][4] = (ImageView) findViewById(R.id.matchup_view25b_hor);
		tileImages2[2][4] = (ImageView) findViewById(R.id.matchup_view35b_hor);
		tileImages2[3][4] = (ImageView) findViewById(R.id.matchup_view45b_hor);


		// Same 20-cell grid as tileImages2, using the ids ending in a_hor.
		tileImages[0][0] = (ImageView) findViewById(R.id.matchup_view11a_hor);
		tileImages[0][1] = (ImageView) findViewById(R.id.matchup_view12a_hor);
		tileImages[0][2] = (ImageView) findViewById(R.id.matchup_view13a_hor);
		tileImages[0][3] = (ImageView) findViewById(R.id.matchup_view14a_hor);

		tileImages[1][0] = (ImageView) findViewById(R.id.matchup_view21a_hor);
		tileImages[1][1] = (ImageView) findViewById(R.id.matchup_view22a_hor);
		tileImages[1][2] = (ImageView) findViewById(R.id.matchup_view23a_hor);
		tileImages[1][3] = (ImageView) findViewById(R.id.matchup_view24a_hor);


		tileImages[2][0] = (ImageView) findViewById(R.id.matchup_view31a_hor);
		tileImages[2][1] = (ImageView) findViewById(R.id.matchup_view32a_hor);
		tileImages[2][2] = (ImageView) findViewById(R.id.matchup_view33a_hor);
		tileImages[2][3] = (ImageView) findViewById(R.id.matchup_view34a_hor);

		tileImages[3][0] = (ImageView) findViewById(R.id.matchup_view41a_hor);
		tileImages[3][1] = (ImageView) findViewById(R.id.matchup_view42a_hor);
		tileImages[3][2] = (ImageView) findViewById(R.id.matchup_view43a_hor);
		tileImages[3][3] = (ImageView) findViewById(R.id.matchup_view44a_hor);

		tileImages[0][4] = (ImageView) findViewById(R.id.matchup_view15a_hor);
		tileImages[1][4] = (ImageView) findViewById(R.id.matchup_view25a_hor);
		tileImages[2][4] = (ImageView) findViewById(R.id.matchup_view35a_hor);
		tileImages[3][4] = (ImageView) findViewById(R.id.matchup_view45a_hor);

	


		// One flipper per cell, at the same [row][column] as the two image arrays; the fifth
		// column is again filled last.
		vas[0][0] = (ViewAnimator) findViewById(R.id.viewFlipper11_hor);
		vas[0][1] = (ViewAnimator) findViewById(R.id.viewFlipper12_hor);
		vas[0][2] = (ViewAnimator) findViewById(R.id.viewFlipper13_hor);
		vas[0][3] = (ViewAnimator) findViewById(R.id.viewFlipper14_hor);

		vas[1][0] = (ViewAnimator) findViewById(R.id.viewFlipper21_hor);
		vas[1][1] = (ViewAnimator) findViewById(R.id.viewFlipper22_hor);
		vas[1][2] = (ViewAnimator) findViewById(R.id.viewFlipper23_hor);
		vas[1][3] = (ViewAnimator) findViewById(R.id.viewFlipper24_hor);

		vas[2][0] = (ViewAnimator) findViewById(R.id.viewFlipper31_hor);
		vas[2][1] = (ViewAnimator) findViewById(R.id.viewFlipper32_hor);
		vas[2][2] = (ViewAnimator) findViewById(R.id.viewFlipper33_hor);
		vas[2][3] = (ViewAnimator) findViewById(R.id.viewFlipper34_hor);

		vas[3][0] = (ViewAnimator) findViewById(R.id.viewFlipper41_hor);
		vas[3][1] = (ViewAnimator) findViewById(R.id.viewFlipper42_hor);
		vas[3][2] = (ViewAnimator) findViewById(R.id.viewFlipper43_hor);
		vas[3][3] = (ViewAnimator) findViewById(R.id.viewFlipper44_hor);

		vas[0][4] = (ViewAnimator) findViewById(R.id.viewFlipper15_hor);
		vas[1][4] = (ViewAnimator) findViewById(R.id.viewFlipper25_hor);
		vas[2][4] = (ViewAnimator) findViewById(R.id.viewFlipper35_hor);
		vas[3][4] = (ViewAnimator) findViewById(R.id.viewFlipper45_hor);
	
		// Spacing is one thirty-second of the display height by integer division, where the
		// portrait easy screen divides the width: 720 pixels high gives 22.
		int gridBufferPixels = metrics.heightPixels/32;
        // The activity stores the returned board only to release it in onDestroy; all views and
        // sizes must be ready before this call.
        board = new Board(this.getBaseContext(),
		              columns,                    //columns     
	                  rows,                       //rows
			          screenWidth,                //x2
			          screenHeight,               //y2
			          gridBufferPixels,           //grid buffer pixels
			          tileImages,                 //tile images
                      tileImages2,                //tile images2
                      vas,                        //vas for the flipping animation
			          this,                       //parent activity
			          this.difficulty,            //difficulty level
			          this.soundOn,               //sound
			          this.theme);                    //Theme selected
        
        // Created after the board and added to the landscape ad container, then loaded with a
        // default request; loadAd here gets false where the easy screen passes true.
        adView = new AdBanner(this);
	    adView.setAdUnitId("YOUR_NORMAL_AD_UNIT_ID");
	    adView.setAdSize(BannerSize.BANNER);
	    LinearLayout rlAnuncio = (LinearLayout) findViewById(R.id.LinearLayoutAnuncioNormal_hor);
        rlAnuncio.addView(adView);
        AdRequestConfig adRequest = new AdRequestConfig.Builder().build();
        adView.loadAd(adRequest);
        loadAd(adView, false);
        
     // Ponemos la animación alpha al linealLayout
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // Reset and clearAnimation make the fade restart from its first frame, even if the layout
        // already had an animation.
        animation.reset();
        LinearLayout linLayout = (LinearLayout) findViewById(R.id.layoutJuegoMatchup_hor);
        linLayout.clearAnimation();
        linLayout.startAnimation(animation);

	}   
 
	@Override
	public void onDestroy() {
		// Null if onCreate never reached the Board call; release gets the landscape frame layout
		// view and runs before the banner is destroyed and before super.onDestroy.
		if (board != null)
			board.release(findViewById(R.id.frameLayout1_hor));
		
		if (adView != null)
	      adView.destroy();

		super.onDestroy();
	}

 }
