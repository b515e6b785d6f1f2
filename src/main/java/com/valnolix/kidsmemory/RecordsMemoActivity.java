/*
 * Shows the five best memory-game scores for one difficulty at a time, read from the private
 * preferences file "miPrefer", with back and forward buttons that step through the levels.
 * onCreate sizes the views from the screen height, loads every level's five scores into the
 * arrays, then calls showRecords once. The two click listeners change the shared difficulty field
 * and call showRecords again. showRecords reads only difficulty and the arrays, so the arrays must
 * be filled before its first call.
 */
package com.valnolix.kidsmemory;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

public class RecordsMemoActivity extends Activity {

	/**
	 * One sixth of the screen height in pixels, set in onCreate and used as the base for all text
	 * sizes.
	 */
	public int heightUnit;
	/**
	 * Starts as 0 unless the launching intent supplies "DIFICULTAD", and the buttons keep it in
	 * the range -1 to 3.
	 */
	public int difficulty = 0; // 0=facil 1=normal 2=avanzado 3=dificil -1=muyfacil
	/**
	 * Scores for difficulty -1, loaded from the keys muyfacil1m to muyfacil5m, where 0 means an
	 * empty slot.
	 */
	public final int[] veryEasyRecords = new int[5];
	/**
	 * Holds the easy (difficulty 0) scores. Each array has five slots, one for each rank, read by
	 * index 0 to 4.
	 */
	public final int[] easyRecords = new int[5]; 
	/**
	 * Scores for difficulty 1, loaded from the keys normal1m to normal5m.
	 */
	public final int[] normalRecords = new int[5];
	/**
	 * Scores for difficulty 3, not 2, loaded from the keys dificil1m to dificil5m.
	 */
	public final int[] hardRecords = new int[5];
	/**
	 * Scores for difficulty 2, loaded from the keys advanced1m to advanced5m.
	 */
	public final int[] advancedRecords = new int[5];
	
