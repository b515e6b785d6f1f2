/*
 * Runs the advanced matchup game screen in a portrait, full-screen window with no title bar.
 * onCreate reads the sound and theme options from the launching intent, sizes the game area to
 * leave room for a banner, and collects the views of a 7-row card grid. It hands these views to a
 * Board that runs the game. It then builds a banner in code, places it in its own container, loads
 * it and passes it to the AdActivity base class. The other lifecycle methods pause, resume and
 * destroy that banner, and onDestroy also releases the Board; each first tests its field for null,
 * since onCreate sets them.
 */
package app.game;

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

import com.valnolix.kidsmemory.R;

public class MatchupAdvancedActivity extends AdActivity {

	/**
	 * This value is passed to Board unchanged; it is never read from the intent.
	 */
	private String modo="ADVANCED";
	/**
	 * Sound is on by default and is replaced by the SONIDO extra only when the intent carries
	 * extras.
	 */
	private boolean sonido=true;
	/**
	 * Built near the end of onCreate and released in onDestroy; it stays null if onCreate stops
	 * before the Board is created.
	 */
	private Board partida;
	/**
	 * Assigned in onCreate after the Board; the null checks in the lifecycle methods rely on it
	 * being null until then.
	 */
	private AdBanner adView;
	/**
	 * Theme index taken from the "tema" extra, 0 when absent; this class only forwards it to
	 * Board.
	 */
	private int tema=0;

	@Override
	public void onPause() {
		
		// The banner is paused before the superclass handles the pause, while onResume below
		// resumes it only after super.onResume, the mirror order.
		if (adView!=null)
			adView.pause();
	    super.onPause();
	}
	@Override 
	public void onResume()
	{
	    super.onResume();
	    if (adView!=null)
	    	adView.resume();
	}
	
    @Override
    public void onCreate(Bundle bundle) {    	
    	
    	super.onCreate(bundle);
        
    	
        // The sizes computed below come from the display metrics at this point, and the grid
        // layout is built for portrait use only.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	//Establecer el titulo sin barra de notificaciones
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // requestWindowFeature and these window flags come before setContentView, because Android
        // requires window features to be requested before any content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        	    	WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.matchup_main_advanced);
		
		// With no extras the field defaults stay as they are, and a missing key falls back to the
		// same defaults, so sound is on and theme is 0 unless the caller sets them.
		Bundle informacion= getIntent().getExtras();
		if (informacion!=null){
			sonido=informacion.getBoolean("SONIDO",true);
			tema= informacion.getInt("tema", 0);
		}
		
		//===============================================
		//Creamos el tablero a manipular en esta actividad
		//===============================================
		DisplayMetrics dm = getResources().getDisplayMetrics();        
		// Two metric sources are used: dm only supplies the density for the dp conversion, while
		// outMetrics supplies the display's pixel width and height.
		DisplayMetrics outMetrics = new DisplayMetrics ();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);		
		LinearLayout linear= (LinearLayout)findViewById(R.id.layoutJuegoMatchupAdvanced);
		// The game layout is forced to the screen height in pixels less the banner's 50dp, so the
		// board gets the display above the banner rather than wrapping its content.
		int adHeight = (int) (50 * dm.density);
		// Example: at density 2.0 the banner takes 100 px, so a 1920 px tall display gives the
		// game layout 1820 px.
		linear.getLayoutParams().height=outMetrics.heightPixels - adHeight;
		// Changing the LayoutParams object in place does not re-measure the view, so requestLayout
		// is needed for the new height to take effect.
		linear.requestLayout();
		
		// The three arrays run in parallel, indexed as [row][column], while the view IDs use
		// 1-based digits. For example, matchup_view34aAdvanced goes to [2][3]. Java starts every
		// slot as null.
		ImageView imagenes[][]= new ImageView[7][5];
		ImageView dibujo[][]= new ImageView[7][5];
		ViewAnimator flipper[][]= new ViewAnimator[7][5];
		
