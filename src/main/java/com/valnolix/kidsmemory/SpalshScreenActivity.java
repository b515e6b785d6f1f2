package com.valnolix.kidsmemory;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.game.GameSounds;
import app.game.SplashAnimationListener;

/**
 * Splash screen that sets up the shared sound state in GameSounds and hands control to
 * SplashAnimationListener when the logo translate animation ends.
 */
public class SpalshScreenActivity extends Activity {

	@Override
	public void onAttachedToWindow() {
		// Runs once the window exists; a 32-bit RGBA surface format is requested so the fading
		// layout and logo draw without the banding of a 16-bit format.
		super.onAttachedToWindow();
		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
	}
	
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		//1. Definimos la orientación vertical (portrait) 
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    //2. Quitamos el título y ponemos pantalla completa antes de que se cargue el layout
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
  	   	// requestWindowFeature and the fullscreen flags must come before setContentView, which
  	   	// throws if a window feature is requested after content is set.
  	   	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
  	   		     WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.main);
	    
	    //3. Inicializamos GameSounds: contexto, sonidos, audiomanager
	    GameSounds.init();
	    // GameSounds keeps this activity as a static context for later sound loading and playback,
	    // so it stays referenced after the splash finishes.
	    GameSounds.context = this;
	    
	    //4. SOUND  
	    GameSounds.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0); 
		// Sound ids are keyed by small integers: 4 maps to the flip sound and 5 to the success
		// sound, and lookups elsewhere must use the same keys.
		GameSounds.sounds = new HashMap<Integer, Integer>();
		GameSounds.audioManager = (AudioManager) GameSounds.context.getSystemService(Context.AUDIO_SERVICE);
		// SoundPool.load is asynchronous; the returned id can be stored now, but a play call made
		// before loading completes produces no sound.
		GameSounds.sounds.put( 4, GameSounds.soundPool.load(GameSounds.context, R.raw.flip, 1));
		GameSounds.sounds.put( 5, GameSounds.soundPool.load(GameSounds.context, R.raw.succes, 1));
		   		   
 	    // 5. Guardamos la preferencia "muestra"
		SharedPreferences miPreferencia = getSharedPreferences("miPrefer", Context.MODE_PRIVATE);
		SharedPreferences.Editor escritor = miPreferencia.edit();
		escritor.putBoolean("muestra", true);
		// commit writes synchronously and returns only when the "muestra" flag is on disk, so it
		// is set before anything reads it.
		escritor.commit();
		
		//6. Ponemos la animación alpha al layout
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // reset and clearAnimation rewind the loaded animation and drop any animation still
        // attached, so the fade always starts from its first frame.
        animation.reset();
        LinearLayout linLayout = (LinearLayout) findViewById(R.id.lin_lay);
        linLayout.clearAnimation();
        linLayout.startAnimation(animation);
	    
        //7. Ponemos el translate al logo central
        Animation animation2 =
                AnimationUtils.loadAnimation(this, R.anim.translate);
        animation2.reset();
        ImageView splash = (ImageView) findViewById(R.id.logo);
        splash.clearAnimation();
        // The listener is attached before startAnimation so the end callback is never missed.
        animation2.setAnimationListener(new SplashAnimationListener(this));
        splash.startAnimation(animation2);
        
	 }
	}
