/*
 * Closes a settings dialog when the back key is pressed and lets every key event carry on
 * unconsumed.
 */
package game.app.barbie.activity2;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SettingsBackKeyDismissListener implements DialogInterface.OnKeyListener {

	final Settings settings;

	SettingsBackKeyDismissListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		switch (keyCode) {
		default:
			break;
		case KeyEvent.KEYCODE_BACK:
			dialog.dismiss();
			break;
		}
		// Returning false leaves the key event unconsumed, including the back key, so default key
		// handling still runs.
		return false;
	}
}
