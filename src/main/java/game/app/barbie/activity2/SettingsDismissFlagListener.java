/*
 * Clears the settings screen's dialogShowing flag whenever its dialog closes, whatever closed it.
 */
package game.app.barbie.activity2;

import android.content.DialogInterface;

class SettingsDismissFlagListener implements DialogInterface.OnDismissListener {

	final Settings settings;

	SettingsDismissFlagListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		this.settings.dialogShowing = false;
	}
}
