/*
 * Shows the result of a finished game and keeps a five-place high-score table for each difficulty.
 * All the work happens in onCreate, in a fixed order. It reads the game's figures from the intent
 * extras and maps the difficulty text to a table index and a localized label. It sizes the text
 * from the screen height and computes base points plus a time bonus and a tries bonus. It then
 * inserts the total into the chosen table, read from the "miPrefer" preferences, and writes that
 * table back. The five tables share one preferences file but each uses its own five keys, so one
 * game changes only one table.
 */
package app.game;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valnolix.kidsmemory.R;

/**
* <p>La pantalla de la record</p>
*/
public class ScoreActivity extends Activity
{
	/**
	 * Holds the raw difficulty from the extras until the level check replaces it with the
	 * localized label shown on screen.
	 */
	private String mDificultad = "-";
	private int mLogos, mTries;
	private long mTimeMillis;
	/**
	 * Elapsed seconds, derived from mTimeMillis for display only; the bonus math uses the
	 * millisecond value.
	 */
	private float mTime;
	private int mPuntos = -1, mRanking = -1, vrankingSort = 0;
	/**
	 * Table indices for the upper three levels; very easy and easy use the literals -1 and 0
	 * throughout the level check, the insertion and the save.
	 */
	private int nHard = 3, nNormal = 1, nAdvanced = 2;

