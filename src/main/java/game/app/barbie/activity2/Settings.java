package game.app.barbie.activity2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import game.app.barbie.R;
import game.app.barbie.util.SoundPlayer;
import game.app.barbie.util.SoundSettings;

/**
 * Settings dialog with the sound and music switches, kept in the preferences; one open at a time.
 */
public class Settings implements DialogInterface.OnMultiChoiceClickListener {

	/**
	 * True from show until the dialog goes away; while it is true, show returns at once, so only
	 * one dialog is ever open.
	 */
	boolean dialogShowing;
	private final Activity activity;

	public Settings(Activity activity) {
		this.activity = activity;
	}

	public void show() {
		if (dialogShowing)
			return;
		// The order must match the items: 0 is sound and 1 is music, as onClick maps them.
		boolean[] checked = { SoundSettings.isSoundEnabled(activity),
				SoundPlayer.isMusicEnabled(activity) };
		new AlertDialog.Builder(activity).setTitle(R.string.settings)
				.setMultiChoiceItems(R.array.settings_items, checked, this)
				.setOnKeyListener(new SettingsBackKeyDismissListener(this))
				.setOnDismissListener(new SettingsDismissFlagListener(this))
				.show();
		dialogShowing = true;
	}

	// item 0 is the sound switch, item 1 the music switch
	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// Any item other than 0 writes the music key. The values go into the same file that
		// isSoundEnabled and isMusicEnabled read.
		activity.getSharedPreferences(SoundSettings.PREFERENCES, Context.MODE_PRIVATE)
				.edit()
				.putBoolean(which == 0 ? SoundSettings.SOUND : SoundPlayer.MUSIC, isChecked)
				.apply();
	}
}
