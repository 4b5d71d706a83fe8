/*
 * Application setup that runs before any activity. It copies the bundled photopuzzle.sqlite asset
 * into the app's databases folder as barbiepuzzle.db, the name DatabaseHelper opens. It also
 * stores the music setting in a static flag that BaseActivity reads, and builds the store listing
 * address from the package name.
 */
package game.app.barbie.base;

import android.app.Application;
import android.content.Context;

import game.app.barbie.util.SoundPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoPuzzleApplication extends Application {
	private static Context appContext;
	private static String shareUrl;
	public static boolean musicEnabled = false;

	public static String getShareUrl() {
		return shareUrl;
	}

	private static void setAppContext(Context context) {
		appContext = context;
	}

	/**
	 * Copies the asset in 1024-byte chunks; any exception ends the method quietly with no report.
	 */
	private void copyDatabase() {
		try {
			File dbFolder = new File(getApplicationInfo().dataDir
					+ "/databases");

			if (!dbFolder.exists()) {
				// The databases folder may not exist on first launch, and FileOutputStream cannot
				// create missing parent folders.
				dbFolder.mkdir();
			}
			File dbFile = new File(dbFolder + "/barbiepuzzle.db");
			// An existing database file means the copy already ran, so the method returns.
			if (!dbFile.exists()) {
				dbFile.createNewFile();
			} else {
				return;
			}
			InputStream inputStream = getResources().getAssets().open(
					"photopuzzle.sqlite");

			OutputStream myOutput = new FileOutputStream(dbFile);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the stream, so the loop stops there.
			while ((length = inputStream.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			inputStream.close();
			myOutput.close();
		} catch (Exception e) {
			return;
		}
	}

	@Override
	public void onCreate() {

		super.onCreate();
		PhotoPuzzleApplication.setAppContext(getApplicationContext());
		// The copy happens here, before any DatabaseHelper opens barbiepuzzle.db, so SQLite finds
		// the bundled data instead of making an empty file.
		copyDatabase();
		musicEnabled = SoundPlayer.isMusicEnabled(getApplicationContext());
		// appContext was set just above, so getPackageName works here.
		shareUrl = "http://play.google.com/store/apps/details?id="
				+ appContext.getPackageName();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

}
