/*
 * Closes a settings dialog on the back key, matching on keyCode alone, and leaves every key event
 * unconsumed.
 */
package game.app.barbie.activity2;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SettingsBackKeyListener implements DialogInterface.OnKeyListener {

	final Settings settings;

	SettingsBackKeyListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		// Both the key-down and key-up events of one press meet this test.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			dialog.dismiss();
		}
		return false;
	}
}