		// The "b" views of each cell go into dibujo, the "a" views into imagenes, and each cell's
		// ViewAnimator into flipper, all at the same index.
		dibujo[0][0]= (ImageView)this.findViewById(R.id.matchup_view11bAdvanced);
		dibujo[0][1]= (ImageView)this.findViewById(R.id.matchup_view12bAdvanced);
		dibujo[0][2]= (ImageView)this.findViewById(R.id.matchup_view13bAdvanced);
		dibujo[0][3]= (ImageView)this.findViewById(R.id.matchup_view14bAdvanced);
		dibujo[0][4]= (ImageView)this.findViewById(R.id.matchup_view15bAdvanced);
		dibujo[1][0]= (ImageView)this.findViewById(R.id.matchup_view21bAdvanced);
		dibujo[1][1]= (ImageView)this.findViewById(R.id.matchup_view22bAdvanced);
		dibujo[1][2]= (ImageView)this.findViewById(R.id.matchup_view23bAdvanced);
		dibujo[1][3]= (ImageView)this.findViewById(R.id.matchup_view24bAdvanced);
		dibujo[1][4]= (ImageView)this.findViewById(R.id.matchup_view25bAdvanced);
		dibujo[2][0]= (ImageView)this.findViewById(R.id.matchup_view31bAdvanced);
		dibujo[2][1]= (ImageView)this.findViewById(R.id.matchup_view32bAdvanced);
		dibujo[2][2]= (ImageView)this.findViewById(R.id.matchup_view33bAdvanced);
		dibujo[2][3]= (ImageView)this.findViewById(R.id.matchup_view34bAdvanced);
		dibujo[2][4]= (ImageView)this.findViewById(R.id.matchup_view35bAdvanced);
		dibujo[3][0]= (ImageView)this.findViewById(R.id.matchup_view41bAdvanced);
		dibujo[3][1]= (ImageView)this.findViewById(R.id.matchup_view42bAdvanced);
		dibujo[3][2]= (ImageView)this.findViewById(R.id.matchup_view43bAdvanced);
		dibujo[3][3]= (ImageView)this.findViewById(R.id.matchup_view44bAdvanced);
		dibujo[3][4]= (ImageView)this.findViewById(R.id.matchup_view45bAdvanced);
		dibujo[4][0]= (ImageView)this.findViewById(R.id.matchup_view51bAdvanced);
		dibujo[4][1]= (ImageView)this.findViewById(R.id.matchup_view52bAdvanced);
		dibujo[4][2]= (ImageView)this.findViewById(R.id.matchup_view53bAdvanced);
		dibujo[4][3]= (ImageView)this.findViewById(R.id.matchup_view54bAdvanced);
		dibujo[4][4]= (ImageView)this.findViewById(R.id.matchup_view55bAdvanced);
		dibujo[5][0]= (ImageView)this.findViewById(R.id.matchup_view61bAdvanced);
		dibujo[5][1]= (ImageView)this.findViewById(R.id.matchup_view62bAdvanced);
		dibujo[5][2]= (ImageView)this.findViewById(R.id.matchup_view63bAdvanced);
		dibujo[5][3]= (ImageView)this.findViewById(R.id.matchup_view64bAdvanced);
		dibujo[5][4]= (ImageView)this.findViewById(R.id.matchup_view65bAdvanced);
		dibujo[6][0]= (ImageView)this.findViewById(R.id.matchup_view71bAdvanced);
		dibujo[6][1]= (ImageView)this.findViewById(R.id.matchup_view72bAdvanced);
		dibujo[6][2]= (ImageView)this.findViewById(R.id.matchup_view73bAdvanced);
		// Row 6 stops at column 3 here and in the two blocks below, so [6][4] stays null in all
		// three arrays and only 34 of the 35 slots hold views; the three blocks must change
		// together.
		dibujo[6][3]= (ImageView)this.findViewById(R.id.matchup_view74bAdvanced);		
				