	/**
	 * Picks the array that matches difficulty and writes its title and five lines; a difficulty
	 * outside -1 to 3 matches no branch and leaves the views as they were.
	 */
	public final void showRecords(){
		TextView txtDificultad = (TextView) findViewById(R.id.txt_dificultadRecordMemo);
		TextView record1 = (TextView) findViewById(R.id.record1memo);
		TextView record2 = (TextView) findViewById(R.id.record2memo);
		TextView record3 = (TextView) findViewById(R.id.record3memo);
		TextView record4 = (TextView) findViewById(R.id.record4memo);
		TextView record5 = (TextView) findViewById(R.id.record5memo);
		
		if(difficulty==-1){
			txtDificultad.setText(getString(R.string.veryeasy));
			/*--muestro los records--*/
			record1.setText((veryEasyRecords[0]!=0)? "1. "+veryEasyRecords[0]+" pts" : "1. - - - - - -");
			record2.setText((veryEasyRecords[1]!=0)? "2. "+veryEasyRecords[1]+" pts" : "2. - - - - - -");
			record3.setText((veryEasyRecords[2]!=0)? "3. "+veryEasyRecords[2]+" pts" : "3. - - - - - -");
			record4.setText((veryEasyRecords[3]!=0)? "4. "+veryEasyRecords[3]+" pts" : "4. - - - - - -");
			record5.setText((veryEasyRecords[4]!=0)? "5. "+veryEasyRecords[4]+" pts" : "5. - - - - - -");
		}else if(difficulty==0){
			txtDificultad.setText(getString(R.string.easy));
			/*--muestro los records--*/
			record1.setText((easyRecords[0]!=0)? "1. "+easyRecords[0]+" pts" : "1. - - - - - -");
			record2.setText((easyRecords[1]!=0)? "2. "+easyRecords[1]+" pts" : "2. - - - - - -");
			record3.setText((easyRecords[2]!=0)? "3. "+easyRecords[2]+" pts" : "3. - - - - - -");
			record4.setText((easyRecords[3]!=0)? "4. "+easyRecords[3]+" pts" : "4. - - - - - -");
			record5.setText((easyRecords[4]!=0)? "5. "+easyRecords[4]+" pts" : "5. - - - - - -");
		}else if(difficulty==1){
			txtDificultad.setText(getString(R.string.normal));
			/*--muestro los records--*/
			record1.setText((normalRecords[0]!=0)? "1. "+normalRecords[0]+" pts" : "1. - - - - - -");
			record2.setText((normalRecords[1]!=0)? "2. "+normalRecords[1]+" pts" : "2. - - - - - -");
			record3.setText((normalRecords[2]!=0)? "3. "+normalRecords[2]+" pts" : "3. - - - - - -");
			record4.setText((normalRecords[3]!=0)? "4. "+normalRecords[3]+" pts" : "4. - - - - - -");
			record5.setText((normalRecords[4]!=0)? "5. "+normalRecords[4]+" pts" : "5. - - - - - -");
		}else if(difficulty==3){
			txtDificultad.setText(getString(R.string.hard));
			/*--muestro los records--*/
			record1.setText((hardRecords[0]!=0)? "1. "+hardRecords[0]+" pts" : "1. - - - - - -");
			record2.setText((hardRecords[1]!=0)? "2. "+hardRecords[1]+" pts" : "2. - - - - - -");
			record3.setText((hardRecords[2]!=0)? "3. "+hardRecords[2]+" pts" : "3. - - - - - -");
			record4.setText((hardRecords[3]!=0)? "4. "+hardRecords[3]+" pts" : "4. - - - - - -");
			record5.setText((hardRecords[4]!=0)? "5. "+hardRecords[4]+" pts" : "5. - - - - - -");
		}else if(difficulty==2){
			txtDificultad.setText(getString(R.string.advanced));
			/*--muestro los records--*/
			record1.setText((advancedRecords[0]!=0)? "1. "+advancedRecords[0]+" pts" : "1. - - - - - -");
			record2.setText((advancedRecords[1]!=0)? "2. "+advancedRecords[1]+" pts" : "2. - - - - - -");
			record3.setText((advancedRecords[2]!=0)? "3. "+advancedRecords[2]+" pts" : "3. - - - - - -");
			record4.setText((advancedRecords[3]!=0)? "4. "+advancedRecords[3]+" pts" : "4. - - - - - -");
			record5.setText((advancedRecords[4]!=0)? "5. "+advancedRecords[4]+" pts" : "5. - - - - - -");
		}
	}
	
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// This value is not range-checked, so a value such as 7 shows no scores until the
			// buttons bring it back into range.
			difficulty = extras.getInt("DIFICULTAD", 0);
		}
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Integer division, so a 1920-pixel-tall screen gives 320.
		heightUnit = metrics.heightPixels/6; //screen is divided in 6 hor. sections
        
	    setContentView(R.layout.lista_records_memo);
	    
	    //Set difficulty level title text
	    TextView txtDificultad = (TextView) findViewById(R.id.txt_dificultadRecordMemo);
	    // With heightUnit 320 the title is 3*320/10 = 96 pixels; the product comes first, so the
	    // division does not truncate heightUnit early.
	    txtDificultad.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3*heightUnit/10);
		// Placeholder only, because showRecords overwrites it with the title for the real
		// difficulty.
		txtDificultad.setText(getString(R.string.easy));
		
		//Set all record text views properties
		TextView record1 = (TextView) findViewById(R.id.record1memo);
		TextView record2 = (TextView) findViewById(R.id.record2memo);
		TextView record3 = (TextView) findViewById(R.id.record3memo);
		TextView record4 = (TextView) findViewById(R.id.record4memo);
		TextView record5 = (TextView) findViewById(R.id.record5memo);
		
		// Half a unit each, so 160 pixels when heightUnit is 320.
		record1.setTextSize(TypedValue.COMPLEX_UNIT_PX, heightUnit/2);
		record2.setTextSize(TypedValue.COMPLEX_UNIT_PX, heightUnit/2);
		record3.setTextSize(TypedValue.COMPLEX_UNIT_PX, heightUnit/2);
		record4.setTextSize(TypedValue.COMPLEX_UNIT_PX, heightUnit/2);
		record5.setTextSize(TypedValue.COMPLEX_UNIT_PX, heightUnit/2);
		
		record1.setTextColor(Color.WHITE);
		// A black shadow with radius 1, offset 2 pixels right and down, keeps the white text
		// readable on a light background.
		record1.setShadowLayer(1, 2, 2, Color.BLACK);
		record2.setTextColor(Color.WHITE);
		record2.setShadowLayer(1, 2, 2, Color.BLACK);
		record3.setTextColor(Color.WHITE);
		record3.setShadowLayer(1, 2, 2, Color.BLACK);
		record4.setTextColor(Color.WHITE);
		record4.setShadowLayer(1, 2, 2, Color.BLACK);
		record5.setTextColor(Color.WHITE);
		record5.setShadowLayer(1, 2, 2, Color.BLACK);

		/*--Shared preferences--*/
		SharedPreferences shPrefe = getSharedPreferences("miPrefer",MODE_PRIVATE);
		// A missing key returns 0, which showRecords shows as an empty slot.
		veryEasyRecords[0] = shPrefe.getInt("muyfacil1m", 0);
		veryEasyRecords[1] = shPrefe.getInt("muyfacil2m", 0);
		veryEasyRecords[2] = shPrefe.getInt("muyfacil3m", 0);
		veryEasyRecords[3] = shPrefe.getInt("muyfacil4m", 0);
		veryEasyRecords[4] = shPrefe.getInt("muyfacil5m", 0);

		easyRecords[0] = shPrefe.getInt("facil1m", 0);
		easyRecords[1] = shPrefe.getInt("facil2m", 0);
		easyRecords[2] = shPrefe.getInt("facil3m", 0);
		easyRecords[3] = shPrefe.getInt("facil4m", 0);
		easyRecords[4] = shPrefe.getInt("facil5m", 0);

		normalRecords[0] = shPrefe.getInt("normal1m", 0);
		normalRecords[1] = shPrefe.getInt("normal2m", 0);
		normalRecords[2] = shPrefe.getInt("normal3m", 0);
		normalRecords[3] = shPrefe.getInt("normal4m", 0);
		normalRecords[4] = shPrefe.getInt("normal5m", 0);

		advancedRecords[0] = shPrefe.getInt("advanced1m", 0);
		advancedRecords[1] = shPrefe.getInt("advanced2m", 0);
		advancedRecords[2] = shPrefe.getInt("advanced3m", 0);
		advancedRecords[3] = shPrefe.getInt("advanced4m", 0);
		advancedRecords[4] = shPrefe.getInt("advanced5m", 0);

		hardRecords[0] = shPrefe.getInt("dificil1m", 0);
		hardRecords[1] = shPrefe.getInt("dificil2m", 0);
		hardRecords[2] = shPrefe.getInt("dificil3m", 0);
		hardRecords[3] = shPrefe.getInt("dificil4m", 0);
		hardRecords[4] = shPrefe.getInt("dificil5m", 0);
		
		// Must run after all five arrays are loaded, or it would show zeros as empty slots.
		showRecords();
		
		ImageButton backButton = (ImageButton) findViewById(R.id.buttonBackRecordMemo);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public final void onClick(View v) {
				
				// Stepping back from -1 gives -2, which wraps to 3, so the order runs 3, 2, 1, 0,
				// -1 and around again.
				difficulty--;
				if(difficulty<-1){
					difficulty = 3;
				}
				showRecords();
			}
		});
		
		ImageButton forwardButton = (ImageButton) findViewById(R.id.buttonForwardRecordMemo);
		forwardButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public final void onClick(View v) {
				
				// Stepping forward from 3 gives 4, which wraps to -1.
				difficulty++;
				if(difficulty>3){
					difficulty = -1;
				}
				showRecords();
			}
		});
	}
}
