package app.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnolix.kidsmemory.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class DifficultyActivity extends Activity {

	Interstitial anuncio;
	CheckBox chkSonidoMemo;

	int dificultadSeleccionada = -1;
	int temaSeleccionado = 0;
	int orientacionSeleccionada = 0;

	/**
	 * Begin the execution of this activity.
	 * 
	 * @param savedInstanceState
	 *            - If the activity is being re-initialized after previously
	 *            being shut down, this Bundle contains the data it most
	 *            recently supplied. Otherwise, it is null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* Establish the requested orientation. */
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		/* Hide the window's title bar. */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		/* Establish the content view. */
		this.setContentView(R.layout.matchup_dificultad);

		SharedPreferences miPref = getSharedPreferences("miPrefer", MODE_PRIVATE);
		boolean muestra = miPref.getBoolean("muestra", true);
		// The ad is only loaded while "muestra" is true; saveAdShown clears it after the first
		// shown ad.
		if (muestra) {
			/* Instantiate the ad. */
			anuncio = new Interstitial(DifficultyActivity.this);
			anuncio.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

			AdRequestConfig solicitud = new AdRequestConfig.Builder().build();
			// Load the ad with the ad request.
			anuncio.loadAd(solicitud);
		}
		/* Get the memorama start button and add a click listener. */
		ImageButton botonMemo = (ImageButton) this
				.findViewById(R.id.buttonMemo);
		chkSonidoMemo = (CheckBox) findViewById(R.id.chk_sonido_memo);

		// agregamos el clickliseter al botonMemo
		botonMemo.setOnClickListener(new AdClickListener(
				DifficultyActivity.this, miPref));
		/* Get the dificultad spinner so we can add a menu to its drop-down. */
		Spinner dificultadSpinner = (Spinner) this
				.findViewById(R.id.spinnerDificultadMemo);

		/*
		 * Create a list for the drop down, this will become the items for the
		 * spinner.
		 */
		List<DifficultyItem> lista = new ArrayList<DifficultyItem>();
		// List order must match the level ids, because the saved level plus 2 is used as the
		// spinner position.
		lista.add(new DifficultyItem(
		/* The id is the level number. The display name is separate. */
		-2, this.getString(R.string.veryeasy)));

		lista.add(new DifficultyItem(
		/* The id is the level number. The display name is separate. */
		-1, this.getString(R.string.easy)));

		lista.add(new DifficultyItem(
		/* The id is the level number. The display name is separate. */
		0, this.getString(R.string.normal)));

		lista.add(new DifficultyItem(
		/* The id is the level number. The display name is separate. */
		1, this.getString(R.string.advanced)));

		lista.add(new DifficultyItem(
		/* The id is the level number. The display name is separate. */
		2, this.getString(R.string.hard)));

		/* Attach the choices to the drop down using an adapter. */
		ArrayAdapter<DifficultyItem> adaptadorDificultad = new ArrayAdapter<DifficultyItem>(
				this, android.R.layout.simple_spinner_item, lista);
		adaptadorDificultad
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dificultadSpinner.setAdapter(adaptadorDificultad);
		dificultadSpinner.setSelection(
		/*
		 * We reach back to the preferences for our memory of what choice was
		 * selected.
		 */
		miPref.getInt("dificultad", -1) + 2);

		/*
		 * Establish the default value and the code to go off when they choose
		 * from the drop down.
		 */
		dificultadSpinner
				.setOnItemSelectedListener(new DifficultySpinnerListener(
						DifficultyActivity.this,
				/* Save the choice to preferences so we can remember it later. */
				miPref));

		/* Get the theme spinner so we can add a menu to its drop-down. */
		Spinner spinnerTema = (Spinner) this.findViewById(R.id.spinnerTema);
		/*
		 * Create a list for the drop down, this will become the items for the
		 * spinner.
		 */
		List<DifficultyItem> listaTema = new ArrayList<DifficultyItem>();
		listaTema.add(new DifficultyItem(
		0, this.getString(R.string.dibus)));
		listaTema.add(new DifficultyItem(
		1, this.getString(R.string.hearts)));
		listaTema.add(new DifficultyItem(
		2, this.getString(R.string.flowers)));
		listaTema.add(new DifficultyItem(
		3, this.getString(R.string.pinguinos)));
		/* Attach the choices to the drop down using an adapter. */
		ArrayAdapter<DifficultyItem> adaptadorTemas = new ArrayAdapter<DifficultyItem>(
				this, android.R.layout.simple_spinner_item, listaTema);
		adaptadorTemas
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerTema.setAdapter(adaptadorTemas);
		spinnerTema.setSelection(
		/*
		 * We reach back to the preferences for our memory of what choice was
		 * selected.
		 */
		miPref.getInt("tema", 0));

		/*
		 * Establish the default value and the code to go off when they choose
		 * from the drop down.
		 */
		spinnerTema
				.setOnItemSelectedListener(new ThemeSelectListener(
						DifficultyActivity.this,
				/* Save the choice to preferences so we can remember it later. */
				miPref));

		/* Bring the Music check box to the state last used. */
		chkSonidoMemo.setChecked(miPref.getBoolean("musica", true));
		/*
		 * Establish the action to take if the user checks or unchecks the
		 * Music. We will save that to preferences for next time.
		 */
		chkSonidoMemo
				.setOnCheckedChangeListener(new MusicToggleListener(
						DifficultyActivity.this,
				/* Save the choice to preferences so we can remember it later. */
				miPref));

		/* Get the orientacion spinner to add orientaciones to its drop-down. */
		Spinner orientacionSpinner = (Spinner) this
				.findViewById(R.id.spinnerOrientacion);

		/*
		 * Create a list for the orientation, this will become the items for the
		 * spinner.
		 */
		List<DifficultyItem> listaOrientacion = new ArrayList<DifficultyItem>();
		listaOrientacion.add(new DifficultyItem(
		0, this.getString(R.string.vertical)));
		listaOrientacion.add(new DifficultyItem(
		1, this.getString(R.string.horizontal)));

		/* Attach the choices to the drop down using an adapter. */
		ArrayAdapter<DifficultyItem> adaptadorOrientacion = new ArrayAdapter<DifficultyItem>(
				this, android.R.layout.simple_spinner_item, listaOrientacion);
		adaptadorOrientacion
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		orientacionSpinner.setAdapter(adaptadorOrientacion);
		orientacionSpinner.setSelection(
		/*
		 * We reach back to the preferences for our memory of what choice was
		 * selected.
		 */
		miPref.getInt("orientacion", 0));

		/*
		 * Establish the default value and the code to go off when they choose
		 * from the drop down.
		 */
		orientacionSpinner
				.setOnItemSelectedListener(new OrientationSelectListener(
						DifficultyActivity.this,
				/* Save the choice to preferences so we can remember it later. */
				miPref));

		/* Let the user see their records. */
		ImageButton verRecords = (ImageButton) this
				.findViewById(R.id.buttonRecordMemo);
		verRecords.setOnClickListener(new RecordsClickListener(
				DifficultyActivity.this));

		// App Rater actualizado :
		final SharedPreferences prefs = getSharedPreferences("apprater", 0);
		// Once the user declines rating, launches are no longer counted at all.
		boolean dontshow = prefs.getBoolean("dontshowagain2", false);
		if (!dontshow) {
			SharedPreferences.Editor editor = prefs.edit();
			// Increment launch counter
			long launch_count = prefs.getLong("launch_count", 0) + 1;
			editor.putLong("launch_count", launch_count);

			// Get date of first launch
			long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
			// A stored 0 means no first launch has been recorded yet.
			if (date_firstLaunch == 0) {
				date_firstLaunch = System.currentTimeMillis();
				editor.putLong("date_firstlaunch", date_firstLaunch);
			}

			// Show the rating dialog after at least 4 launches
			if (launch_count >= 4) {
				// This holds whenever the clock has not moved back past the first launch, so in
				// practice only the launch count gates the dialog.
				if (System.currentTimeMillis() >= date_firstLaunch) {
					// The counter is reset before showing so the dialog reappears only after four
					// more launches.
					editor.putLong("launch_count", 0);
					editor.commit();
					final Dialog dialog = new Dialog(DifficultyActivity.this);
					dialog.setContentView(R.layout.appraterlayout);
					dialog.setTitle(R.string.texto_titulo_votar);

					Button boton_votar = (Button) dialog
							.findViewById(R.id.button_votar);
					boton_votar
							.setOnClickListener(new MarketClickListener(
									DifficultyActivity.this, dialog));

					Button boton_votar_luego = (Button) dialog
							.findViewById(R.id.button_votar_luego);
					boton_votar_luego
							.setOnClickListener(new DismissClickListener(dialog));

					Button boton_votar_rechazo = (Button) dialog
							.findViewById(R.id.button_votar_rechazo);
					boton_votar_rechazo
							.setOnClickListener(new DontShowAgainListener(
									editor, dialog));

					dialog.show();
				}
			}
			// Commits the counter and first-launch date even when no dialog is shown; the decline
			// listener shares this editor.
			editor.commit();
		}
	}

	/**
	 * Starts the game activity for the selected difficulty and orientation.
	 */
	static void startGame(DifficultyActivity activity) {
		Intent intent = new Intent();
		// Any level other than -2, -1, 1 or 2 falls through to the normal game, including the
		// initial -1 default only when a listener has not yet set it.
		if (activity.dificultadSeleccionada == -2) {
			if (activity.orientacionSeleccionada == 0) {
				intent.setClass(activity.getBaseContext(),
						VeryEasyMatchupActivity.class);
			} else {
				intent.setClass(activity.getBaseContext(),
						VeryEasyMatchupActivity2.class);
			}
		} else if (activity.dificultadSeleccionada == -1) {
			if (activity.orientacionSeleccionada == 0) {
				intent.setClass(activity.getBaseContext(),
						EasyMatchupActivity.class);
			} else {
				intent.setClass(activity.getBaseContext(),
						EasyMatchupActivity2.class);
			}
		} else if (activity.dificultadSeleccionada == 1) {
			if (activity.orientacionSeleccionada == 0) {
				intent.setClass(activity.getBaseContext(),
						MatchupAdvancedActivity.class);
			} else {
				intent.setClass(activity.getBaseContext(),
						MatchupAdvancedActivity2.class);
			}
		} else if (activity.dificultadSeleccionada == 2) {
			if (activity.orientacionSeleccionada == 0) {
				intent.setClass(activity.getBaseContext(),
						HardMatchupActivity.class);
			} else {
				intent.setClass(activity.getBaseContext(),
						MatchupHardActivity.class);
			}
		} else if (activity.orientacionSeleccionada == 0) {
			intent.setClass(activity.getBaseContext(),
					MatchupActivity.class);
		} else {
			intent.setClass(activity.getBaseContext(),
					HorizontalMatchupActivity.class);
		}
		// The sound flag is read from the check box at launch time, not from preferences.
		intent.putExtra("SONIDO", activity.chkSonidoMemo.isChecked());
		intent.putExtra("tema", activity.temaSeleccionado);
		activity.startActivity(intent);
	}

	/**
	 * True when at least 20 seconds have passed since the last ad was shown,
	 * or when the clock went backwards.
	 */
	static boolean canShowAd(DifficultyActivity activity) {
		SharedPreferences prefAnuncio = activity.getSharedPreferences(
				"anuncio", MODE_PRIVATE);
		// Elapsed time since the last shown ad; with no record the stored 0 makes elapsed the full
		// clock value, so an ad is allowed.
		long elapsed = System.currentTimeMillis()
				- prefAnuncio.getLong("fecha_ultimo", 0);
		// A negative or zero difference means the clock moved back or the timestamp is in the
		// future, and the ad is allowed rather than blocked indefinitely.
		return elapsed >= 20000 || elapsed <= 0;
	}

	/**
	 * Remembers when the ad was shown and stops loading it on later starts.
	 */
	static void saveAdShown(DifficultyActivity activity) {
		SharedPreferences.Editor editorAnuncio = activity
				.getSharedPreferences("anuncio", MODE_PRIVATE).edit();
		// This timestamp also marks, in onStart, that the consent dialog no longer needs to be
		// shown.
		editorAnuncio.putLong("fecha_ultimo", System.currentTimeMillis());
		editorAnuncio.commit();
		SharedPreferences.Editor editorPref = activity.getSharedPreferences(
				"miPrefer", MODE_PRIVATE).edit();
		// With "muestra" false, onCreate stops creating and loading the interstitial on later
		// launches.
		editorPref.putBoolean("muestra", false);
		editorPref.commit();
	}

	/**
	 * Called when the activity is about to be started. It is called after
	 * onCreate. Shows the cookie consent dialog on the first run when it is
	 * needed.
	 */
	@Override
	public void onStart() {
		super.onStart();
		/* Find out if this is the first run. */
		SharedPreferences miPref = getSharedPreferences("localPreferences",
				MODE_PRIVATE);
		SharedPreferences retrievePref = getSharedPreferences("anuncio",
				MODE_PRIVATE);
		// Despite its name, this flag is true when consent is not needed: an ad has already been
		// shown, or the device is judged outside the European Union.
		boolean estaEnElUE = (retrievePref.getLong("fecha_ultimo", 0) != 0)
				|| !isInEuropeanUnion();

		if (estaEnElUE) {
			/* No consent dialog is needed. */
			miPref.edit().putBoolean("isFirstRun", false).commit();
		} else {
			// The dialog keeps appearing on every start until its button listener stores false.
			boolean isFirstRun = miPref.getBoolean("isFirstRun", true);
			if (isFirstRun) {
				/* show the consent text here on the first run */
				TextView messageText = (TextView) new AlertDialog.Builder(this)
						.setTitle("Cookies")
						.setMessage(
								Html.fromHtml(this
										.getString(R.string.eu_cookie_consent_pre_google)
										+ "<b> GOOGLE </b>"
										+ this.getString(R.string.eu_cookie_consent_post_google)
										+ " <a href=\"http://www.google.com/intl/"
										+ this.getString(R.string.iso_idioma)
										+ "/policies/privacy/partners/\">"
										+ this.getString(R.string.detalles)
										+ "</a> "))
						.setNeutralButton(R.string.entendido,
								new FirstRunDialogListener(
										DifficultyActivity.this,
								// Save the setting so we
								// know not to open the
								// consent text next time.
										miPref)).show().findViewById(
								android.R.id.message);

				// Without a movement method the privacy link in the message is not clickable.
				messageText.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}
	}

	/**
	 * Checks the SIM country, then the network country, then the time zone name; any failure along
	 * the way makes the result true, so uncertain devices get the consent dialog.
	 */
	private boolean isInEuropeanUnion() {
		List<String> country_codes = new ArrayList<String>();
		country_codes.add("AT"); // Austria
		country_codes.add("BE"); // Belgium
		country_codes.add("BG"); // Bulgaria
		country_codes.add("HR"); // Croatia
		country_codes.add("CY"); // Cyprus
		country_codes.add("CZ"); // Czech Republic
		country_codes.add("DK"); // Denmark
		country_codes.add("EE"); // Estonia
		country_codes.add("FI"); // Finland
		country_codes.add("FR"); // France
		country_codes.add("GF"); // French Guiana
		country_codes.add("PF"); // French Polynesia
		country_codes.add("TF"); // French Southern Territories
		country_codes.add("DE"); // Germany
		country_codes.add("GR"); // Greece
		country_codes.add("HU"); // Hungary
		country_codes.add("IE"); // Ireland
		country_codes.add("IT"); // Italy
		country_codes.add("LV"); // Latvia
		country_codes.add("LT"); // Lithuania
		country_codes.add("LU"); // Luxembourg
		country_codes.add("MT"); // Malta
		country_codes.add("NL"); // Netherlands
		country_codes.add("PL"); // Poland
		country_codes.add("PT"); // Portugal
		country_codes.add("RO"); // Romania
		country_codes.add("SK"); // Slovakia
		country_codes.add("SI"); // Slovenia
		country_codes.add("ES"); // Spain
		country_codes.add("SE"); // Sweden
		// Both "EL" and "GR" are listed for Greece, and both "GB" and "UK" for the United Kingdom.
		country_codes.add("EL"); // Greece
		country_codes.add("GB"); // United Kingdom
		country_codes.add("UK"); // UK

		boolean error = false;

		try {
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			String iso = tm.getSimCountryIso();
			// Only two-letter codes are compared; empty or other lengths fall through to the next
			// check.
			if ((iso != null) && (iso.length() == 2)) {
				iso = iso.toUpperCase();
				for (int i = 0; i < country_codes.size(); i++) {
					if (country_codes.get(i).equalsIgnoreCase(iso))
						return true;
				}
			}
		} catch (Exception e) {
			error = true;
		}

		try {
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// Network country is skipped on CDMA phones, where it may not be reliable.
			if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
				String iso = tm.getNetworkCountryIso();
				if ((iso != null) && (iso.length() == 2)) {
					iso = iso.toUpperCase();
					for (int i = 0; i < country_codes.size(); i++) {
						if (country_codes.get(i).equalsIgnoreCase(iso))
							return true;
					}
				}
			}
		} catch (Exception e) {
			error = true;
		}

		try {
			String left = TimeZone.getDefault().getID().toLowerCase();
			// Zone ids shorter than 10 characters, such as "UTC" or "GMT", are treated as
			// inconclusive and push the result to true.
			if (left.length() < 10)
				error = true;
			else {
				// Matching "euro" also covers every id that contains "europe", so the next block
				// only repeats this test.
				if (left.contains("euro"))
					return true;
			}
		} catch (Exception e) {
			error = true;
		}

		try {
			String left = TimeZone.getDefault().getID().toLowerCase();
			if (left.length() < 10)
				error = true;
			else {
				if (left.contains("europe"))
					return true;
			}
		} catch (Exception e) {
			error = true;
		}

		// Reaching here with an error flagged errs toward showing consent.
		return error;
	}
}
