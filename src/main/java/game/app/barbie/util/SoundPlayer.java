package game.app.barbie.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one raw sound at a time, and reads the music setting, off by default.
 */
public class SoundPlayer {

	public static final String MUSIC = "music";
	/**
	 * One static player is shared by every caller, so a new sound ends the one before it.
	 */
	private static MediaPlayer player;

	public static boolean isMusicEnabled(Context context) {
		// False by default: music stays off until it is switched on.
		return context.getSharedPreferences(SoundSettings.PREFERENCES, Context.MODE_PRIVATE)
				.getBoolean(MUSIC, false);
	}

	public static void play(Context context, int resId, int streamType, boolean looping) {
		// Stopping first releases the old player, so sounds never overlap.
		stop();
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// create returns null when the sound cannot be prepared; then nothing plays.
		player = MediaPlayer.create(context, resId, new AudioAttributes.Builder()
				.setLegacyStreamType(streamType).build(), audio.generateAudioSessionId());
		if (player != null) {
			player.setLooping(looping);
			player.start();
		}
	}

	// Stops and releases the sound that is playing, if any.
	public static void stop() {
		if (player != null) {
			player.stop();
			player.release();
			// Null marks that nothing is playing, so calling stop again does nothing.
			player = null;
		}
	}
}
