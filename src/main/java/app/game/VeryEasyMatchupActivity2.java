/*
 * Runs the very easy game screen: a fullscreen landscape grid of 2 by 3 card pairs and flippers,
 * placed above a banner ad. onCreate reads the sound and theme extras and sizes the game layout.
 * It then collects the view grids, builds the Board, adds and loads the banner, and fades the
 * layout in. The pause, resume and destroy handlers manage the banner and release the board, as on
 * the easy screen.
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

public class VeryEasyMatchupActivity2 extends AdActivity {

    private String difficulty="VERYEASY";
    private int tema = 0;
    private boolean SONIDO = true;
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
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.matchup_main_hor_very_easy);
        Bundle extras = getIntent().getExtras();
        // With no extras, sound stays on and theme 0 is used.
        if (extras != null) {
            SONIDO = extras.getBoolean("SONIDO", true);
            tema = extras.getInt("tema", 0);
        }
        float density = getResources().getDisplayMetrics().density;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        LinearLayout nave=(LinearLayout)findViewById(R.id.layoutJuegoMatchupVeryEasyh);
        // Pins the game layout to the display height in pixels, less the banner's 50dp.
        int adHeight = (int) (50 * density);
        nave.getLayoutParams().height = displaymetrics.heightPixels - adHeight;
        nave.requestLayout();
        // Both grids are indexed [row][column]. cards1 takes the "a" views and cards2 the "b"
        // views.
        ImageView[][] cards1= new ImageView[2][3];
        ImageView[][] cards2= new ImageView[2][3];
        ViewAnimator[][] viewAnimators = new ViewAnimator[2][3];


        // Each view id's digits, minus one, give the indices, e.g. view23 goes to [1][2].
        cards2[0][0]=(ImageView)findViewById(R.id.matchup_view11bVeryEasyh);
        cards2[0][1]=(ImageView)findViewById(R.id.matchup_view12bVeryEasyh);
        cards2[0][2]=(ImageView)findViewById(R.id.matchup_view13bVeryEasyh);
        cards2[1][0]=(ImageView)findViewById(R.id.matchup_view21bVeryEasyh);
        cards2[1][1]=(ImageView)findViewById(R.id.matchup_view22bVeryEasyh);
        cards2[1][2]=(ImageView)findViewById(R.id.matchup_view23bVeryEasyh);

        cards1[0][0]=(ImageView)findViewById(R.id.matchup_view11aVeryEasyh);
        cards1[0][1]=(ImageView)findViewById(R.id.matchup_view12aVeryEasyh);
        cards1[0][2]=(ImageView)findViewById(R.id.matchup_view13aVeryEasyh);
        cards1[1][0]=(ImageView)findViewById(R.id.matchup_view21aVeryEasyh);
        cards1[1][1]=(ImageView)findViewById(R.id.matchup_view22aVeryEasyh);
        cards1[1][2]=(ImageView)findViewById(R.id.matchup_view23aVeryEasyh);

        viewAnimators[0][0]=(ViewAnimator)findViewById(R.id.viewFlipper11VeryEasyh);
        viewAnimators[0][1]=(ViewAnimator)findViewById(R.id.viewFlipper12VeryEasyh);
        viewAnimators[0][2]=(ViewAnimator)findViewById(R.id.viewFlipper13VeryEasyh);
        viewAnimators[1][0]=(ViewAnimator)findViewById(R.id.viewFlipper21VeryEasyh);
        viewAnimators[1][1]=(ViewAnimator)findViewById(R.id.viewFlipper22VeryEasyh);
        viewAnimators[1][2]=(ViewAnimator)findViewById(R.id.viewFlipper23VeryEasyh);

        // One thirty-second of the full screen height, found by integer division, e.g. 1080 / 32 =
        // 33.
        int alto = displaymetrics.heightPixels/32;
        // The Board's height has the banner's height taken off, so the 2 by 3 grid fits above the
        // ad.
        game = new Board(getBaseContext(),3,2,displaymetrics.widthPixels,displaymetrics.heightPixels - adHeight,alto,cards1,cards2, viewAnimators,this, difficulty,SONIDO,tema);


        adView = new AdBanner(this);
        adView.setAdUnitId("YOUR_VERY_EASY_AD_UNIT_ID");
        adView.setAdSize(BannerSize.BANNER);

        LinearLayout linearlayout = ((LinearLayout)findViewById(R.id.LinearLayoutAnuncioVeryEasyh));
        linearlayout.addView(adView);
        // The request uses a Builder with no parameters set.
        AdRequestConfig builder = new AdRequestConfig.Builder().build();
        adView.loadAd(builder);
        // The banner is loaded directly above and is also handed to AdActivity's loadAd with
        // false.
        loadAd(adView, false);

        Animation aniFade = AnimationUtils.loadAnimation(VeryEasyMatchupActivity2.this, R.anim.alpha);
        // The animation is rewound and the layout's current animation is cleared, so the fade
        // starts from the beginning.
        aniFade.reset();
        LinearLayout nave2= (LinearLayout) findViewById(R.id.layoutJuegoMatchupVeryEasyh);
        nave2.clearAnimation();
        nave2.startAnimation(aniFade);
    }

    @Override
    public void onDestroy() {
        // game stays null if onCreate did not reach the Board constructor.
        if (game != null) {
            // The board is released before the banner is destroyed and before super.onDestroy.
            game.release(findViewById(R.id.frameLayout1VeryEasyhMatchup));
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