	/**
	 * Field initializers run top to bottom, so nNormal is already 1 here; moving this line above
	 * the declaration of nNormal would start mBoard at 0, the easy table.
	 */
	private int mBoard = nNormal;
	/**
	 * Each table is kept best first, index 0 highest, and an entry of 0 counts as an empty place.
	 */
	private int[] veryEasyScores = new int[5];
	private int[] easyScores = new int[5];
	private int[] normalScores = new int[5];
	private int[] hardScores = new int[5];
	private int[] advancedScores = new int[5];

	
	/** 
	 * Entramos a administrar el ciclo de vida
	 *
	 * @param savedInstanceState estado guardado
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The window feature request that follows must come before setContentView, because Android
		// throws if a feature is requested after content has been added.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// sin títulos
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// full      	
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// load the layout
		this.setContentView(R.layout.record);

		// obtenemos el intent
        Bundle extras = getIntent().getExtras();

        // not null?
        if (extras != null)
        {
            // A missing difficulty becomes "-", as without extras, which matches no level below.
            // mBoard then keeps its default, 1, and the score goes to the normal table.
            this.mDificultad = extras.getString("DIFICULTAD");
            if (this.mDificultad == null)
            {
            	this.mDificultad = "-";
            }
            // These defaults apply only to a missing key; with no extras at all, logos, tries and
            // time stay 0 and the total comes out 0.
            this.mLogos = extras.getInt("LOGOS", 20);
            this.mTries = extras.getInt("TRIES", 25);
            this.mTimeMillis = extras.getLong("TIEMPO", 12);
            // dividir en 1000 para saber los segundos
            this.mTime = mTimeMillis / (float) 1000;
        }

        // An odd logo count drops by one, so 21 logos are shown and scored as 20.
        if (mLogos % 2 == 1)
        {
            mLogos--;
        }

        // nivel de dificultad
		if (mDificultad.equalsIgnoreCase("VERYEASY"))
		{
			// The comparisons ignore case, so "easy" and "EASY" both match; the level text is then
			// swapped for its string resource.
			this.mBoard = -1;
			this.mDificultad = getString(R.string.veryeasy);
		}			
		else if (mDificultad.equalsIgnoreCase("EASY"))
		{
			this.mBoard = 0;
			this.mDificultad = getString(R.string.easy); 
		}
		else if (mDificultad.equalsIgnoreCase("NORMAL"))
		{
			this.mBoard = nNormal;
			this.mDificultad = getString(R.string.normal);
		}
		else if (mDificultad.equalsIgnoreCase("ADVANCED"))
		{
			this.mBoard = nAdvanced;
			this.mDificultad = getString(R.string.advanced);
		}
		else if (mDificultad.equalsIgnoreCase("HARD"))
		{
			this.mBoard = nHard;
			this.mDificultad = getString(R.string.hard);
		}
		
		
		// obtenemos las etiquetas de texto para colocar textos dinámicos
        TextView txtDificultad = (TextView) findViewById(R.id.txt_dificultad);
		TextView txtLogos = (TextView) findViewById(R.id.txt_logos);
		TextView txtTries = (TextView) findViewById(R.id.txt_intentos);
		TextView txtTime = (TextView) findViewById(R.id.txt_tiempo);
		TextView txtPuntos = (TextView) findViewById(R.id.txt_puntos);
		TextView txtBonus = (TextView) findViewById(R.id.txt_bonus);
		TextView txtTotal = (TextView) findViewById(R.id.txt_total);


        
        // inspeccionamos el tamaño
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Text size in pixels is three fifths of the screen height split over seven lines, then
        // cut to three quarters. For a 1920-pixel-high screen, 1920*3/5/7 = 164 by integer
        // division and 164*3/4 = 123, with the difficulty line a further three quarters of that,
        // 92.
        int espacio = displayMetrics.heightPixels * 3 /5 / 7;
        espacio =  espacio * 3/4;
        
        // asignar tamañao
        txtDificultad.setTextSize(TypedValue.COMPLEX_UNIT_PX, espacio * 3/4); 
		txtLogos.setTextSize(TypedValue.COMPLEX_UNIT_PX, espacio);
		txtTries.setTextSize(TypedValue.COMPLEX_UNIT_PX, espacio);
		txtTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, espacio);
		txtPuntos.setTextSize(TypedValue.COMPLEX_UNIT_PX, espacio);
		txtBonus.setTextSize(TypedValue.COMPLEX_UNIT_PX, espacio);
		txtTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, espacio);

		// colocar los textos
        txtDificultad.setText(getString(R.string.dificultad) + " : " + mDificultad);
		txtLogos.setText("LOGOS : " + mLogos);
		txtTries.setText(getString(R.string.intentos) + " : " + mTries);
		txtTime.setText(getString(R.string.tiempo) + " : " + mTime + "s");

		// Puntos normales
		long score;
		// Base points are ten times the square of the logo count: 20 logos give 20*20*10 = 4000.
		// The square is computed in int before it is widened to long.
		long Puntos = mLogos * mLogos;
		Puntos = Puntos * 10;
		
		// variables bonus por tiempo
        long inicio = 1000;            
        long timeBonus, bonusT = 0;
        long BonusLapse = 10;
		// The time bonus starts at the logo count squared and loses whole seconds times whole
		// ten-second units, divided by 3, all in integer division. For 20 logos and 60000 ms,
		// 60*6/3 = 120, so bonusT = 400-120 = 280. The clamp below keeps a long game from
		// subtracting points.
		bonusT = (mLogos * mLogos) - ((mTimeMillis / inicio) * (mTimeMillis / 10000) / 3);
		if (bonusT < 0) 
		{
			bonusT = 0;
		}
		
		// variables bonus por intentos
		long bonusI = 0;
		// The tries bonus likewise loses a quarter of the tries squared: 30 tries give 900/4 =
		// 225, so 400-225 = 175, again clamped at zero.
		bonusI = (mLogos * mLogos) -  ((mTries * mTries) / 4);
		if (bonusI < 0) 
		{
			bonusI = 0;
		}		
			
		// Bonus Total	
		timeBonus = BonusLapse * bonusT;
		bonusI = BonusLapse * bonusI;
		// Both bonuses are scaled by 10 and averaged, (2800 + 1750) / 2 = 2275, so with the
		// figures above the total is 4000 + 2275 = 6275.
		long Bonus = (timeBonus + bonusI ) / 2;

		txtPuntos.setText(getString(R.string.puntuacion) + " : " + Puntos);
		txtBonus.setText("BONUS : " + Bonus);

		// The long total is then narrowed to int in mPuntos, since the tables and the preferences
		// hold ints.
		score = Puntos + Bonus;
		txtTotal.setText(getString(R.string.total) + " : " + score);

		// hacer el punto en formato int...
		this.mPuntos = (int) score;

		// leer las puntuaciones guardadas
    	SharedPreferences miPrefer = getSharedPreferences("miPrefer", 0);
        // Missing keys read as 0, so a fresh install starts with five empty places in every table.
        this.veryEasyScores[0] = miPrefer.getInt("muyfacil1m", 0);
        this.veryEasyScores[1] = miPrefer.getInt("muyfacil2m", 0);
        this.veryEasyScores[2] = miPrefer.getInt("muyfacil3m", 0);
        this.veryEasyScores[3] = miPrefer.getInt("muyfacil4m", 0);
        this.veryEasyScores[4] = miPrefer.getInt("muyfacil5m", 0);
        this.easyScores[0] = miPrefer.getInt("facil1m", 0);
		this.easyScores[1] = miPrefer.getInt("facil2m", 0);
		this.easyScores[2] = miPrefer.getInt("facil3m", 0);
		this.easyScores[3] = miPrefer.getInt("facil4m", 0);
		this.easyScores[4] = miPrefer.getInt("facil5m", 0);
		this.normalScores[0] = miPrefer.getInt("normal1m", 0);
		this.normalScores[1] = miPrefer.getInt("normal2m", 0);
		this.normalScores[2] = miPrefer.getInt("normal3m", 0);
		this.normalScores[3] = miPrefer.getInt("normal4m", 0);
		this.normalScores[4] = miPrefer.getInt("normal5m", 0);
		this.advancedScores[0] = miPrefer.getInt("advanced1m", 0);
		this.advancedScores[1] = miPrefer.getInt("advanced2m", 0);
		this.advancedScores[2] = miPrefer.getInt("advanced3m", 0);
		this.advancedScores[3] = miPrefer.getInt("advanced4m", 0);
		this.advancedScores[4] = miPrefer.getInt("advanced5m", 0);
		this.hardScores[0] = miPrefer.getInt("dificil1m", 0);
		this.hardScores[1] = miPrefer.getInt("dificil2m", 0);
		this.hardScores[2] = miPrefer.getInt("dificil3m", 0);
		this.hardScores[3] = miPrefer.getInt("dificil4m", 0);
		this.hardScores[4] = miPrefer.getInt("dificil5m", 0);

		
		// anotar los puntos en las pref
		if (mBoard == -1)
		{    
			// The score enters only if it reaches the last place or that place is empty. It then
			// walks up from place 3 and stops below the first entry that is both higher and
			// non-empty, shifting lower entries down and dropping the old last one. Ties go above
			// the existing equal score, since only a strictly higher entry stops the walk.
			// Example: [900, 700, 500, 0, 0] with 600 becomes [900, 700, 600, 500, 0].
			if (veryEasyScores[4] <= mPuntos || veryEasyScores[4] <= 0 ) 
			{
				if (veryEasyScores[3] > mPuntos && veryEasyScores[3] > 0 ) 
				{
					veryEasyScores[4] = mPuntos;
				} 
				else 
				{
					if (veryEasyScores[2] > mPuntos && veryEasyScores[2] > 0 ) 
					{
						veryEasyScores[4] = veryEasyScores[3];
						veryEasyScores[3] = mPuntos;
					} 
					else 
					{
						if (veryEasyScores[1] > mPuntos && veryEasyScores[1] > 0) 
						{
							veryEasyScores[4] = veryEasyScores[3];
							veryEasyScores[3] = veryEasyScores[2];
							veryEasyScores[2] = mPuntos;
						} 
						else 
						{
							if (veryEasyScores[0] > mPuntos && veryEasyScores[0] > 0) 
							{
								veryEasyScores[4] = veryEasyScores[3];
								veryEasyScores[3] = veryEasyScores[2];
								veryEasyScores[2] = veryEasyScores[1];
								veryEasyScores[1] = mPuntos;
							} 
							else 
							{
								veryEasyScores[4] = veryEasyScores[3];
								veryEasyScores[3] = veryEasyScores[2];
								veryEasyScores[2] = veryEasyScores[1];
								veryEasyScores[1] = veryEasyScores[0];
								veryEasyScores[0] = mPuntos;
							}
						}
					}
				}
			}
		}

		else  if (mBoard == 0)
		{    
			// The same insertion as the very easy table, applied to the easy table.
			if (easyScores[4] <= mPuntos || easyScores[4] <= 0 ) 
			{
				if (easyScores[3] > mPuntos && easyScores[3] > 0 ) 
				{
					easyScores[4] = mPuntos;
				} 
				else 
				{
					if (easyScores[2] > mPuntos && easyScores[2] > 0 ) 
					{
						easyScores[4] = easyScores[3];
						easyScores[3] = mPuntos;
					} 
					else 
					{
						if (easyScores[1] > mPuntos && easyScores[1] > 0) 
						{
							easyScores[4] = easyScores[3];
							easyScores[3] = easyScores[2];
							easyScores[2] = mPuntos;
						} 
						else 
						{
							if (easyScores[0] > mPuntos && easyScores[0] > 0) 
							{
								easyScores[4] = easyScores[3];
								easyScores[3] = easyScores[2];
								easyScores[2] = easyScores[1];
								easyScores[1] = mPuntos;
							} 
							else 
							{
								easyScores[4] = easyScores[3];
								easyScores[3] = easyScores[2];
								easyScores[2] = easyScores[1];
								easyScores[1] = easyScores[0];
								easyScores[0] = mPuntos;
							}
						}
					}
				}
			}
		}

		else if (mBoard == nNormal)
		{    
			// The same insertion again for the normal table, which also receives any unrecognized
			// difficulty.
			if (normalScores[4] <= mPuntos || normalScores[4] <= 0 ) 
			{
				if (normalScores[3] > mPuntos && normalScores[3] > 0 ) 
				{
					normalScores[4] = mPuntos;
				} 
				else 
				{
					if (normalScores[2] > mPuntos && normalScores[2] > 0 ) 
					{
						normalScores[4] = normalScores[3];
						normalScores[3] = mPuntos;
					} 
					else 
					{
						if (normalScores[1] > mPuntos && normalScores[1] > 0) 
						{
							normalScores[4] = normalScores[3];
							normalScores[3] = normalScores[2];
							normalScores[2] = mPuntos;
						} 
						else 
						{
							if (normalScores[0] > mPuntos && normalScores[0] > 0) 
							{
								normalScores[4] = normalScores[3];
								normalScores[3] = normalScores[2];
								normalScores[2] = normalScores[1];
								normalScores[1] = mPuntos;
							} 
							else 
							{
								normalScores[4] = normalScores[3];
								normalScores[3] = normalScores[2];
								normalScores[2] = normalScores[1];
								normalScores[1] = normalScores[0];
								normalScores[0] = mPuntos;
							}
						}
					}
				}
			}
		}


		else if (mBoard == nHard)
		{    
			// The same insertion for the hard table, index 3.
			if (hardScores[4] <= mPuntos || hardScores[4] <= 0 ) 
			{
				if (hardScores[3] > mPuntos && hardScores[3] > 0 ) 
				{
					hardScores[4] = mPuntos;
				} 
				else 
				{
					if (hardScores[2] > mPuntos && hardScores[2] > 0 ) 
					{
						hardScores[4] = hardScores[3];
						hardScores[3] = mPuntos;
					} 
					else 
					{
						if (hardScores[1] > mPuntos && hardScores[1] > 0) 
						{
							hardScores[4] = hardScores[3];
							hardScores[3] = hardScores[2];
							hardScores[2] = mPuntos;
						} 
						else 
						{
							if (hardScores[0] > mPuntos && hardScores[0] > 0) 
							{
								hardScores[4] = hardScores[3];
								hardScores[3] = hardScores[2];
								hardScores[2] = hardScores[1];
								hardScores[1] = mPuntos;
							} 
							else 
							{
								hardScores[4] = hardScores[3];
								hardScores[3] = hardScores[2];
								hardScores[2] = hardScores[1];
								hardScores[1] = hardScores[0];
								hardScores[0] = mPuntos;
							}
						}
					}
				}
			}
		}


		else if (mBoard == nAdvanced)
			{
    
				// The same insertion for the advanced table, index 2.
				if (advancedScores[4] <= mPuntos || advancedScores[4] <= 0 ) 
				{
					if (advancedScores[3] > mPuntos && advancedScores[3] > 0 ) 
					{
						advancedScores[4] = mPuntos;
					} 
					else 
					{
						if (advancedScores[2] > mPuntos && advancedScores[2] > 0 ) 
						{
							advancedScores[4] = advancedScores[3];
							advancedScores[3] = mPuntos;
						} 
						else 
						{
							if (advancedScores[1] > mPuntos && advancedScores[1] > 0) 
							{
								advancedScores[4] = advancedScores[3];
								advancedScores[3] = advancedScores[2];
								advancedScores[2] = mPuntos;
							} 
							else 
							{
								if (advancedScores[0] > mPuntos && advancedScores[0] > 0) 
								{
									advancedScores[4] = advancedScores[3];
									advancedScores[3] = advancedScores[2];
									advancedScores[2] = advancedScores[1];
									advancedScores[1] = mPuntos;
								} 
								else 
								{
									advancedScores[4] = advancedScores[3];
									advancedScores[3] = advancedScores[2];
									advancedScores[2] = advancedScores[1];
									advancedScores[1] = advancedScores[0];
									advancedScores[0] = mPuntos;
								}
							}
						}
					}
				}
			}
			

		// editamos en las prefenrencias compartidas
    	SharedPreferences.Editor prefEditor = getSharedPreferences("miPrefer", 0).edit();
    	
    	
		// Only the five keys of the level just scored are queued; the other tables' keys stay as
		// stored.
		if (mBoard == -1)
		{
	        prefEditor.putInt("muyfacil1m", this.veryEasyScores[0]);
	        prefEditor.putInt("muyfacil2m", this.veryEasyScores[1]);
	        prefEditor.putInt("muyfacil3m", this.veryEasyScores[2]);
	        prefEditor.putInt("muyfacil4m", this.veryEasyScores[3]);
	        prefEditor.putInt("muyfacil5m", this.veryEasyScores[4]);
		}

	
		if (mBoard == 0)
		{
	        prefEditor.putInt("facil1m", this.easyScores[0]);
	        prefEditor.putInt("facil2m", this.easyScores[1]);
	        prefEditor.putInt("facil3m", this.easyScores[2]);
	        prefEditor.putInt("facil4m", this.easyScores[3]);
	        prefEditor.putInt("facil5m", this.easyScores[4]);
		}

		
		if (mBoard == nNormal)
		{
        prefEditor.putInt("normal1m", normalScores[0]);
        prefEditor.putInt("normal2m", normalScores[1]);
        prefEditor.putInt("normal3m", normalScores[2]);
        prefEditor.putInt("normal4m", normalScores[3]);
        prefEditor.putInt("normal5m", normalScores[4]);
		}

		if (mBoard == nAdvanced)
		{
        prefEditor.putInt("advanced1m", advancedScores[0]);
        prefEditor.putInt("advanced2m", advancedScores[1]);
        prefEditor.putInt("advanced3m", advancedScores[2]);
        prefEditor.putInt("advanced4m", advancedScores[3]);
        prefEditor.putInt("advanced5m", advancedScores[4]);
		}
		
		if (mBoard == nHard)
		{
        prefEditor.putInt("dificil1m", hardScores[0]);
        prefEditor.putInt("dificil2m", hardScores[1]);
        prefEditor.putInt("dificil3m", hardScores[2]);
        prefEditor.putInt("dificil4m", hardScores[3]);
        prefEditor.putInt("dificil5m", hardScores[4]);        
		}
        // commit writes to storage synchronously before the screen continues. A recreated screen
        // saved this score when it was first made.
        if (savedInstanceState == null)
        {
        	prefEditor.commit();
        }
        
        // botón para volver
		Button backButton = (Button) findViewById(R.id.btn_back);
		// The back button is wired on every creation, including a recreated screen that skipped
		// the commit.
		backButton.setOnClickListener(new FinishClickListener(this));
	}     
}
