/*
 * Moves on from the splash screen: any message it receives opens Home2barbie and ends the splash
 * activity.
 */
package game.app.barbie.activity2;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {

	final Splash splash;

	SplashHandler(Splash s) {
		this.splash = s;
	}

	@Override
	public void handleMessage(Message msg) {
		// Removing pending what=1 messages keeps a second queued message from starting Home2barbie
		// twice.
		splash.handler.removeMessages(1);
		Intent intent = new Intent(splash.context, Home2barbie.class);
		splash.startActivity(intent);
		// Finishing the splash takes it off the back stack, so Back from Home2barbie does not
		// return to it.
		splash.finish();
	}
}
