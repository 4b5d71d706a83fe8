/*
 * Runs the puzzle screen. restartLevel decodes the current level's picture, gives it to the
 * TileView and queues the board's build. Each slide the board makes comes back through countMove,
 * and a solved board goes to win. win stores a ScoreRecord and starts a fade whose listener leads
 * on to showResultDialog. onSaveInstanceState and onCreate carry the tiles, moves, elapsed time
 * and level across recreation. The package-visible fields are what the helper listener and handler
 * classes built with this activity can reach.
 */
package game.app.barbie.activity2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import game.app.barbie.R;
import game.app.barbie.base.BaseActivity;
import game.app.barbie.db.ScoreDao;
import game.app.barbie.model.ScoreRecord;

import java.util.Arrays;
import java.util.List;

/**
 * The puzzle screen: each level's picture as a 3x3 board, with moves, timer, win and dialogs.
 */
public class SlidePuzzle extends BaseActivity {

	Context context;
	TileView puzzleBoard;
	View winView;
	ImageView resultView;
	Chronometer timerText;
	Dialog dialog;
	Handler winHandler;
	int moves;
	int levelIndex;
	/**
	 * levelIndex picks the picture from this list, so 0, 1 and 2 are the values restartLevel can
	 * decode.
	 */
	List<Integer> levels = Arrays.asList(R.drawable.level1, R.drawable.level2, R.drawable.level3);
	InterstitialAd interstitialAd;
	private TextView movesText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puzzle);
		context = this;
		winHandler = new WinMessageHandler(this);
		puzzleBoard = findViewById(R.id.board);
		winView = findViewById(R.id.win);
		resultView = findViewById(R.id.result);
		timerText = findViewById(R.id.timer);
		movesText = findViewById(R.id.moves);
		// The level has to be restored before restartLevel, so that the saved level's picture is
		// decoded, not level 1's.
		if (savedInstanceState != null)
			levelIndex = savedInstanceState.getInt("level");
		// restartLevel sets tiles to null, so the saved tiles must be put back after it. Its build
		// message is handled only after onCreate returns, and buildBoard lays tiles that are
		// already set rather than shuffling.
		restartLevel();
		// A turned screen goes on with its tiles, moves and time.
		if (savedInstanceState != null) {
			Parcelable[] saved = savedInstanceState.getParcelableArray("tiles");
			if (saved != null)
				puzzleBoard.tiles = Arrays.copyOf(saved, saved.length, Tile[].class);
			moves = savedInstanceState.getInt("moves");
			showMoves();
			// Setting the base to now minus the saved elapsed time lets the timer go on. For
			// example, 42000 ms saved gives base = now − 42000, and the timer shows 00:42.
			timerText.setBase(SystemClock.elapsedRealtime() - savedInstanceState.getLong("time"));
		}
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new PuzzleAdListener(this));
		interstitialAd.loadAd();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelableArray("tiles", puzzleBoard.tiles);
		outState.putInt("moves", moves);
		// Elapsed milliseconds are now minus the base. onCreate subtracts them from the new now to
		// rebuild the base.
		outState.putLong("time", SystemClock.elapsedRealtime() - timerText.getBase());
		outState.putInt("level", levelIndex);
	}

	private void showMoves() {
		movesText.setText(getString(R.string.moves) + ": " + moves);
	}

	// A new shuffled board of the current level, with moves and timer from 0.
	void restartLevel() {
		moves = 0;
		showMoves();
		// A base of now makes the chronometer read 00:00.
		timerText.setBase(SystemClock.elapsedRealtime());
		timerText.start();
		Bitmap picture = BitmapFactory.decodeResource(getResources(), levels.get(levelIndex));
		resultView.setImageBitmap(picture);
		puzzleBoard.bitmap = picture;
		puzzleBoard.rows = 3;
		puzzleBoard.columns = 3;
		// Null tiles make buildBoard shuffle a fresh board from the solved order instead of
		// reusing the last one.
		puzzleBoard.tiles = null;
		// The board is built later, when the view's handler takes the message from the main loop,
		// not during this call.
		puzzleBoard.layoutHandler.sendEmptyMessage(1);
	}

	void nextLevel() {
		levelIndex++;
		// win hid the board behind the result picture, so both are switched back before the new
		// level starts.
		puzzleBoard.setVisibility(View.VISIBLE);
		resultView.setVisibility(View.GONE);
		restartLevel();
	}

	// Called by the board after each slide.
	void countMove(boolean solved) {
		// Every slide counts, the winning one too. A board restored with 4 moves and solved in one
		// slide shows 5.
		moves++;
		showMoves();
		if (solved)
			win();
	}

	/**
	 * Stops the timer, saves the score, shows the whole picture and starts the win animation, whose
	 * listener goes on to the result dialog.
	 */
	private void win() {
		timerText.stop();
		// setBase brings the timer's text up to this moment.
		timerText.setBase(timerText.getBase());
		ScoreRecord record = new ScoreRecord();
		// levelIndex counts from 0 but the stored level counts from 1, so index 1 is saved as "2".
		record.setLevel(String.valueOf(levelIndex + 1));
		record.setTime(timerText.getText().toString());
		record.setSeconds(
				String.valueOf((SystemClock.elapsedRealtime() - timerText.getBase()) / 1000));
		record.setMoves(String.valueOf(moves));
		// No hints exist on this screen, so every score records "0".
		record.setHintTaken("0");
		ScoreDao.insert(this, record);
		resultView.setVisibility(View.VISIBLE);
		winView.setVisibility(View.VISIBLE);
		resultView.setOnTouchListener(new PuzzleTouchBlocker(this));
		winView.setOnTouchListener(new PuzzleTouchBlocker(this));
		// Fades the win view from fully transparent to opaque over 1000 ms. Its listener takes
		// over when the fade ends.
		Animation animation = new AlphaAnimation(0, 1);
		animation.setDuration(1000);
		animation.setAnimationListener(new PuzzleAnimationListener(this));
		winView.startAnimation(animation);
	}

	void showResultDialog(String title, String message, String positive, String negative,
			boolean last) {
		showDialog(title, message, positive, new PuzzleDialogChoiceListener(this, last), negative,
				new PuzzleResetClickListener(this));
	}

	// The back key asks before leaving.
	@Override
	public void onBackPressed() {
		// Reuses the same two-button dialog. This replaces the dialog field, so the field always
		// points to the latest dialog.
		showDialog(getString(R.string.app_name), getString(R.string.leave), getString(R.string.exit),
				new PuzzleExitClickListener(this), getString(R.string.cancel),
				new PuzzleDismissClickListener(this));
	}

	// Shows a dialog that only its two buttons close.
	private void showDialog(String title, String message, String positive,
			View.OnClickListener positiveListener, String negative,
			View.OnClickListener negativeListener) {
		// A new Dialog is made on every call. Earlier ones are no longer reachable through the
		// field.
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		// Not cancelable, so the back key and touches outside do not close it.
		dialog.setCancelable(false);
		((TextView) dialog.findViewById(R.id.title)).setText(title);
		((TextView) dialog.findViewById(R.id.message)).setText(message);
		Button button = dialog.findViewById(R.id.positive);
		button.setText(positive);
		button.setOnClickListener(positiveListener);
		button = dialog.findViewById(R.id.negative);
		button.setText(negative);
		button.setOnClickListener(negativeListener);
		dialog.show();
	}
}
