/*
 * Drives SlidePuzzle under Robolectric. Taps are sent to the centres of board cells, a saved-state
 * Bundle starts a board one slide from solved, and looper time is advanced past the win fade and
 * pause. Each test follows one path: slides and ignored taps, winning then retrying, next level
 * and leaving after the last, the back-key dialog, and recreation. Media players created during a
 * test are collected so their states can be checked.
 */
package game.app.barbie.activity2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import game.app.barbie.R;
import game.app.barbie.db.DatabaseHelper;
import game.app.barbie.db.ScoreDao;
import game.app.barbie.model.ScoreRecord;
import game.app.barbie.util.SoundSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlidePuzzleTest {

	/**
	 * Filled by the create listener set in setUp, in the order the players are made.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		// The helper of an earlier test's app would still point at that app's database.
		Field helper = DatabaseHelper.class.getDeclaredField("sInstance");
		helper.setAccessible(true);
		// Setting the static field to null makes the next getInstance build a helper for this
		// test's app.
		helper.set(null, null);
		// Every data source gets an empty MediaInfo, so MediaPlayer.create can prepare any raw
		// sound under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static SlidePuzzle open(ActivityController<SlidePuzzle> controller, Bundle saved) {
		if (saved == null)
			controller.setup();
		else
			controller.setup(saved);
		// 100 ms of looper time lets the board's queued build run, so tiles exist when the test
		// reads them.
		idle(100);
		return controller.get();
	}

	private static void tap(SlidePuzzle puzzle, int cell) {
		View board = puzzle.puzzleBoard;
		// Taps the centre of the cell. For example, cell 5 gives x = 2.5 × width / 3 and y = 1.5 ×
		// height / 3, which TileView maps back to row 1, column 2, that is cell 5.
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				(cell % 3 + 0.5f) * board.getWidth() / 3, (cell / 3 + 0.5f) * board.getHeight() / 3, 0));
	}

	/**
	 * On a 3x3 board the tile whose home is 8 stands for the gap.
	 */
	private static int gap(Tile[] tiles) {
		for (int i = 0;; i++)
			if (tiles[i].home == 8)
				return i;
	}

	// The tiles of a board, one slide from solved, as turning the screen saves them.
	private static SlidePuzzle nearlySolved(int level) {
		// Homes 0 to 6 sit in place. Cell 7 gets home 8 (the gap) and cell 8 gets home 7, so
		// tapping cell 8 slides that tile into the gap and solves the board.
		Tile[] tiles = new Tile[9];
		for (int i = 0; i < 9; i++)
			tiles[i] = new Tile(i < 7 ? i : 15 - i);
		Bundle saved = new Bundle();
		saved.putParcelableArray("tiles", tiles);
		saved.putInt("moves", 4);
		saved.putInt("level", level);
		// No "time" is saved, so getLong gives 0 and the timer restarts from 00:00.
		return open(Robolectric.buildActivity(SlidePuzzle.class), saved);
	}

	// Slides the last tile home, then lets the win animation and the 4 s pause run.
	private static void win(SlidePuzzle puzzle) {
		tap(puzzle, 8);
		// The result picture shows at once, the board is gone after the 1000 ms fade, and the win
		// view is gone with the dialog up after the pause.
		assertEquals(View.VISIBLE, puzzle.resultView.getVisibility());
		idle(1100);
		assertEquals(View.GONE, puzzle.puzzleBoard.getVisibility());
		idle(4000);
		assertEquals(View.GONE, puzzle.winView.getVisibility());
		assertTrue(puzzle.dialog.isShowing());
	}

	private static void click(SlidePuzzle puzzle, int button) {
		puzzle.dialog.findViewById(button).performClick();
		// Idling lets whatever the button's listener queued run before the test checks.
		idle(100);
	}

	@Test
	public void tapBesideTheGapSlidesAndCountsOtherTapsDoNothing() {
		SlidePuzzle puzzle = open(Robolectric.buildActivity(SlidePuzzle.class), null);
		TileView board = puzzle.puzzleBoard;
		assertFalse(board.isSolved());
		Tile[] before = board.tiles.clone();
		int gap = gap(before);
		// A tap on the gap itself is at distance 0 and must be ignored.
		tap(puzzle, gap);
		// One row and one column on, wrapping at the edges, is never beside the gap. For gap 4 it
		// is cell 8, at distance 2; for gap 2 it is cell 3, at distance 3.
		tap(puzzle, (gap / 3 + 1) % 3 * 3 + (gap % 3 + 1) % 3);
		assertArrayEquals(before, board.tiles);
		assertEquals(0, puzzle.moves);
		// A horizontal neighbour: to the right when the gap is in the first column, otherwise to
		// the left.
		int beside = gap % 3 == 0 ? gap + 1 : gap - 1;
		tap(puzzle, beside);
		// The slide swaps the two cells: the tapped tile takes the gap's cell, and the gap (home
		// 8) moves to the tapped cell.
		assertSame(before[beside], board.tiles[gap]);
		assertEquals(8, board.tiles[beside].home);
		assertEquals(1, puzzle.moves);
		// the interstitial loaded and was shown
		assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
	}

	@Test
	public void winSavesTheScoreAndRetryReplaysTheLevel() {
		SlidePuzzle puzzle = nearlySolved(1);
		win(puzzle);
		// With sound left at its default of on, the win creates and starts a player.
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		String time = puzzle.timerText.getText().toString();
		assertEquals("You win!", ((TextView) puzzle.dialog.findViewById(R.id.title)).getText());
		assertTrue(((TextView) puzzle.dialog.findViewById(R.id.message)).getText().toString()
				.endsWith(" 5 moves and " + time + " time"));
		// Level index 1 is stored as level "2".
		ScoreRecord score = (ScoreRecord) ScoreDao.getRecords(puzzle, "2").get(0);
		assertEquals("5", score.getMoves());
		assertEquals(time, score.getTime());
		click(puzzle, R.id.negative);
		// The negative button stops the sound, and the released player reaches END.
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		assertFalse(puzzle.dialog.isShowing());
		assertEquals(View.VISIBLE, puzzle.puzzleBoard.getVisibility());
		assertEquals(View.GONE, puzzle.resultView.getVisibility());
		assertEquals(0, puzzle.moves);
		assertEquals(1, puzzle.levelIndex);
		// Retrying keeps levelIndex 1 but builds a freshly shuffled board.
		assertFalse(puzzle.puzzleBoard.isSolved());
	}

	@Test
	public void nextGoesToTheNextLevelOrLeavesAfterTheLast() {
		SlidePuzzle puzzle = nearlySolved(0);
		// commit writes at once, so the win reads sound as off.
		puzzle.getSharedPreferences(SoundSettings.PREFERENCES, Context.MODE_PRIVATE).edit()
				.putBoolean(SoundSettings.SOUND, false).commit();
		win(puzzle);
		// With sound off, the win creates no player.
		assertTrue(players.isEmpty());
		click(puzzle, R.id.positive);
		assertEquals(1, puzzle.levelIndex);
		assertEquals(0, puzzle.moves);
		assertEquals(View.VISIBLE, puzzle.puzzleBoard.getVisibility());
		assertFalse(puzzle.isFinishing());
		// Index 2 is the last of the three pictures, so the positive button finishes the activity
		// instead of going on.
		puzzle = nearlySolved(2);
		win(puzzle);
		click(puzzle, R.id.positive);
		assertTrue(puzzle.isFinishing());
	}

	@Test
	public void backAsksBeforeLeaving() {
		SlidePuzzle puzzle = open(Robolectric.buildActivity(SlidePuzzle.class), null);
		Tile[] before = puzzle.puzzleBoard.tiles.clone();
		puzzle.onBackPressed();
		click(puzzle, R.id.negative);
		assertFalse(puzzle.dialog.isShowing());
		assertFalse(puzzle.isFinishing());
		// Cancel leaves the board exactly as it was.
		assertArrayEquals(before, puzzle.puzzleBoard.tiles);
		puzzle.onBackPressed();
		click(puzzle, R.id.positive);
		assertTrue(puzzle.isFinishing());
	}

	@Test
	public void turningKeepsTilesMovesAndLevel() {
		ActivityController<SlidePuzzle> controller = Robolectric.buildActivity(SlidePuzzle.class);
		SlidePuzzle puzzle = open(controller, null);
		// Moves to level index 1. The idle lets its board build before a gap is looked for.
		puzzle.nextLevel();
		idle(100);
		Tile[] tiles = puzzle.puzzleBoard.tiles;
		int gap = gap(tiles);
		tap(puzzle, gap % 3 == 0 ? gap + 1 : gap - 1);
		// recreate saves state, destroys this instance and builds a new one from the saved bundle,
		// as turning the screen does.
		controller.recreate();
		idle(100);
		SlidePuzzle turned = controller.get();
		assertNotSame(puzzle, turned);
		Tile[] kept = turned.puzzleBoard.tiles;
		// Tiles are compared by home, since the restored ones need not be the same objects.
		for (int i = 0; i < 9; i++)
			assertEquals(tiles[i].home, kept[i].home);
		assertEquals(1, turned.moves);
		assertEquals(1, turned.levelIndex);
	}
}
