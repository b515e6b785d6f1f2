/*
 * Runs the easy game screen: a fullscreen landscape grid of 3 by 4 card pairs and flippers, placed
 * above a banner ad. onCreate reads the sound and theme extras and sizes the game layout. It then
 * collects the view grids, builds the Board, adds and loads the banner, and fades the layout in.
 * onPause and onResume pass the lifecycle on to the banner, and onDestroy releases the board
 * against its frame layout before it destroys the banner.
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

public class EasyMatchupActivity2 extends AdActivity {

    /**
     * This difficulty string is passed to the Board, which keeps it for the score screen.
     */
    private String difficulty="easy";
    private boolean SONIDO = true;
    private int tema = 0;
    private Board game;
    private AdBanner adView;

    @Override
	public void onPause() {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android throws, so the
        // window setup comes first.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.matchup_main_hor_easy);
        Bundle extras = getIntent().getExtras();
        // With no extras, sound stays on and theme 0 is used.
        if (extras != null) {
            SONIDO = extras.getBoolean("SONIDO", true);
            tema = extras.getInt("tema", 0);
        }
        float density = getResources().getDisplayMetrics().density;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        LinearLayout nave = (LinearLayout) findViewById(R.id.layoutJuegoMatchupeasyh);
        // Pins the game layout to the display height in pixels less the banner's 50dp, e.g. 670
        // on a 1280x720 landscape screen at density 1.
        int adHeight = (int) (50 * density);
        nave.getLayoutParams().height = displaymetrics.heightPixels - adHeight;
        nave.requestLayout();
        // Both grids are indexed [row][column]. cards1 takes the "a" views and cards2 the "b"
        // views.
        ImageView[][] cards1 = new ImageView[3][4];
        ImageView[][] cards2 = new ImageView[3][4];
        ViewAnimator[][] flippers = new ViewAnimator[3][4];

        // The two digits in each view id, minus one, give the array indices, e.g. view23 goes to
        // [1][2] and view14 to [0][3].
        cards2[0][0]=(ImageView)findViewById(R.id.matchup_view11beasyh);
        cards2[0][1]=(ImageView)findViewById(R.id.matchup_view12beasyh);
        cards2[0][2]=(ImageView)findViewById(R.id.matchup_view13beasyh);
        cards2[1][0]=(ImageView)findViewById(R.id.matchup_view21beasyh);
        cards2[1][1]=(ImageView)findViewById(R.id.matchup_view22beasyh);
        cards2[1][2]=(ImageView)findViewById(R.id.matchup_view23beasyh);
        cards2[2][0]=(ImageView)findViewById(R.id.matchup_view31beasyh);
        cards2[2][1]=(ImageView)findViewById(R.id.matchup_view32beasyh);
        cards2[2][2]=(ImageView)findViewById(R.id.matchup_view33beasyh);
        cards2[0][3]=(ImageView)findViewById(R.id.matchup_view14beasyh);
        cards2[1][3]=(ImageView)findViewById(R.id.matchup_view24beasyh);
        cards2[2][3]=(ImageView)findViewById(R.id.matchup_view34beasyh);
        cards1[0][0]=(ImageView)findViewById(R.id.matchup_view11aeasyh);
        cards1[0][1]=(ImageView)findViewById(R.id.matchup_view12aeasyh);
        cards1[0][2]=(ImageView)findViewById(R.id.matchup_view13aeasyh);
        cards1[1][0]=(ImageView)findViewById(R.id.matchup_view21aeasyh);
        cards1[1][1]=(ImageView)findViewById(R.id.matchup_view22aeasyh);
        cards1[1][2]=(ImageView)findViewById(R.id.matchup_view23aeasyh);
        cards1[2][0]=(ImageView)findViewById(R.id.matchup_view31aeasyh);
        cards1[2][1]=(ImageView)findViewById(R.id.matchup_view32aeasyh);
        cards1[2][2]=(ImageView)findViewById(R.id.matchup_view33aeasyh);
        cards1[0][3]=(ImageView)findViewById(R.id.matchup_view14aeasyh);
        cards1[1][3]=(ImageView)findViewById(R.id.matchup_view24aeasyh);
        cards1[2][3]=(ImageView)findViewById(R.id.matchup_view34aeasyh);

        flippers[0][0]=(ViewAnimator)findViewById(R.id.viewFlipper11easyh);
        flippers[0][1]=(ViewAnimator)findViewById(R.id.viewFlipper12easyh);
        flippers[0][2]=(ViewAnimator)findViewById(R.id.viewFlipper13easyh);
        flippers[1][0]=(ViewAnimator)findViewById(R.id.viewFlipper21easyh);
        flippers[1][1]=(ViewAnimator)findViewById(R.id.viewFlipper22easyh);
        flippers[1][2]=(ViewAnimator)findViewById(R.id.viewFlipper23easyh);
        flippers[2][0]=(ViewAnimator)findViewById(R.id.viewFlipper31easyh);
        flippers[2][1]=(ViewAnimator)findViewById(R.id.viewFlipper32easyh);
        flippers[2][2]=(ViewAnimator)findViewById(R.id.viewFlipper33easyh);
        flippers[0][3]=(ViewAnimator)findViewById(R.id.viewFlipper14easyh);
        flippers[1][3]=(ViewAnimator)findViewById(R.id.viewFlipper24easyh);
        flippers[2][3]=(ViewAnimator)findViewById(R.id.viewFlipper34easyh);

        // One thirty-second of the full screen height, found by integer division, e.g. 720 / 32 =
        // 22.
        int alto = displaymetrics.heightPixels / 32;
        // The Board gets the full width but a height that has the banner's height taken off, so
        // the grid fits above the ad.
        game = new Board(getBaseContext(),4,3,displaymetrics.widthPixels,displaymetrics.heightPixels - adHeight,alto,cards1,cards2, flippers,this, difficulty,SONIDO,tema);

        adView = new AdBanner(this);
        adView.setAdUnitId("YOUR_EASY_AD_UNIT_ID");
        adView.setAdSize(BannerSize.BANNER);

        LinearLayout linearlayout = ((LinearLayout)findViewById(R.id.LinearLayoutAnuncioeasyh));
        linearlayout.addView(adView);
        // The request uses a Builder with no parameters set.
        AdRequestConfig builder = new AdRequestConfig.Builder().build();
        adView.loadAd(builder);
        // The banner is loaded directly above and is also handed to AdActivity's loadAd with
        // false.
        loadAd(adView, false);

        // reset() rewinds the loaded animation. The layout's current animation is cleared first,
        // so the fade starts from the beginning.
        Animation aniFade = AnimationUtils.loadAnimation(EasyMatchupActivity2.this, R.anim.alpha);
        aniFade.reset();
        // This looks up the same game layout as nave above.
        LinearLayout nave2= (LinearLayout) findViewById(R.id.layoutJuegoMatchupeasyh);
        nave2.clearAnimation();
        nave2.startAnimation(aniFade);
    }

    @Override
    public void onDestroy() {
        // game stays null if onCreate did not reach the Board constructor, so the release is
        // skipped.
        if(game != null) {
            // The board is released against this screen's frame layout before the banner is
            // destroyed and before super.onDestroy.
            game.release(findViewById(R.id.frameLayout1easyhMatchup));
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
