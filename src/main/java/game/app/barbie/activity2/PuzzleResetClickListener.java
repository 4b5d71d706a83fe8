/*
 * Handles a retry click: it stops sound, shows the board again, hides the result view, restarts
 * the level and closes the dialog.
 */
package game.app.barbie.activity2;

import android.view.View;

import game.app.barbie.util.SoundPlayer;

class PuzzleResetClickListener implements View.OnClickListener {

	final SlidePuzzle puzzle;

	PuzzleResetClickListener(SlidePuzzle p) {
		this.puzzle = p;
	}

	@Override
	public void onClick(View v) {

		SoundPlayer.stop();
		// Undoes the hiding of puzzleBoard done when the win animation ends, so the restarted
		// level can be seen.
		puzzle.puzzleBoard.setVisibility(View.VISIBLE);
		puzzle.resultView.setVisibility(View.GONE);
		puzzle.restartLevel();
		puzzle.dialog.dismiss();

	}
}
