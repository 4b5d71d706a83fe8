/*
 * One test looks up the app's launch intent, builds that activity, advances the main looper past
 * the splash's delay, then builds the activity the splash started. open draws each built
 * activity's decor view into an ARGB bitmap, writes it as a PNG named after the activity and
 * returns the activity.
 */
package game.app.barbie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the game as Android would, Robolectric being the host: the launcher activity from the
 * package's launch intent, the splash delay, then the screen that the splash opened. Saves a PNG of
 * each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		Activity splash = open(intent);
		// Running the messages due within two seconds releases the splash's 2000 ms delayed
		// message.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// getNextStartedActivity returns the intent the splash passed to startActivity, which
		// names the next screen's class.
		open(shadowOf(splash).getNextStartedActivity());
	}

	private static Activity open(Intent intent) throws Exception {
		// setup drives the activity through create, start and resume and makes it visible, so its
		// decor view is laid out with a size.
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent()
				.getClassName()).asSubclass(Activity.class), intent).setup().get();
		View view = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so this relies on the layout done by
		// setup.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + activity.getLocalClassName() + ".png");
		// mkdirs creates target/screens when it is missing. Its result does not matter when the
		// folder already exists.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file.getAbsolutePath());
		return activity;
	}
}
