package app.game;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * The game's shared sound state, filled by the splash screen: the pool, the sound ids by key (4
 * flip, 5 success) and the audio manager whose music volume they play at.
 */
public final class GameSounds {
	public static Context context;
	public static SoundPool soundPool;
	public static HashMap<Integer, Integer> sounds;
	public static AudioManager audioManager;

	/** Releases a pool left from an earlier start. */
	public static void init() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
	}

	/** Plays the sound stored under key at the music stream's volume. */
	public static void play(int key) {
		// The cast avoids integer division, which would give 0 below full volume. For example, 7
		// of 15 gives about 0.47.
		float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// A key with no entry unboxes to null and throws. Only 4 and 5 are filled.
		soundPool.play(sounds.get(key), volume, volume, 1, 0, 1f);
	}
}
