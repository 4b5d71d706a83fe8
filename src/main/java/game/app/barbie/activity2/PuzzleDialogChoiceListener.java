/*
 * Handles a click on the result dialog's choice button: it stops sound, closes the dialog, then
 * ends the activity or moves on to the next level.
 */
package game.app.barbie.activity2;

import android.view.View;

import game.app.barbie.util.SoundPlayer;

class PuzzleDialogChoiceListener implements View.OnClickListener {

	private final boolean gameover;
	final SlidePuzzle puzzle;

	PuzzleDialogChoiceListener(SlidePuzzle p, boolean gameover) {
		this.puzzle = p;
		this.gameover = gameover;
	}

	@Override
	public void onClick(View v) {
		SoundPlayer.stop();
		this.puzzle.dialog.dismiss();
		// The gameover flag is fixed when the listener is built, so one instance always takes the
		// same branch.
		if (gameover)
			this.puzzle.finish();
		else
			this.puzzle.nextLevel();
	}
}
