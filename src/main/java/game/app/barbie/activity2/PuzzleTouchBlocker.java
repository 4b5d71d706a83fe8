package game.app.barbie.activity2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch on the view it is attached to, so nothing beneath reacts.
 */
class PuzzleTouchBlocker implements View.OnTouchListener {

	final SlidePuzzle puzzle;

	PuzzleTouchBlocker(SlidePuzzle p) {
		this.puzzle = p;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returning true marks each event as handled, whatever its action.
		return true;
	}
}
