/*
 * Sets up a full-screen portrait screen with a 9-row by 6-column grid of cells. Each cell holds a
 * front image and a back image inside a ViewAnimator, and all three grids go to a Board along with
 * the sound and theme read from the launching Intent. onCreate sizes the game area to the display
 * height less a 50dp banner strip, builds the Board, attaches and loads the banner, then starts an
 * animation on the game area. onPause and onResume forward to the banner, and onDestroy releases
 * the Board before destroying the banner. The adBanner and board fields are shared by these
 * callbacks and stay null until onCreate assigns them.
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

public class HardMatchupActivity extends AdActivity {

    /**
     * Assigned only in onCreate; it is null before that, so every lifecycle method checks it
     * before use.
     */
    private AdBanner adBanner;

    /**
     * Holds the game once onCreate builds it; onDestroy releases it only when construction was
     * reached.
     */
    private Board board = null;
    /**
     * Fixed for this screen and passed to Board; unlike theme and sound, it is never read from the
     * Intent.
     */
    private String difficulty = "HARD";
    /**
     * These defaults stand when the launching Intent has no extras at all.
     */
    private int theme = 0;
    private boolean soundEnabled = true;

    @Override
    public void onPause() {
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
        // Must come before setContentView, because Android rejects window features once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.matchup_main_hard);

        // getExtras returns null when the Intent carries none. Inside extras, a missing "SONIDO"
        // key gives true and a missing "tema" key gives 0.
        Bundle extras = getIntent().getExtras();
        if(extras!=null ) {
            soundEnabled = extras.getBoolean("SONIDO", true);
            theme = extras.getInt("tema", 0);
        }

        // Density converts dp to pixels: 1.0 on a baseline screen, 2.0 on one with twice that
        // pixel density.
        float scale = getResources().getDisplayMetrics().density;
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills metrics with the default display's size in pixels; widthPixels and heightPixels
        // feed both the layout height and the Board.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        LinearLayout layoutJuego = (LinearLayout) findViewById(R.id.layoutJuegoMatchupHard);
        ViewGroup.LayoutParams params = layoutJuego.getLayoutParams();

        // The game area is forced to the screen height less the banner's 50dp, so the grid fills
        // the screen below the hidden title and status bars and above the banner.
        int adHeight = (int) (50 * scale);
        // Example: density 3.0 gives adHeight 150, so a 1920px display leaves a 1770px game area.
        // With density 2.75, the int cast truncates 137.5 to 137.
        params.height = metrics.heightPixels - adHeight;
        // Changing the LayoutParams object alone does not re-measure the view; requestLayout
        // schedules the pass that applies the new height.
        layoutJuego.requestLayout();

        // All three grids are indexed [row][column], 9 rows by 6 columns, 54 cells in all; the
        // same indices name one cell's front image, back image and ViewAnimator.
        ImageView[][] ivsFront = new ImageView[9][6];
        ImageView[][] ivsBack = new ImageView[9][6];
        ViewAnimator[][] viewFlippers = new ViewAnimator[9][6];

        // Resource ids carry the 1-based row, then the 1-based column, then "b" for back views. So
        // matchup_view45bHard fills ivsBack[3][4].
        ivsBack[0][0] = (ImageView) findViewById(R.id.matchup_view11bHard);
        ivsBack[0][1] = (ImageView) findViewById(R.id.matchup_view12bHard);
        ivsBack[0][2] = (ImageView) findViewById(R.id.matchup_view13bHard);
        ivsBack[0][3] = (ImageView) findViewById(R.id.matchup_view14bHard);
        ivsBack[0][4] = (ImageView) findViewById(R.id.matchup_view15bHard);
        ivsBack[0][5] = (ImageView) findViewById(R.id.matchup_view16bHard);

        ivsBack[1][0] = (ImageView) findViewById(R.id.matchup_view21bHard);
        ivsBack[1][1] = (ImageView) findViewById(R.id.matchup_view22bHard);
        ivsBack[1][2] = (ImageView) findViewById(R.id.matchup_view23bHard);
        ivsBack[1][3] = (ImageView) findViewById(R.id.matchup_view24bHard);
        ivsBack[1][4] = (ImageView) findViewById(R.id.matchup_view25bHard);
        ivsBack[1][5] = (ImageView) findViewById(R.id.matchup_view26bHard);

        ivsBack[2][0] = (ImageView) findViewById(R.id.matchup_view31bHard);
        ivsBack[2][1] = (ImageView) findViewById(R.id.matchup_view32bHard);
        ivsBack[2][2] = (ImageView) findViewById(R.id.matchup_view33bHard);
        ivsBack[2][3] = (ImageView) findViewById(R.id.matchup_view34bHard);
        ivsBack[2][4] = (ImageView) findViewById(R.id.matchup_view35bHard);
        ivsBack[2][5] = (ImageView) findViewById(R.id.matchup_view36bHard);

        ivsBack[3][0] = (ImageView) findViewById(R.id.matchup_view41bHard);
        ivsBack[3][1] = (ImageView) findViewById(R.id.matchup_view42bHard);
        ivsBack[3][2] = (ImageView) findViewById(R.id.matchup_view43bHard);
        ivsBack[3][3] = (ImageView) findViewById(R.id.matchup_view44bHard);
        ivsBack[3][4] = (ImageView) findViewById(R.id.matchup_view45bHard);
        ivsBack[3][5] = (ImageView) findViewById(R.id.matchup_view46bHard);

        ivsBack[4][0] = (ImageView) findViewById(R.id.matchup_view51bHard);
        ivsBack[4][1] = (ImageView) findViewById(R.id.matchup_view52bHard);
        ivsBack[4][2] = (ImageView) findViewById(R.id.matchup_view53bHard);
        ivsBack[4][3] = (ImageView) findViewById(R.id.matchup_view54bHard);
        ivsBack[4][4] = (ImageView) findViewById(R.id.matchup_view55bHard);
        ivsBack[4][5] = (ImageView) findViewById(R.id.matchup_view56bHard);

        ivsBack[5][0] = (ImageView) findViewById(R.id.matchup_view61bHard);
        ivsBack[5][1] = (ImageView) findViewById(R.id.matchup_view62bHard);
        ivsBack[5][2] = (ImageView) findViewById(R.id.matchup_view63bHard);
        ivsBack[5][3] = (ImageView) findViewById(R.id.matchup_view64bHard);
        ivsBack[5][4] = (ImageView) findViewById(R.id.matchup_view65bHard);
        ivsBack[5][5] = (ImageView) findViewById(R.id.matchup_view66bHard);

        ivsBack[6][0] = (ImageView) findViewById(R.id.matchup_view71bHard);
        ivsBack[6][1] = (ImageView) findViewById(R.id.matchup_view72bHard);
        ivsBack[6][2] = (ImageView) findViewById(R.id.matchup_view73bHard);
        ivsBack[6][3] = (ImageView) findViewById(R.id.matchup_view74bHard);
        ivsBack[6][4] = (ImageView) findViewById(R.id.matchup_view75bHard);
        ivsBack[6][5] = (ImageView) findViewById(R.id.matchup_view76bHard);

        ivsBack[7][0] = (ImageView) findViewById(R.id.matchup_view81bHard);
        ivsBack[7][1] = (ImageView) findViewById(R.id.matchup_view82bHard);
        ivsBack[7][2] = (ImageView) findViewById(R.id.matchup_view83bHard);
        ivsBack[7][3] = (ImageView) findViewById(R.id.matchup_view84bHard);
        ivsBack[7][4] = (ImageView) findViewById(R.id.matchup_view85bHard);
        ivsBack[7][5] = (ImageView) findViewById(R.id.matchup_view86bHard);

        ivsBack[8][0] = (ImageView) findViewById(R.id.matchup_view91bHard);
        ivsBack[8][1] = (ImageView) findViewById(R.id.matchup_view92bHard);
        ivsBack[8][2] = (ImageView) findViewById(R.id.matchup_view93bHard);
        ivsBack[8][3] = (ImageView) findViewById(R.id.matchup_view94bHard);
        ivsBack[8][4] = (ImageView) findViewById(R.id.matchup_view95bHard);
        ivsBack[8][5] = (ImageView) findViewById(R.id.matchup_view96bHard);

        // Front views use the same id scheme with an "a" suffix; the trailing comments give the
        // zero-based row and column.
        ivsFront[0][0] = (ImageView) findViewById(R.id.matchup_view11aHard); // 00
        ivsFront[0][1] = (ImageView) findViewById(R.id.matchup_view12aHard); // 01
        ivsFront[0][2] = (ImageView) findViewById(R.id.matchup_view13aHard); // 02
        ivsFront[0][3] = (ImageView) findViewById(R.id.matchup_view14aHard); // 03
        ivsFront[0][4] = (ImageView) findViewById(R.id.matchup_view15aHard); // 04
        ivsFront[0][5] = (ImageView) findViewById(R.id.matchup_view16aHard); // 05

        ivsFront[1][0] = (ImageView) findViewById(R.id.matchup_view21aHard); // 10
        ivsFront[1][1] = (ImageView) findViewById(R.id.matchup_view22aHard); // 11
        ivsFront[1][2] = (ImageView) findViewById(R.id.matchup_view23aHard); // 12
        ivsFront[1][3] = (ImageView) findViewById(R.id.matchup_view24aHard); // 13
        ivsFront[1][4] = (ImageView) findViewById(R.id.matchup_view25aHard); // 14
        ivsFront[1][5] = (ImageView) findViewById(R.id.matchup_view26aHard); // 15

        ivsFront[2][0] = (ImageView) findViewById(R.id.matchup_view31aHard); // 20
        ivsFront[2][1] = (ImageView) findViewById(R.id.matchup_view32aHard); // 21
        ivsFront[2][2] = (ImageView) findViewById(R.id.matchup_view33aHard); // 22
        ivsFront[2][3] = (ImageView) findViewById(R.id.matchup_view34aHard); // 23
        ivsFront[2][4] = (ImageView) findViewById(R.id.matchup_view35aHard); // 24
        ivsFront[2][5] = (ImageView) findViewById(R.id.matchup_view36aHard); // 25

        ivsFront[3][0] = (ImageView) findViewById(R.id.matchup_view41aHard); // 30
        ivsFront[3][1] = (ImageView) findViewById(R.id.matchup_view42aHard); // 31
        ivsFront[3][2] = (ImageView) findViewById(R.id.matchup_view43aHard); // 32
        ivsFront[3][3] = (ImageView) findViewById(R.id.matchup_view44aHard); // 33
        ivsFront[3][4] = (ImageView) findViewById(R.id.matchup_view45aHard); // 34
        ivsFront[3][5] = (ImageView) findViewById(R.id.matchup_view46aHard); // 35

        ivsFront[4][0] = (ImageView) findViewById(R.id.matchup_view51aHard); // 40
        ivsFront[4][1] = (ImageView) findViewById(R.id.matchup_view52aHard); // 41
        ivsFront[4][2] = (ImageView) findViewById(R.id.matchup_view53aHard); // 42
        ivsFront[4][3] = (ImageView) findViewById(R.id.matchup_view54aHard); // 43
        ivsFront[4][4] = (ImageView) findViewById(R.id.matchup_view55aHard); // 44
        ivsFront[4][5] = (ImageView) findViewById(R.id.matchup_view56aHard); // 45

        ivsFront[5][0] = (ImageView) findViewById(R.id.matchup_view61aHard); // 50
        ivsFront[5][1] = (ImageView) findViewById(R.id.matchup_view62aHard); // 51
        ivsFront[5][2] = (ImageView) findViewById(R.id.matchup_view63aHard); // 52
        ivsFront[5][3] = (ImageView) findViewById(R.id.matchup_view64aHard); // 53
        ivsFront[5][4] = (ImageView) findViewById(R.id.matchup_view65aHard); // 54
        ivsFront[5][5] = (ImageView) findViewById(R.id.matchup_view66aHard); // 55

        ivsFront[6][0] = (ImageView) findViewById(R.id.matchup_view71aHard); // 60
        ivsFront[6][1] = (ImageView) findViewById(R.id.matchup_view72aHard); // 61
        ivsFront[6][2] = (ImageView) findViewById(R.id.matchup_view73aHard); // 62
        ivsFront[6][3] = (ImageView) findViewById(R.id.matchup_view74aHard); // 63
        ivsFront[6][4] = (ImageView) findViewById(R.id.matchup_view75aHard); // 64
        ivsFront[6][5] = (ImageView) findViewById(R.id.matchup_view76aHard); // 65

        ivsFront[7][0] = (ImageView) findViewById(R.id.matchup_view81aHard); // 70
        ivsFront[7][1] = (ImageView) findViewById(R.id.matchup_view82aHard); // 71
        ivsFront[7][2] = (ImageView) findViewById(R.id.matchup_view83aHard); // 72
        ivsFront[7][3] = (ImageView) findViewById(R.id.matchup_view84aHard); // 73
        ivsFront[7][4] = (ImageView) findViewById(R.id.matchup_view85aHard); // 74
        ivsFront[7][5] = (ImageView) findViewById(R.id.matchup_view86aHard); // 75

        ivsFront[8][0] = (ImageView) findViewById(R.id.matchup_view91aHard); // 80
        ivsFront[8][1] = (ImageView) findViewById(R.id.matchup_view92aHard); // 81
        ivsFront[8][2] = (ImageView) findViewById(R.id.matchup_view93aHard); // 82
        ivsFront[8][3] = (ImageView) findViewById(R.id.matchup_view94aHard); // 83
        ivsFront[8][4] = (ImageView) findViewById(R.id.matchup_view95aHard); // 84
        ivsFront[8][5] = (ImageView) findViewById(R.id.matchup_view96aHard); // 85

        // Flipper ids for 1-based columns 4 to 6 end in lowercase "hard", while columns 1 to 3 end
        // in "Hard". Each spelling must be kept exactly as it is declared in the layout.
        viewFlippers[0][0] = (ViewAnimator) findViewById(R.id.viewFlipper11Hard);
        viewFlippers[0][1] = (ViewAnimator) findViewById(R.id.viewFlipper12Hard);
        viewFlippers[0][2] = (ViewAnimator) findViewById(R.id.viewFlipper13Hard);
        viewFlippers[0][3] = (ViewAnimator) findViewById(R.id.viewFlipper14hard);
        viewFlippers[0][4] = (ViewAnimator) findViewById(R.id.viewFlipper15hard);
        viewFlippers[0][5] = (ViewAnimator) findViewById(R.id.viewFlipper16hard);

        viewFlippers[1][0] = (ViewAnimator) findViewById(R.id.viewFlipper21Hard);
        viewFlippers[1][1] = (ViewAnimator) findViewById(R.id.viewFlipper22Hard);
        viewFlippers[1][2] = (ViewAnimator) findViewById(R.id.viewFlipper23Hard);
        viewFlippers[1][3] = (ViewAnimator) findViewById(R.id.viewFlipper24hard);
        viewFlippers[1][4] = (ViewAnimator) findViewById(R.id.viewFlipper25hard);
        viewFlippers[1][5] = (ViewAnimator) findViewById(R.id.viewFlipper26hard);

        viewFlippers[2][0] = (ViewAnimator) findViewById(R.id.viewFlipper31Hard);
        viewFlippers[2][1] = (ViewAnimator) findViewById(R.id.viewFlipper32Hard);
        viewFlippers[2][2] = (ViewAnimator) findViewById(R.id.viewFlipper33Hard);
        viewFlippers[2][3] = (ViewAnimator) findViewById(R.id.viewFlipper34hard);
        viewFlippers[2][4] = (ViewAnimator) findViewById(R.id.viewFlipper35hard);
        viewFlippers[2][5] = (ViewAnimator) findViewById(R.id.viewFlipper36hard);

        viewFlippers[3][0] = (ViewAnimator) findViewById(R.id.viewFlipper41Hard);
        viewFlippers[3][1] = (ViewAnimator) findViewById(R.id.viewFlipper42Hard);
        viewFlippers[3][2] = (ViewAnimator) findViewById(R.id.viewFlipper43Hard);
        viewFlippers[3][3] = (ViewAnimator) findViewById(R.id.viewFlipper44hard);
        viewFlippers[3][4] = (ViewAnimator) findViewById(R.id.viewFlipper45hard);
        viewFlippers[3][5] = (ViewAnimator) findViewById(R.id.viewFlipper46hard);

        viewFlippers[4][0] = (ViewAnimator) findViewById(R.id.viewFlipper51Hard);
        viewFlippers[4][1] = (ViewAnimator) findViewById(R.id.viewFlipper52Hard);
        viewFlippers[4][2] = (ViewAnimator) findViewById(R.id.viewFlipper53Hard);
        viewFlippers[4][3] = (ViewAnimator) findViewById(R.id.viewFlipper54hard);
        viewFlippers[4][4] = (ViewAnimator) findViewById(R.id.viewFlipper55hard);
        viewFlippers[4][5] = (ViewAnimator) findViewById(R.id.viewFlipper56hard);

        viewFlippers[5][0] = (ViewAnimator) findViewById(R.id.viewFlipper61Hard);
        viewFlippers[5][1] = (ViewAnimator) findViewById(R.id.viewFlipper62Hard);
        viewFlippers[5][2] = (ViewAnimator) findViewById(R.id.viewFlipper63Hard);
        viewFlippers[5][3] = (ViewAnimator) findViewById(R.id.viewFlipper64hard);
        viewFlippers[5][4] = (ViewAnimator) findViewById(R.id.viewFlipper65hard);
        viewFlippers[5][5] = (ViewAnimator) findViewById(R.id.viewFlipper66hard);

        viewFlippers[6][0] = (ViewAnimator) findViewById(R.id.viewFlipper71Hard);
        viewFlippers[6][1] = (ViewAnimator) findViewById(R.id.viewFlipper72Hard);
        viewFlippers[6][2] = (ViewAnimator) findViewById(R.id.viewFlipper73Hard);
        viewFlippers[6][3] = (ViewAnimator) findViewById(R.id.viewFlipper74hard);
        viewFlippers[6][4] = (ViewAnimator) findViewById(R.id.viewFlipper75hard);
        viewFlippers[6][5] = (ViewAnimator) findViewById(R.id.viewFlipper76hard);

        viewFlippers[7][0] = (ViewAnimator) findViewById(R.id.viewFlipper81Hard);
        viewFlippers[7][1] = (ViewAnimator) findViewById(R.id.viewFlipper82Hard);
        viewFlippers[7][2] = (ViewAnimator) findViewById(R.id.viewFlipper83Hard);
        viewFlippers[7][3] = (ViewAnimator) findViewById(R.id.viewFlipper84hard);
        viewFlippers[7][4] = (ViewAnimator) findViewById(R.id.viewFlipper85hard);
        viewFlippers[7][5] = (ViewAnimator) findViewById(R.id.viewFlipper86hard);

        viewFlippers[8][0] = (ViewAnimator) findViewById(R.id.viewFlipper91Hard);
        viewFlippers[8][1] = (ViewAnimator) findViewById(R.id.viewFlipper92Hard);
        viewFlippers[8][2] = (ViewAnimator) findViewById(R.id.viewFlipper93Hard);
        viewFlippers[8][3] = (ViewAnimator) findViewById(R.id.viewFlipper94hard);
        viewFlippers[8][4] = (ViewAnimator) findViewById(R.id.viewFlipper95hard);
        viewFlippers[8][5] = (ViewAnimator) findViewById(R.id.viewFlipper96hard);

        // Integer division by 64: a 1080px-wide display gives 16, and a 720px one gives 11 because
        // 11.25 is truncated.
        int TAMANO = metrics.widthPixels / 64;

        // The arguments 6 and 9 match the arrays' second and first dimensions. The height is the
        // same value given to the game layout, so Board and layout agree on the usable area; the
        // activity itself is passed too.
        board = new Board(getBaseContext(), 6, 9, metrics.widthPixels, metrics.heightPixels - adHeight, TAMANO, ivsFront, ivsBack, viewFlippers,
                HardMatchupActivity.this, difficulty, soundEnabled, theme);

        // The unit id and size are set on the banner before it is attached to a view and loaded.
        adBanner = new AdBanner(this);

        adBanner.setAdUnitId("YOUR_AD_UNIT_ID");
        adBanner.setAdSize(BannerSize.BANNER);

        // The banner goes into its own LinearLayout, a separate view from the game area sized
        // above.
        LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayoutAnuncioHard);
        layout.addView(adBanner);

        AdRequestConfig requestConfig = new AdRequestConfig.Builder()
                .build();

        // The request is loaded on the banner directly, and afterwards the banner is also handed
        // to the inherited loadAd with true.
        adBanner.loadAd(requestConfig);

        loadAd(adBanner, true);

        // reset rewinds the loaded animation and clearAnimation drops any animation already on the
        // view, so startAnimation runs from the start. mLinear is the same view as layoutJuego,
        // looked up again by its id.
        Animation mAnimation = AnimationUtils.loadAnimation( HardMatchupActivity.this, R.anim.alpha);
        mAnimation.reset();
        LinearLayout mLinear = (LinearLayout) findViewById(R.id.layoutJuegoMatchupHard);
        mLinear.clearAnimation();
        mLinear.startAnimation(mAnimation);
    }

    @Override
    public void onDestroy() {

        // The board is null if onCreate never reached its construction. It is released before the
        // banner is destroyed and before super.onDestroy, with the frame layout looked up by id.
        if (board != null) {
            board.release(findViewById(R.id.frameLayout1hardMatchup));
        }

        if (adBanner != null) {
            adBanner.destroy();
        }

        super.onDestroy();
    }
}
