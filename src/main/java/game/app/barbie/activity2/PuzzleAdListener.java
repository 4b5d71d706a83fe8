package game.app.barbie.activity2;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the interstitial ad as soon as the listener reports it.
 */
class PuzzleAdListener extends AdListener {

	final SlidePuzzle puzzle;

	PuzzleAdListener(SlidePuzzle sp) {
		puzzle = sp;
	}

	@Override
	public void a() {
		// The interstitial is shown only when its a() check returns true.
		if (puzzle.interstitialAd.a())
			puzzle.interstitialAd.b();
	}
}
