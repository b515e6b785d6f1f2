/*
 * Sets up the easiest screen on a 3-row by 2-column grid. It locks a full-screen portrait window,
 * reads sound and theme from the Intent, sizes the game area to the display height less a 50dp
 * banner, and builds a Board from the front, back and ViewAnimator grids. onPause, onResume and
 * onDestroy forward to the banner and Board, guarding against fields that are still null.
 */
package app.game;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import com.valnolix.kidsmemory.R;

public class VeryEasyMatchupActivity extends AdActivity {

    private AdBanner adBanner;

    private Board board = null;
    /**
     * Fixed to "VERYEASY" and passed to Board; only theme and sound come from the Intent.
     */
    private String difficulty = "VERYEASY";
    private int theme = 0;
    private boolean soundEnabled = true;

    @Override
    public void onPause() {
        // The banner is paused before the superclass pause, and onResume resumes it only after
        // super.onResume.
        if (adBanner != null) {
            adBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adBanner != null) {
            adBanner.resume();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must precede setContentView, which happens on the next lines.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.matchup_main_very_easy);

        // With no extras the field defaults stay. A missing key inside extras gives true for sound
        // and 0 for theme.
        Bundle extras = getIntent().getExtras();
        if(extras!=null ) {
            soundEnabled = extras.getBoolean("SONIDO", true);
            theme = extras.getInt("tema", 0);
        }

        float scale = getResources().getDisplayMetrics().density;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        LinearLayout layoutJuego = (LinearLayout) findViewById(R.id.layoutJuegoMatchupVeryEasy);
        ViewGroup.LayoutParams params = layoutJuego.getLayoutParams();

        // The game area is stretched to the display height in pixels, less the banner's 50dp.
        int adHeight = (int) (50 * scale);
        // Example: density 2.0 gives adHeight 100, so a 1280px display leaves a 1180px game area.
        params.height = metrics.heightPixels - adHeight;
        layoutJuego.requestLayout();

        // Indexed [row][column], 3 rows by 2 columns, 6 cells. Ids use the 1-based row then
        // column, so matchup_view32bVeryEasy fills ivsBack[2][1].
        ImageView[][] ivsFront = new ImageView[3][2];
        ImageView[][] ivsBack = new ImageView[3][2];
        ViewAnimator[][] viewFlippers = new ViewAnimator[3][2];

        ivsBack[0][0] = (ImageView) findViewById(R.id.matchup_view11bVeryEasy);
        ivsBack[0][1] = (ImageView) findViewById(R.id.matchup_view12bVeryEasy);

        ivsBack[1][0] = (ImageView) findViewById(R.id.matchup_view21bVeryEasy);
        ivsBack[1][1] = (ImageView) findViewById(R.id.matchup_view22bVeryEasy);

        ivsBack[2][0] = (ImageView) findViewById(R.id.matchup_view31bVeryEasy);
        ivsBack[2][1] = (ImageView) findViewById(R.id.matchup_view32bVeryEasy);

        ivsFront[0][0] = (ImageView) findViewById(R.id.matchup_view11aVeryEasy); // 00
        ivsFront[0][1] = (ImageView) findViewById(R.id.matchup_view12aVeryEasy); // 01

        ivsFront[1][0] = (ImageView) findViewById(R.id.matchup_view21aVeryEasy); // 10
        ivsFront[1][1] = (ImageView) findViewById(R.id.matchup_view22aVeryEasy); // 11

        ivsFront[2][0] = (ImageView) findViewById(R.id.matchup_view31aVeryEasy); // 20
        ivsFront[2][1] = (ImageView) findViewById(R.id.matchup_view32aVeryEasy); // 21

        viewFlippers[0][0] = (ViewAnimator) findViewById(R.id.viewFlipper11VeryEasy);
        viewFlippers[0][1] = (ViewAnimator) findViewById(R.id.viewFlipper12VeryEasy);

        viewFlippers[1][0] = (ViewAnimator) findViewById(R.id.viewFlipper21VeryEasy);
        viewFlippers[1][1] = (ViewAnimator) findViewById(R.id.viewFlipper22VeryEasy);

        viewFlippers[2][0] = (ViewAnimator) findViewById(R.id.viewFlipper31VeryEasy);
        viewFlippers[2][1] = (ViewAnimator) findViewById(R.id.viewFlipper32VeryEasy);

        // Integer division by 32, half the hard screen's divisor: 1080 / 32 gives 33, with the .75
        // dropped.
        int TAMANO = metrics.widthPixels / 32;

        // The arguments 2 and 3 match the arrays' second and first dimensions, and the height is
        // the same one given to the game layout.
        board = new Board(getBaseContext(), 2, 3, metrics.widthPixels, metrics.heightPixels - adHeight, TAMANO, ivsFront, ivsBack, viewFlippers,
                VeryEasyMatchupActivity.this, difficulty, soundEnabled, theme);

        adBanner = new AdBanner(this);

        adBanner.setAdUnitId("YOUR_AD_UNIT_ID");
        adBanner.setAdSize(BannerSize.BANNER);

        LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayoutAnuncioVeryEasy);
        layout.addView(adBanner);

        AdRequestConfig requestConfig = new AdRequestConfig.Builder()
                .build();

        adBanner.loadAd(requestConfig);

        // The banner is loaded with its own request, then also passed to the inherited loadAd with
        // true.
        loadAd(adBanner, true);

        Animation mAnimation = AnimationUtils.loadAnimation( VeryEasyMatchupActivity.this, R.anim.alpha);
        // Rewinds the animation and clears any earlier one on the game layout, so it starts from
        // the beginning.
        mAnimation.reset();
        LinearLayout mLinear = (LinearLayout) findViewById(R.id.layoutJuegoMatchupVeryEasy);
        mLinear.clearAnimation();
        mLinear.startAnimation(mAnimation);
    }

    @Override
    public void onDestroy() {
        // Released before the banner and before super.onDestroy, using the frame layout found by
        // its id.
        if (board != null) {
            board.release(findViewById(R.id.frameLayout1VeryeasyMatchup));
        }
        if (adBanner != null) {
            adBanner.destroy();
        }

        super.onDestroy();
    }
}
