/*
 * On click, ends the puzzle activity and then closes its dialog.
 */
package game.app.barbie.activity2;

import android.view.View;

class PuzzleExitClickListener implements View.OnClickListener {

	final SlidePuzzle puzzle;

	PuzzleExitClickListener(SlidePuzzle p) {
		this.puzzle = p;
	}

	@Override
	public void onClick(View v) {
		puzzle.finish();
		puzzle.dialog.dismiss();
	}
}
