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
	private String mDificultad = "-";
	private int mLogos, mTries;
	private long mTimeMillis;
	private float mTime;
	private int mPuntos = -1, mRanking = -1, vrankingSort = 0;
	private int nHard = 3, nNormal = 1, nAdvanced = 2;

	private int mBoard = nNormal;
	private int[] sTimeVeryEasy = new int[5];
	private int[] sTimeEasy = new int[5];
	private int[] sTimeNormal = new int[5];
	private int[] sTimeHard = new int[5];
	private int[] sTimeAdvanced = new int[5];

	
	/** 
	 * Entramos a administrar el ciclo de vida
	 *
	 * @param savedInstanceState estado guardado
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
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
            // These defaults apply only when extras exist but the key is absent.
            this.mLogos = extras.getInt("LOGOS", 20);
            this.mTries = extras.getInt("TRIES", 25);
            this.mTimeMillis = extras.getLong("TIEMPO", 12);
            // dividir en 1000 para saber los segundos
            this.mTime = mTimeMillis / (float) 1000;
        }

        // An odd logo count is rounded down to even, so 21 becomes 20.
        if (mLogos % 2 == 1)
        {
            mLogos--;
        }

        // nivel de dificultad
		if (mDificultad.equalsIgnoreCase("VERYEASY"))
		{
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
        // Text size is three fifths of the screen height, split over 7 lines, then scaled by 3/4.
        // For a height of 1280: 1280 * 3 / 5 = 768, 768 / 7 = 109, and 109 * 3 / 4 = 81 pixels.
        int espacio = displayMetrics.heightPixels * 3 /5 / 7;
        espacio =  espacio * 3/4;
        
        // asignar tamañao
        txtDificultad.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (espacio * 3/4)); 
		txtLogos.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (espacio));
		txtTries.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (espacio));
		txtTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (espacio));
		txtPuntos.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (espacio));
		txtBonus.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (espacio));
		txtTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (espacio));

		// colocar los textos
        txtDificultad.setText(getString(R.string.dificultad) + " : " + mDificultad);
		txtLogos.setText("LOGOS : " + mLogos);
		txtTries.setText(getString(R.string.intentos) + " : " + mTries);
		txtTime.setText(getString(R.string.tiempo) + " : " + mTime + "s");

		// Puntos normales
		long score;
		// Base points are ten times the square of the logo count. For 20 logos that is 4000.
		long Puntos = (long) (mLogos * mLogos);
		Puntos = Puntos * 10;
		
		// variables bonus por tiempo
        long inicio = 1000;            
        long timeBonus, bonusT = 0;
        long BonusLapse = 10;
		// Both factors use whole-number division: whole seconds times whole tens of seconds,
		// divided by 3. For 60000 ms that is 60 * 6 / 3 = 120, so with 20 logos bonusT is 400 -
		// 120 = 280. A negative result is clamped to 0.
		bonusT = (long) ((mLogos * mLogos) - ((mTimeMillis / inicio) * (mTimeMillis / 10000) / 3));
		if (bonusT < 0) 
		{
			bonusT = 0;
		}
		
		// variables bonus por intentos
		int sTries = 0;
		long bonusI = 0;
		sTries = mTries ;
		// The tries penalty is the square of tries divided by 4. For 25 tries that is 625 / 4 =
		// 156, so with 20 logos bonusI is 244. A negative result is clamped to 0.
		bonusI = (long) ((mLogos * mLogos) -  ((sTries * sTries) / 4));
		if (bonusI < 0) 
		{
			bonusI = 0;
		}		
			
		// Bonus Total	
		timeBonus = BonusLapse * bonusT;
		bonusI = BonusLapse * bonusI;
		// The bonus is the average of the two bonuses, each scaled by 10. For the examples above:
		// (2800 + 2440) / 2 = 2620.
		long Bonus = (timeBonus + bonusI ) / 2;

		txtPuntos.setText(getString(R.string.puntuacion) + " : " + Puntos);
		txtBonus.setText("BONUS : " + Bonus);

		score = Puntos + Bonus;
		txtTotal.setText(getString(R.string.total) + " : " + score);

		// hacer el punto en formato int...
		this.mPuntos = (int) score;

		// leer las puntuaciones guardadas
    	SharedPreferences miPrefer = getSharedPreferences("miPrefer", 0);
        this.sTimeVeryEasy[0] = miPrefer.getInt("muyfacil1m", 0);
        this.sTimeVeryEasy[1] = miPrefer.getInt("muyfacil2m", 0);
        this.sTimeVeryEasy[2] = miPrefer.getInt("muyfacil3m", 0);
        this.sTimeVeryEasy[3] = miPrefer.getInt("muyfacil4m", 0);
        this.sTimeVeryEasy[4] = miPrefer.getInt("muyfacil5m", 0);
        this.sTimeEasy[0] = miPrefer.getInt("facil1m", 0);
		this.sTimeEasy[1] = miPrefer.getInt("facil2m", 0);
		this.sTimeEasy[2] = miPrefer.getInt("facil3m", 0);
		this.sTimeEasy[3] = miPrefer.getInt("facil4m", 0);
		this.sTimeEasy[4] = miPrefer.getInt("facil5m", 0);
		this.sTimeNormal[0] = miPrefer.getInt("normal1m", 0);
		this.sTimeNormal[1] = miPrefer.getInt("normal2m", 0);
		this.sTimeNormal[2] = miPrefer.getInt("normal3m", 0);
		this.sTimeNormal[3] = miPrefer.getInt("normal4m", 0);
		this.sTimeNormal[4] = miPrefer.getInt("normal5m", 0);
		this.sTimeAdvanced[0] = miPrefer.getInt("advanced1m", 0);
		this.sTimeAdvanced[1] = miPrefer.getInt("advanced2m", 0);
		this.sTimeAdvanced[2] = miPrefer.getInt("advanced3m", 0);
		this.sTimeAdvanced[3] = miPrefer.getInt("advanced4m", 0);
		this.sTimeAdvanced[4] = miPrefer.getInt("advanced5m", 0);
		this.sTimeHard[0] = miPrefer.getInt("dificil1m", 0);
		this.sTimeHard[1] = miPrefer.getInt("dificil2m", 0);
		this.sTimeHard[2] = miPrefer.getInt("dificil3m", 0);
		this.sTimeHard[3] = miPrefer.getInt("dificil4m", 0);
		this.sTimeHard[4] = miPrefer.getInt("dificil5m", 0);

		
		// anotar los puntos en las pref
		if (mBoard == -1)
		{    
			// Each table holds five scores, highest first, where 0 marks an empty slot. The new
			// score enters if it is at least the lowest score or the lowest slot is empty. It is
			// inserted below the last entry that is strictly higher, and lower entries shift down
			// so the fifth one drops out. An equal score is placed above existing equal scores.
			if (sTimeVeryEasy[4] <= mPuntos || sTimeVeryEasy[4] <= 0 ) 
			{
				if (sTimeVeryEasy[3] > mPuntos && sTimeVeryEasy[3] > 0 ) 
				{
					sTimeVeryEasy[4] = mPuntos;
				} 
				else 
				{
					if (sTimeVeryEasy[2] > mPuntos && sTimeVeryEasy[2] > 0 ) 
					{
						sTimeVeryEasy[4] = sTimeVeryEasy[3];
						sTimeVeryEasy[3] = mPuntos;
					} 
					else 
					{
						if (sTimeVeryEasy[1] > mPuntos && sTimeVeryEasy[1] > 0) 
						{
							sTimeVeryEasy[4] = sTimeVeryEasy[3];
							sTimeVeryEasy[3] = sTimeVeryEasy[2];
							sTimeVeryEasy[2] = mPuntos;
						} 
						else 
						{
							if (sTimeVeryEasy[0] > mPuntos && sTimeVeryEasy[0] > 0) 
							{
								sTimeVeryEasy[4] = sTimeVeryEasy[3];
								sTimeVeryEasy[3] = sTimeVeryEasy[2];
								sTimeVeryEasy[2] = sTimeVeryEasy[1];
								sTimeVeryEasy[1] = mPuntos;
							} 
							else 
							{
								sTimeVeryEasy[4] = sTimeVeryEasy[3];
								sTimeVeryEasy[3] = sTimeVeryEasy[2];
								sTimeVeryEasy[2] = sTimeVeryEasy[1];
								sTimeVeryEasy[1] = sTimeVeryEasy[0];
								sTimeVeryEasy[0] = mPuntos;
							}
						}
					}
				}
			}
		}

		else  if (mBoard == 0)
		{    
			if (sTimeEasy[4] <= mPuntos || sTimeEasy[4] <= 0 ) 
			{
				if (sTimeEasy[3] > mPuntos && sTimeEasy[3] > 0 ) 
				{
					sTimeEasy[4] = mPuntos;
				} 
				else 
				{
					if (sTimeEasy[2] > mPuntos && sTimeEasy[2] > 0 ) 
					{
						sTimeEasy[4] = sTimeEasy[3];
						sTimeEasy[3] = mPuntos;
					} 
					else 
					{
						if (sTimeEasy[1] > mPuntos && sTimeEasy[1] > 0) 
						{
							sTimeEasy[4] = sTimeEasy[3];
							sTimeEasy[3] = sTimeEasy[2];
							sTimeEasy[2] = mPuntos;
						} 
						else 
						{
							if (sTimeEasy[0] > mPuntos && sTimeEasy[0] > 0) 
							{
								sTimeEasy[4] = sTimeEasy[3];
								sTimeEasy[3] = sTimeEasy[2];
								sTimeEasy[2] = sTimeEasy[1];
								sTimeEasy[1] = mPuntos;
							} 
							else 
							{
								sTimeEasy[4] = sTimeEasy[3];
								sTimeEasy[3] = sTimeEasy[2];
								sTimeEasy[2] = sTimeEasy[1];
								sTimeEasy[1] = sTimeEasy[0];
								sTimeEasy[0] = mPuntos;
							}
						}
					}
				}
			}
		}

		else if (mBoard == 1)
		{    
			if (sTimeNormal[4] <= mPuntos || sTimeNormal[4] <= 0 ) 
			{
				if (sTimeNormal[3] > mPuntos && sTimeNormal[3] > 0 ) 
				{
					sTimeNormal[4] = mPuntos;
				} 
				else 
				{
					if (sTimeNormal[2] > mPuntos && sTimeNormal[2] > 0 ) 
					{
						sTimeNormal[4] = sTimeNormal[3];
						sTimeNormal[3] = mPuntos;
					} 
					else 
					{
						if (sTimeNormal[1] > mPuntos && sTimeNormal[1] > 0) 
						{
							sTimeNormal[4] = sTimeNormal[3];
							sTimeNormal[3] = sTimeNormal[2];
							sTimeNormal[2] = mPuntos;
						} 
						else 
						{
							if (sTimeNormal[0] > mPuntos && sTimeNormal[0] > 0) 
							{
								sTimeNormal[4] = sTimeNormal[3];
								sTimeNormal[3] = sTimeNormal[2];
								sTimeNormal[2] = sTimeNormal[1];
								sTimeNormal[1] = mPuntos;
							} 
							else 
							{
								sTimeNormal[4] = sTimeNormal[3];
								sTimeNormal[3] = sTimeNormal[2];
								sTimeNormal[2] = sTimeNormal[1];
								sTimeNormal[1] = sTimeNormal[0];
								sTimeNormal[0] = mPuntos;
							}
						}
					}
				}
			}
		}


		else if (mBoard == 3)
		{    
			if (sTimeHard[4] <= mPuntos || sTimeHard[4] <= 0 ) 
			{
				if (sTimeHard[3] > mPuntos && sTimeHard[3] > 0 ) 
				{
					sTimeHard[4] = mPuntos;
				} 
				else 
				{
					if (sTimeHard[2] > mPuntos && sTimeHard[2] > 0 ) 
					{
						sTimeHard[4] = sTimeHard[3];
						sTimeHard[3] = mPuntos;
					} 
					else 
					{
						if (sTimeHard[1] > mPuntos && sTimeHard[1] > 0) 
						{
							sTimeHard[4] = sTimeHard[3];
							sTimeHard[3] = sTimeHard[2];
							sTimeHard[2] = mPuntos;
						} 
						else 
						{
							if (sTimeHard[0] > mPuntos && sTimeHard[0] > 0) 
							{
								sTimeHard[4] = sTimeHard[3];
								sTimeHard[3] = sTimeHard[2];
								sTimeHard[2] = sTimeHard[1];
								sTimeHard[1] = mPuntos;
							} 
							else 
							{
								sTimeHard[4] = sTimeHard[3];
								sTimeHard[3] = sTimeHard[2];
								sTimeHard[2] = sTimeHard[1];
								sTimeHard[1] = sTimeHard[0];
								sTimeHard[0] = mPuntos;
							}
						}
					}
				}
			}
		}


		else if (mBoard == 2)
			{
    
				if (sTimeAdvanced[4] <= mPuntos || sTimeAdvanced[4] <= 0 ) 
				{
					if (sTimeAdvanced[3] > mPuntos && sTimeAdvanced[3] > 0 ) 
					{
						sTimeAdvanced[4] = mPuntos;
					} 
					else 
					{
						if (sTimeAdvanced[2] > mPuntos && sTimeAdvanced[2] > 0 ) 
						{
							sTimeAdvanced[4] = sTimeAdvanced[3];
							sTimeAdvanced[3] = mPuntos;
						} 
						else 
						{
							if (sTimeAdvanced[1] > mPuntos && sTimeAdvanced[1] > 0) 
							{
								sTimeAdvanced[4] = sTimeAdvanced[3];
								sTimeAdvanced[3] = sTimeAdvanced[2];
								sTimeAdvanced[2] = mPuntos;
							} 
							else 
							{
								if (sTimeAdvanced[0] > mPuntos && sTimeAdvanced[0] > 0) 
								{
									sTimeAdvanced[4] = sTimeAdvanced[3];
									sTimeAdvanced[3] = sTimeAdvanced[2];
									sTimeAdvanced[2] = sTimeAdvanced[1];
									sTimeAdvanced[1] = mPuntos;
								} 
								else 
								{
									sTimeAdvanced[4] = sTimeAdvanced[3];
									sTimeAdvanced[3] = sTimeAdvanced[2];
									sTimeAdvanced[2] = sTimeAdvanced[1];
									sTimeAdvanced[1] = sTimeAdvanced[0];
									sTimeAdvanced[0] = mPuntos;
								}
							}
						}
					}
				}
			}
			

		// editamos en las prefenrencias compartidas
    	SharedPreferences.Editor prefEditor = getSharedPreferences("miPrefer", 0).edit();
    	
    	
		// Only the keys for the level just played are written. The other tables are left
		// untouched.
		if (mBoard == -1)
		{
	        prefEditor.putInt("muyfacil1m", this.sTimeVeryEasy[0]);
	        prefEditor.putInt("muyfacil2m", this.sTimeVeryEasy[1]);
	        prefEditor.putInt("muyfacil3m", this.sTimeVeryEasy[2]);
	        prefEditor.putInt("muyfacil4m", this.sTimeVeryEasy[3]);
	        prefEditor.putInt("muyfacil5m", this.sTimeVeryEasy[4]);
		}

	
		if (mBoard == 0)
		{
	        prefEditor.putInt("facil1m", this.sTimeEasy[0]);
	        prefEditor.putInt("facil2m", this.sTimeEasy[1]);
	        prefEditor.putInt("facil3m", this.sTimeEasy[2]);
	        prefEditor.putInt("facil4m", this.sTimeEasy[3]);
	        prefEditor.putInt("facil5m", this.sTimeEasy[4]);
		}

		
		if (mBoard == 1)
		{
        prefEditor.putInt("normal1m", sTimeNormal[0]);
        prefEditor.putInt("normal2m", sTimeNormal[1]);
        prefEditor.putInt("normal3m", sTimeNormal[2]);
        prefEditor.putInt("normal4m", sTimeNormal[3]);
        prefEditor.putInt("normal5m", sTimeNormal[4]);
		}

		if (mBoard == 2)
		{
        prefEditor.putInt("advanced1m", sTimeAdvanced[0]);
        prefEditor.putInt("advanced2m", sTimeAdvanced[1]);
        prefEditor.putInt("advanced3m", sTimeAdvanced[2]);
        prefEditor.putInt("advanced4m", sTimeAdvanced[3]);
        prefEditor.putInt("advanced5m", sTimeAdvanced[4]);
		}
		
		if (mBoard == 3)
		{
        prefEditor.putInt("dificil1m", sTimeHard[0]);
        prefEditor.putInt("dificil2m", sTimeHard[1]);
        prefEditor.putInt("dificil3m", sTimeHard[2]);
        prefEditor.putInt("dificil4m", sTimeHard[3]);
        prefEditor.putInt("dificil5m", sTimeHard[4]);        
		}
        // commit writes to storage synchronously before the screen continues. A recreated screen
        // saved this score when it was first made.
        if (savedInstanceState == null)
        {
        	prefEditor.commit();
        }
        
        // botón para volver
		Button backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new FinishClickListener(this));
	}     
}
