/*
 * Scores a finished matchup game and records it in a five-place table for its difficulty. onCreate
 * reads the difficulty, logo count, tries and time from the intent extras, derives points and a
 * bonus, and shrinks one shared text size until every result row fits the width. It then loads all
 * five tables from the "miPrefer" preferences, inserts the score into the table that matches the
 * difficulty level, and writes only that table back. The back button just finishes the activity.
 */
package com.valnolix.kidsmemory;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class RecordsMatchupActivity extends Activity{
	
    /**
     * Result values taken from the extras; timeSeconds is derived from timeMillis.
     */
    public int logos;
    public int tries;
    public long timeMillis;
    public float timeSeconds;
    /**
     * -1 until it is set from the computed total.
     */
    public int score = -1;
    public String difficultyName = "-";
    /**
     * Level code: -1 very easy, 0 easy, 1 normal, 2 advanced, 3 hard; any unrecognised name,
     * including the "-" default, leaves 1, so the normal table is updated.
     */
    public int difficultyLevel = 1;
	
	/**
	 * Each table holds five scores, index 0 the highest; a 0 counts as an empty slot in the
	 * insertion below.
	 */
	public final int[] veryEasyRecords = new int[5];
	public final int[] easyRecords = new int[5];
	public final int[] normalRecords = new int[5];
	public final int[] hardRecords = new int[5];
	public final int[] advancedRecords = new int[5];
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);				
			
		//Pone la vista vertical
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		//Quita la barra de titulo y la barra de arriba
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.record);
				
		//Extraer los valores que nos traemos del menu
		Bundle bundle = this.getIntent().getExtras();
		
		if(bundle != null)
		{	
			// getString gives null for a missing key, so the placeholder "-" is used instead.
			difficultyName = bundle.getString("DIFICULTAD");
			if (difficultyName == null)
				difficultyName = "-";
			
			// These defaults apply only when extras exist but lack a key; with no extras at all,
			// the three fields keep 0.
			logos = bundle.getInt("LOGOS", 20);
			tries = bundle.getInt("TRIES", 25);
			timeMillis = bundle.getLong("TIEMPO", 12);
			// For example, 12000 ms becomes 12.0 s.
			timeSeconds = timeMillis * 1.0F / 1000.0F;
		}
		
		
		// An odd count is rounded down to even, e.g. 7 becomes 6.
		if (logos % 2 == 1)
			logos--;
		
		
		// The match ignores case, and the stored tag is replaced by the localized name shown on
		// screen.
		if (difficultyName.equalsIgnoreCase("VERYEASY"))
		{
			difficultyLevel = -1;
			difficultyName = this.getString(R.string.veryeasy);
		}
		else if (difficultyName.equalsIgnoreCase("EASY"))
		{
			difficultyLevel = 0;
			difficultyName = this.getString(R.string.easy);
		}
		else if (difficultyName.equalsIgnoreCase("NORMAL"))
		{
			difficultyLevel = 1;
			difficultyName = this.getString(R.string.normal);
		}
		else if (difficultyName.equalsIgnoreCase("ADVANCED"))
		{
			difficultyLevel = 2;
			difficultyName = this.getString(R.string.advanced);
		}
		else if (difficultyName.equalsIgnoreCase("HARD"))
		{
			difficultyLevel = 3;
			difficultyName = this.getString(R.string.hard);
		}
		

		TextView txt_dificultad = (TextView)findViewById(R.id.txt_dificultad);
		TextView txt_logos = (TextView)findViewById(R.id.txt_logos);
		TextView txt_intentos = (TextView)findViewById(R.id.txt_intentos);
		TextView txt_tiempo = (TextView)findViewById(R.id.txt_tiempo);
		TextView txt_puntos = (TextView)findViewById(R.id.txt_puntos);
		TextView txt_bonus = (TextView)findViewById(R.id.txt_bonus);
		TextView txt_total = (TextView)findViewById(R.id.txt_total);
		
		
		  
		DisplayMetrics outMetrics = new DisplayMetrics ();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		
		// Derived from the height, e.g. 1920 px: 3*1920/5 = 1152, /7 = 164, *3 = 492, /4 = 123 px.
		int textSize = (((3 * outMetrics.heightPixels) / 5) / 7) *3  /4;
		// Rows may use 90% of the width, e.g. 1080 - 108 = 972 px.
		int maxTextWidth = outMetrics.widthPixels - (outMetrics.widthPixels / 10);
		
		
		// Base points are logos squared times 10, e.g. 6 logos give 360.
		long puntos = logos*logos*10;
		
		long bonus;
		
		//Bonus por tiempo y por intentos
		int x1 = logos*logos;
		// The time penalty is evaluated left to right in integer math, (ms/10000 * ms/1000) / 3;
		// for 12000 ms that is 1 * 12 / 3 = 4, so 6 logos keep 36 - 4 = 32.
		int x2 = (int) Math.max(x1 - timeMillis/10000L * (timeMillis/1000L)/3L, 0);
		// The tries penalty is tries squared over 4, e.g. 8 tries give 16, so x3 = 36 - 16 = 20;
		// both terms are floored at 0.
		int x3 = (int) Math.max(x1 - (tries*tries)/4, 0);
		
		// The bonus is the mean of both terms times 10, e.g. (320 + 200) / 2 = 260, so the total
		// is 360 + 260 = 620.
		bonus = (x2*10 + x3*10)/2;
		long total = puntos + bonus;

		
		String txt1 = this.getString(R.string.dificultad) + " : " + difficultyName;
		String txt2 = "LOGOS" + " : " + logos;
		String txt3 = this.getString(R.string.intentos) + " : " + tries;
		String txt4 = this.getString(R.string.tiempo) + " : " + timeSeconds + "s";
		String txt5 = this.getString(R.string.puntuacion) + " : " + puntos;
		String txt6 = "BONUS" + " : " + bonus;
		String txt7 = this.getString(R.string.total) + " : " + total;
		
		String[] tt= {
				txt1
				,txt2
				,txt3
				,txt4
				,txt5
				,txt6
				,txt7
		};
		

		
		String txt = "";
		
		for (String s : tt)
			if (s.length() > txt.length())
				txt = s;		
		
		
		// Shrinks textSize one pixel at a time until a row fits. The size is never increased, so
		// the value reached after the last row fits every row.
		for (String s : tt)
			while(true)
			{
				// The size is set before measuring, so the paint measures at the current size; all
				// rows are measured with this one view's paint.
				txt_dificultad.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				
				float width = txt_dificultad.getPaint().measureText(s);
				
				if (width > maxTextWidth)
					textSize--;
				else break;
			}

		// The same size goes to all seven rows so they look uniform.
		txt_dificultad.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		txt_logos.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		txt_intentos.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		txt_tiempo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		txt_puntos.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		txt_bonus.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		txt_total.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		
		txt_dificultad.setText(this.getString(R.string.dificultad) + " : " + difficultyName);
		txt_logos.setText("LOGOS" + " : " + logos);
		txt_intentos.setText(this.getString(R.string.intentos) + " : " + tries);
		txt_tiempo.setText(this.getString(R.string.tiempo) + " : " + timeSeconds + "s");
		txt_puntos.setText(this.getString(R.string.puntuacion) + " : " + puntos );
		txt_bonus.setText("BONUS" + " : " + bonus);
		txt_total.setText(this.getString(R.string.total) + " : " + total);
		
		
		// Cast to int, since the tables are stored with putInt.
		score = (int) total;
		
		
		//Cojo los records
		SharedPreferences preferencias=this.getSharedPreferences("miPrefer", Context.MODE_PRIVATE);
		// Keys not yet stored read as 0, an empty slot.
		veryEasyRecords[0]=preferencias.getInt("muyfacil1m",0);
		veryEasyRecords[1]=preferencias.getInt("muyfacil2m",0);
		veryEasyRecords[2]=preferencias.getInt("muyfacil3m",0);
		veryEasyRecords[3]=preferencias.getInt("muyfacil4m",0);
		veryEasyRecords[4]=preferencias.getInt("muyfacil5m",0);
		
		easyRecords[0]=preferencias.getInt("facil1m",0);
		easyRecords[1]=preferencias.getInt("facil2m",0);
		easyRecords[2]=preferencias.getInt("facil3m",0);
		easyRecords[3]=preferencias.getInt("facil4m",0);
		easyRecords[4]=preferencias.getInt("facil5m",0);
		
		normalRecords[0]=preferencias.getInt("normal1m",0);
		normalRecords[1]=preferencias.getInt("normal2m",0);
		normalRecords[2]=preferencias.getInt("normal3m",0);
		normalRecords[3]=preferencias.getInt("normal4m",0);
		normalRecords[4]=preferencias.getInt("normal5m",0);
		
		advancedRecords[0]=preferencias.getInt("advanced1m",0);
		advancedRecords[1]=preferencias.getInt("advanced2m",0);
		advancedRecords[2]=preferencias.getInt("advanced3m",0);
		advancedRecords[3]=preferencias.getInt("advanced4m",0);
		advancedRecords[4]=preferencias.getInt("advanced5m",0);
		
		hardRecords[0]=preferencias.getInt("dificil1m",0);
		hardRecords[1]=preferencias.getInt("dificil2m",0);
		hardRecords[2]=preferencias.getInt("dificil3m",0);
		hardRecords[3]=preferencias.getInt("dificil4m",0);
		hardRecords[4]=preferencias.getInt("dificil5m",0);
		

		//Superar records, yupi
		if (this.difficultyLevel == -1)
		{
			if (veryEasyRecords[4] > score && veryEasyRecords[4] > 0)
				;
			else if (veryEasyRecords[3] > score && veryEasyRecords[3] > 0)
				veryEasyRecords[4] = score;
			else if (veryEasyRecords[2] > score && veryEasyRecords[2] > 0)
			{
				veryEasyRecords[4] = veryEasyRecords[3];
				veryEasyRecords[3] = score;
			}
			else if (veryEasyRecords[1] > score && veryEasyRecords[1] > 0)
			{
				veryEasyRecords[4] = veryEasyRecords[3];
				veryEasyRecords[3] = veryEasyRecords[2];
				veryEasyRecords[2] = score;
			}
			else if (veryEasyRecords[0] > score && veryEasyRecords[0] > 0)
			{
				veryEasyRecords[4] = veryEasyRecords[3];
				veryEasyRecords[3] = veryEasyRecords[2];
				veryEasyRecords[2] = veryEasyRecords[1];
				veryEasyRecords[1] = score;
			}
			else
			{
				veryEasyRecords[4] = veryEasyRecords[3];
				veryEasyRecords[3] = veryEasyRecords[2];
				veryEasyRecords[2] = veryEasyRecords[1];
				veryEasyRecords[1] = veryEasyRecords[0];
				veryEasyRecords[0] = score;
			}
		}
		else
			if (this.difficultyLevel == 0)
			{
				// Same insertion for the easy table.
				if (easyRecords[4] > score && easyRecords[4] > 0)
					;
				else if (easyRecords[3] > score && easyRecords[3] > 0)
					easyRecords[4] = score;
				else if (easyRecords[2] > score && easyRecords[2] > 0)
				{
					easyRecords[4] = easyRecords[3];
					easyRecords[3] = score;
				}
				else if (easyRecords[1] > score && easyRecords[1] > 0)
				{
					easyRecords[4] = easyRecords[3];
					easyRecords[3] = easyRecords[2];
					easyRecords[2] = score;
				}
				else if (easyRecords[0] > score && easyRecords[0] > 0)
				{
					easyRecords[4] = easyRecords[3];
					easyRecords[3] = easyRecords[2];
					easyRecords[2] = easyRecords[1];
					easyRecords[1] = score;
				}
				else
				{
					easyRecords[4] = easyRecords[3];
					easyRecords[3] = easyRecords[2];
					easyRecords[2] = easyRecords[1];
					easyRecords[1] = easyRecords[0];
					easyRecords[0] = score;
				}
			}
			else
				if (this.difficultyLevel == 1)
				{
					// Same insertion for the normal table.
					if (normalRecords[4] > score && normalRecords[4] > 0)
						;
					else if (normalRecords[3] > score && normalRecords[3] > 0)
						normalRecords[4] = score;
					else if (normalRecords[2] > score && normalRecords[2] > 0)
					{
						normalRecords[4] = normalRecords[3];
						normalRecords[3] = score;
					}
					else if (normalRecords[1] > score && normalRecords[1] > 0)
					{
						normalRecords[4] = normalRecords[3];
						normalRecords[3] = normalRecords[2];
						normalRecords[2] = score;
					}
					else if (normalRecords[0] > score && normalRecords[0] > 0)
					{
						normalRecords[4] = normalRecords[3];
						normalRecords[3] = normalRecords[2];
						normalRecords[2] = normalRecords[1];
						normalRecords[1] = score;
					}
					else
					{
						normalRecords[4] = normalRecords[3];
						normalRecords[3] = normalRecords[2];
						normalRecords[2] = normalRecords[1];
						normalRecords[1] = normalRecords[0];
						normalRecords[0] = score;
					}
				}
				else
					if (this.difficultyLevel == 3)
					{
						// Same insertion for the hard table; the levels are exclusive, so testing
						// 3 before 2 changes nothing.
						if (hardRecords[4] > score && hardRecords[4] > 0)
							;
						else if (hardRecords[3] > score && hardRecords[3] > 0)
							hardRecords[4] = score;
						else if (hardRecords[2] > score && hardRecords[2] > 0)
						{
							hardRecords[4] = hardRecords[3];
							hardRecords[3] = score;
						}
						else if (hardRecords[1] > score && hardRecords[1] > 0)
						{
							hardRecords[4] = hardRecords[3];
							hardRecords[3] = hardRecords[2];
							hardRecords[2] = score;
						}
						else if (hardRecords[0] > score && hardRecords[0] > 0)
						{
							hardRecords[4] = hardRecords[3];
							hardRecords[3] = hardRecords[2];
							hardRecords[2] = hardRecords[1];
							hardRecords[1] = score;
						}
						else
						{
							hardRecords[4] = hardRecords[3];
							hardRecords[3] = hardRecords[2];
							hardRecords[2] = hardRecords[1];
							hardRecords[1] = hardRecords[0];
							hardRecords[0] = score;
						}
					}
					else
						if (this.difficultyLevel == 2)
						{
							// Same insertion for the advanced table.
							if (advancedRecords[4] > score && advancedRecords[4] > 0)
								;
							else if (advancedRecords[3] > score && advancedRecords[3] > 0)
								advancedRecords[4] = score;
							else if (advancedRecords[2] > score && advancedRecords[2] > 0)
							{
								advancedRecords[4] = advancedRecords[3];
								advancedRecords[3] = score;
							}
							else if (advancedRecords[1] > score && advancedRecords[1] > 0)
							{
								advancedRecords[4] = advancedRecords[3];
								advancedRecords[3] = advancedRecords[2];
								advancedRecords[2] = score;
							}
							else if (advancedRecords[0] > score && advancedRecords[0] > 0)
							{
								advancedRecords[4] = advancedRecords[3];
								advancedRecords[3] = advancedRecords[2];
								advancedRecords[2] = advancedRecords[1];
								advancedRecords[1] = score;
							}
							else
							{
								advancedRecords[4] = advancedRecords[3];
								advancedRecords[3] = advancedRecords[2];
								advancedRecords[2] = advancedRecords[1];
								advancedRecords[1] = advancedRecords[0];
								advancedRecords[0] = score;
							}
						}
		
		//Guardar records cambiados
		
		preferencias=getSharedPreferences("miPrefer",Context.MODE_PRIVATE);
        // Only the table for the current level is put into the editor; the other four stored
        // tables are left untouched.
        Editor edits=preferencias.edit();
        
        if (this.difficultyLevel == -1)
        {
			edits.putInt("muyfacil1m",veryEasyRecords[0]);
			edits.putInt("muyfacil2m",veryEasyRecords[1]);
			edits.putInt("muyfacil3m",veryEasyRecords[2]);
			edits.putInt("muyfacil4m",veryEasyRecords[3]);
			edits.putInt("muyfacil5m",veryEasyRecords[4]);
        }
		else if (this.difficultyLevel == 0)
		{
			edits.putInt("facil1m",easyRecords[0]);
			edits.putInt("facil2m",easyRecords[1]);
			edits.putInt("facil3m",easyRecords[2]);
			edits.putInt("facil4m",easyRecords[3]);
			edits.putInt("facil5m",easyRecords[4]);
		}
		else if (this.difficultyLevel == 1)
		{
			edits.putInt("normal1m",normalRecords[0]);
			edits.putInt("normal2m",normalRecords[1]);
			edits.putInt("normal3m",normalRecords[2]);
			edits.putInt("normal4m",normalRecords[3]);
			edits.putInt("normal5m",normalRecords[4]);
		}
		else if (this.difficultyLevel == 2)
		{
			edits.putInt("advanced1m",advancedRecords[0]);
			edits.putInt("advanced2m",advancedRecords[1]);
			edits.putInt("advanced3m",advancedRecords[2]);
			edits.putInt("advanced4m",advancedRecords[3]);
			edits.putInt("advanced5m",advancedRecords[4]);
		}
		else if (this.difficultyLevel == 3)
		{
			edits.putInt("dificil1m",hardRecords[0]);
			edits.putInt("dificil2m",hardRecords[1]);
			edits.putInt("dificil3m",hardRecords[2]);
			edits.putInt("dificil4m",hardRecords[3]);
			edits.putInt("dificil5m",hardRecords[4]);
		}
        // A recreated screen saved this score when it was first made.
        if (savedInstanceState == null)
        	edits.apply();	
    
		//Vuelve al menu
        Button btn = (Button) findViewById(R.id.btn_back);
		// Finishing returns to whichever screen started this one.
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
	
}
