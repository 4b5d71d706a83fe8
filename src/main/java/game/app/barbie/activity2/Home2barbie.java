/*
 * Opens the game's home screen. The layout's buttons call play, openSettings and share. These
 * start the puzzle activity, show the Settings dialog made once in onCreate, or hand
 * PhotoPuzzleApplication's share text to a system chooser.
 */
package game.app.barbie.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import game.app.barbie.R;
import game.app.barbie.base.BaseActivity;
import game.app.barbie.base.PhotoPuzzleApplication;

/**
 * Home screen; its buttons (onClick in the layout) play, open the settings or share the store link.
 */
public class Home2barbie extends BaseActivity {

	private Settings settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		// One Settings object lives as long as the screen, so its dialogShowing flag can stop a
		// second dialog from opening.
		settings = new Settings(this);
	}

	public void play(View view) {
		startActivity(new Intent(this, SlidePuzzle.class));
	}

	public void openSettings(View view) {
		settings.show();
	}

	public void share(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, PhotoPuzzleApplication.getShareUrl());
		startActivity(Intent.createChooser(intent, getString(R.string.share)));
	}
}