		imagenes[0][0]= (ImageView)this.findViewById(R.id.matchup_view11aAdvanced);
		imagenes[0][1]= (ImageView)this.findViewById(R.id.matchup_view12aAdvanced);
		imagenes[0][2]= (ImageView)this.findViewById(R.id.matchup_view13aAdvanced);
		imagenes[0][3]= (ImageView)this.findViewById(R.id.matchup_view14aAdvanced);
		imagenes[0][4]= (ImageView)this.findViewById(R.id.matchup_view15aAdvanced);
		imagenes[1][0]= (ImageView)this.findViewById(R.id.matchup_view21aAdvanced);
		imagenes[1][1]= (ImageView)this.findViewById(R.id.matchup_view22aAdvanced);
		imagenes[1][2]= (ImageView)this.findViewById(R.id.matchup_view23aAdvanced);
		imagenes[1][3]= (ImageView)this.findViewById(R.id.matchup_view24aAdvanced);
		imagenes[1][4]= (ImageView)this.findViewById(R.id.matchup_view25aAdvanced);
		imagenes[2][0]= (ImageView)this.findViewById(R.id.matchup_view31aAdvanced);
		imagenes[2][1]= (ImageView)this.findViewById(R.id.matchup_view32aAdvanced);
		imagenes[2][2]= (ImageView)this.findViewById(R.id.matchup_view33aAdvanced);
		imagenes[2][3]= (ImageView)this.findViewById(R.id.matchup_view34aAdvanced);
		imagenes[2][4]= (ImageView)this.findViewById(R.id.matchup_view35aAdvanced);
		imagenes[3][0]= (ImageView)this.findViewById(R.id.matchup_view41aAdvanced);
		imagenes[3][1]= (ImageView)this.findViewById(R.id.matchup_view42aAdvanced);
		imagenes[3][2]= (ImageView)this.findViewById(R.id.matchup_view43aAdvanced);
		imagenes[3][3]= (ImageView)this.findViewById(R.id.matchup_view44aAdvanced);
		imagenes[3][4]= (ImageView)this.findViewById(R.id.matchup_view45aAdvanced);
		imagenes[4][0]= (ImageView)this.findViewById(R.id.matchup_view51aAdvanced);
		imagenes[4][1]= (ImageView)this.findViewById(R.id.matchup_view52aAdvanced);
		imagenes[4][2]= (ImageView)this.findViewById(R.id.matchup_view53aAdvanced);
		imagenes[4][3]= (ImageView)this.findViewById(R.id.matchup_view54aAdvanced);
		imagenes[4][4]= (ImageView)this.findViewById(R.id.matchup_view55aAdvanced);
		imagenes[5][0]= (ImageView)this.findViewById(R.id.matchup_view61aAdvanced);
		imagenes[5][1]= (ImageView)this.findViewById(R.id.matchup_view62aAdvanced);
		imagenes[5][2]= (ImageView)this.findViewById(R.id.matchup_view63aAdvanced);
		imagenes[5][3]= (ImageView)this.findViewById(R.id.matchup_view64aAdvanced);
		imagenes[5][4]= (ImageView)this.findViewById(R.id.matchup_view65aAdvanced);
		imagenes[6][0]= (ImageView)this.findViewById(R.id.matchup_view71aAdvanced);
		imagenes[6][1]= (ImageView)this.findViewById(R.id.matchup_view72aAdvanced);
		imagenes[6][2]= (ImageView)this.findViewById(R.id.matchup_view73aAdvanced);
		// Same row and column mapping as the dibujo block above, with the "a" IDs.
		imagenes[6][3]= (ImageView)this.findViewById(R.id.matchup_view74aAdvanced);		
		
				
		// Each ViewAnimator is stored at the same index as the two images of its cell, so Board
		// can match the three arrays by position.
		flipper[0][0]= (ViewAnimator)this.findViewById(R.id.viewFlipper11Advanced);
		flipper[0][1]= (ViewAnimator)this.findViewById(R.id.viewFlipper12Advanced);
		flipper[0][2]= (ViewAnimator)this.findViewById(R.id.viewFlipper13Advanced);
		flipper[0][3]= (ViewAnimator)this.findViewById(R.id.viewFlipper14Advanced);
		flipper[0][4]= (ViewAnimator)this.findViewById(R.id.viewFlipper15Advanced);
		flipper[1][0]= (ViewAnimator)this.findViewById(R.id.viewFlipper21Advanced);
		flipper[1][1]= (ViewAnimator)this.findViewById(R.id.viewFlipper22Advanced);
		flipper[1][2]= (ViewAnimator)this.findViewById(R.id.viewFlipper23Advanced);
		flipper[1][3]= (ViewAnimator)this.findViewById(R.id.viewFlipper24Advanced);
		flipper[1][4]= (ViewAnimator)this.findViewById(R.id.viewFlipper25Advanced);
		flipper[2][0]= (ViewAnimator)this.findViewById(R.id.viewFlipper31Advanced);
		flipper[2][1]= (ViewAnimator)this.findViewById(R.id.viewFlipper32Advanced);
		flipper[2][2]= (ViewAnimator)this.findViewById(R.id.viewFlipper33Advanced);
		flipper[2][3]= (ViewAnimator)this.findViewById(R.id.viewFlipper34Advanced);
		flipper[2][4]= (ViewAnimator)this.findViewById(R.id.viewFlipper35Advanced);
		flipper[3][0]= (ViewAnimator)this.findViewById(R.id.viewFlipper41Advanced);
		flipper[3][1]= (ViewAnimator)this.findViewById(R.id.viewFlipper42Advanced);
		flipper[3][2]= (ViewAnimator)this.findViewById(R.id.viewFlipper43Advanced);
		flipper[3][3]= (ViewAnimator)this.findViewById(R.id.viewFlipper44Advanced);
		flipper[3][4]= (ViewAnimator)this.findViewById(R.id.viewFlipper45Advanced);
		flipper[4][0]= (ViewAnimator)this.findViewById(R.id.viewFlipper51Advanced);
		flipper[4][1]= (ViewAnimator)this.findViewById(R.id.viewFlipper52Advanced);
		flipper[4][2]= (ViewAnimator)this.findViewById(R.id.viewFlipper53Advanced);
		flipper[4][3]= (ViewAnimator)this.findViewById(R.id.viewFlipper54Advanced);
		flipper[4][4]= (ViewAnimator)this.findViewById(R.id.viewFlipper55Advanced);
		flipper[5][0]= (ViewAnimator)this.findViewById(R.id.viewFlipper61Advanced);
		flipper[5][1]= (ViewAnimator)this.findViewById(R.id.viewFlipper62Advanced);
		flipper[5][2]= (ViewAnimator)this.findViewById(R.id.viewFlipper63Advanced);
		flipper[5][3]= (ViewAnimator)this.findViewById(R.id.viewFlipper64Advanced);
		flipper[5][4]= (ViewAnimator)this.findViewById(R.id.viewFlipper65Advanced);
		flipper[6][0]= (ViewAnimator)this.findViewById(R.id.viewFlipper71Advanced);
		flipper[6][1]= (ViewAnimator)this.findViewById(R.id.viewFlipper72Advanced);
		flipper[6][2]= (ViewAnimator)this.findViewById(R.id.viewFlipper73Advanced);
		flipper[6][3]= (ViewAnimator)this.findViewById(R.id.viewFlipper74Advanced);		
		
