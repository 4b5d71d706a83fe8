/*
 * Checks the launch flow and the home screen's buttons under Robolectric. The splash starts
 * nothing until its delay passes, play and share start the expected intents, and the settings
 * dialog writes both switches to the shared preferences. It also allows no second dialog until the
 * back key dismisses the first.
 */
package game.app.barbie.activity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import game.app.barbie.R;
import game.app.barbie.util.SoundPlayer;
import game.app.barbie.util.SoundSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void splashOpensHomeAfterItsDelay() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Nothing is started before the delayed message runs.
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(Home2barbie.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// The splash finishes itself once it has opened the home screen.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void playOpensThePuzzleAndShareOffersTheStoreLink() {
		Home2barbie home = Robolectric.buildActivity(Home2barbie.class).setup().get();
		home.findViewById(R.id.play).performClick();
		assertEquals(SlidePuzzle.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.share).performClick();
		// The chooser wraps the send intent under EXTRA_INTENT, so the test unwraps it to check
		// its type and text.
		Intent share = shadowOf(home).getNextStartedActivity()
				.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals("http://play.google.com/store/apps/details?id=game.app.barbie",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void settingsKeepsTheSwitchesAndOpensOnceAtATime() {
		Home2barbie home = Robolectric.buildActivity(Home2barbie.class).setup().get();
		// Fresh preferences give the defaults: sound on, music off.
		assertTrue(SoundSettings.isSoundEnabled(home));
		assertFalse(SoundPlayer.isMusicEnabled(home));
		home.findViewById(R.id.settings).performClick();
		// Idling lets the dialog finish showing before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Each click flips an item and calls Settings.onClick with the new state: item 0 turns
		// sound off and item 1 turns music on.
		shadowOf(dialog).clickOnItem(0);
		shadowOf(dialog).clickOnItem(1);
		assertFalse(SoundSettings.isSoundEnabled(home));
		assertTrue(SoundPlayer.isMusicEnabled(home));
		home.findViewById(R.id.settings).performClick();
		// The latest dialog is still the first one, so show returned early while dialogShowing was
		// set.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		// The back key goes to the dialog's key listener. After idling, the dialog is gone and the
		// flag is cleared, so the next click builds a new dialog.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		home.findViewById(R.id.settings).performClick();
		assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}
}
