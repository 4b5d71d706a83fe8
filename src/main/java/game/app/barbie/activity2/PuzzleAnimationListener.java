/*
 * Handles the win animation on a puzzle screen: when it starts, applause plays if sound is
 * enabled, and when it ends, the board is hidden and the puzzle's winHandler gets a delayed
 * message to carry on.
 */
package game.app.barbie.activity2;

import android.media.AudioManager;
import android.view.View;
import android.view.animation.Animation;

import game.app.barbie.R;
import game.app.barbie.util.SoundPlayer;
import game.app.barbie.util.SoundSettings;

class PuzzleAnimationListener implements Animation.AnimationListener {

	final SlidePuzzle puzzle;

	PuzzleAnimationListener(SlidePuzzle sp) {
		this.puzzle = sp;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		puzzle.puzzleBoard.setVisibility(View.GONE);
		// Message what=1 reaches winHandler 4000 ms after the animation ends, so the empty screen
		// shows for four seconds before the next step.
		puzzle.winHandler.sendEmptyMessageDelayed(1, 4000L);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (SoundSettings.isSoundEnabled(puzzle.context)) {
			SoundPlayer.play(puzzle.context, R.raw.applause, AudioManager.STREAM_MUSIC, true);
		}
	}
}