		//Instaciar clase que manipula todo el juego con este tablero
		int lado = outMetrics.widthPixels/48;		
		// lado is the screen width divided by 48 with integer division, so a 1080 px width gives
		// 22, not 22.5. Board receives the sizes 5 and 7, the full width, the same reduced height
		// given to the layout above, the three view arrays, this activity, and the mode, sound and
		// theme values.
		partida= new Board(getBaseContext(),5 ,7,outMetrics.widthPixels,outMetrics.heightPixels - adHeight,lado,imagenes,dibujo,flipper,this,modo,sonido,tema);
					
		// The banner is built in code, not in the layout, and from here on adView is non-null for
		// the lifecycle methods.
		adView = new AdBanner(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); 
	    adView.setAdSize(BannerSize.BANNER);	
		
	    // The banner goes into its own container, not into the game layout, whose height was
	    // already reduced by the banner's 50dp.
	    LinearLayout layout = (LinearLayout)this.findViewById(R.id.LinearLayoutAnuncioAdvanced);
		
	    layout.addView(adView);	    
	    
		// A default request with no extra options is built and loaded as soon as the banner is in
		// place.
		AdRequestConfig adRequest = new AdRequestConfig.Builder().build();
		adView.loadAd(adRequest);
		// The loaded banner is also handed to the AdActivity base class.
		this.loadAd(adView, true);
			
	    // reset rewinds the loaded animation to its start, and clearAnimation drops any animation
	    // already on the layout, so the game area always plays R.anim.alpha from the beginning.
	    Animation a= AnimationUtils.loadAnimation(this,R.anim.alpha);
		a.reset();
		linear.clearAnimation();
		linear.startAnimation(a);
    }
    
    
    //Liberar el recurso al destruir la activity
    @Override
    public void onDestroy() {
        // The Board is released with the frame layout view before the banner is destroyed and
        // before super.onDestroy runs, while the activity's views can still be found.
        if (partida!= null){
        	partida.release(findViewById(R.id.frameLayout1AdvancedMatchup));
        }
        
        // Skipped when onCreate never reached the banner creation, so destroy is only called on a
        // banner that exists.
        if (adView != null) {
			adView.destroy();
		}
        
        // The superclass runs last, after both the Board and the banner have let go of their
        // resources.
        super.onDestroy();
    }
}
