/*
 * Runs after a level is won: it hides the win view, builds a summary of moves and time, and opens
 * the result dialog. The dialog's last argument depends on whether this was the last level.
 */
package game.app.barbie.activity2;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import game.app.barbie.R;

class WinMessageHandler extends Handler {

	final SlidePuzzle puzzle;

	WinMessageHandler(SlidePuzzle sp) {
		this.puzzle = sp;
	}

	@Override
	public void handleMessage(Message msg) {
		puzzle.winHandler.removeMessages(1);
		puzzle.winView.setVisibility(View.GONE);
		// Joins the move count, the lower-cased moves label, the and label, the current timer text
		// and the lower-cased time label with single spaces. For example, 25 moves and a timer of
		// 01:30 give " 25 <moves> <and> 01:30 <time>".
		String stringMessage = " " + puzzle.moves + " "
				+ puzzle.getString(R.string.moves).toLowerCase() + " "
				+ puzzle.getString(R.string.and) + " "
				+ puzzle.timerText.getText().toString() + " "
				+ puzzle.getString(R.string.time).toLowerCase();
		// True only for the last entry of levels; with 5 levels only levelIndex 4 passes true.
		if (puzzle.levelIndex == (puzzle.levels.size() - 1)) {
			puzzle.showResultDialog(puzzle.getString(R.string.win),
							puzzle.getString(R.string.congrates) + stringMessage,
							puzzle.getString(R.string.next),
							puzzle.getString(R.string.retry), true);
		} else {
			puzzle.showResultDialog(puzzle.getString(R.string.win),
							puzzle.getString(R.string.congrates) + stringMessage,
							puzzle.getString(R.string.next),
							puzzle.getString(R.string.retry), false);
		}
	}
}
