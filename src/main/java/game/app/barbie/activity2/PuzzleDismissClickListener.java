/*
 * Closes the puzzle's dialog on click and changes nothing else in the puzzle.
 */
package game.app.barbie.activity2;

import android.view.View;

class PuzzleDismissClickListener implements View.OnClickListener {

	final SlidePuzzle puzzle;

	PuzzleDismissClickListener(SlidePuzzle p) {
		this.puzzle = p;
	}

	@Override
	public void onClick(View v) {
		puzzle.dialog.dismiss();
	}
}
