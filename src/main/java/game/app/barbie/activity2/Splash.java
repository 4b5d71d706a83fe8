package game.app.barbie.activity2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import game.app.barbie.R;
import game.app.barbie.base.BaseActivity;

/**
 * Launcher screen: shows the app's name, and SplashHandler opens the home screen after a delay.
 */
public class Splash extends BaseActivity {

	Context context;
	/**
	 * The handler also finishes the splash, so back from the home screen does not return to it.
	 */
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		context = this;
		handler = new SplashHandler(this);
		// Message 1 opens the home screen once the splash has shown for 2000 ms.
		handler.sendEmptyMessageDelayed(1, 2000L);
	}
}
