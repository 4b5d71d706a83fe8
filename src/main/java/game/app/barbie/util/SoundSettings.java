package game.app.barbie.util;

import android.content.Context;

/**
 * The sound setting, on by default, in the preferences file that holds the music setting too.
 */
public class SoundSettings {

	/**
	 * One file holds both switches; Settings writes it and the two readers use it.
	 */
	public static final String PREFERENCES = "settings";
	public static final String SOUND = "sound";

	public static boolean isSoundEnabled(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
				.getBoolean(SOUND, true);
	}
}
