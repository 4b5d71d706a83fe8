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
	public void onAdLoaded() {
		// The interstitial is shown only when it reports itself loaded.
		if (puzzle.interstitialAd.isLoaded())
			puzzle.interstitialAd.show();
	}
}
