package game.app.barbie.activity2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * The board: tiles in board order, the last tile standing for the gap; a touched tile beside the
 * gap slides into it.
 */
public class TileView extends View {

	Bitmap bitmap;
	int rows;
	int columns;
	Handler layoutHandler = new TileLayoutHandler(this);
	/* tiles in board order; set before buildBoard to lay restored tiles */
	Tile[] tiles;

	public TileView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Cuts the picture, scaled to the view, into one piece a tile; without restored tiles it shuffles
	 * by random legal slides from the solved order, so the board can be solved and is not solved.
	 */
	void buildBoard(Bitmap bitmap, int rows, int columns) {
		// For 3x3 this is 9 cells; the tile with home 8 is the gap.
		int count = rows * columns;
		if (tiles == null) {
			tiles = new Tile[count];
			for (int i = 0; i < count; i++)
				tiles[i] = new Tile(i);
			Random random = new Random();
			// Random slides can land back on the solved order, so the board is shuffled again
			// until it is not solved. Each round tries 270 cells on 3x3.
			while (isSolved()) {
				for (int i = 0; i < count * 30; i++) {
					int cell = random.nextInt(count);
					if (isBesideGap(cell))
						slide(cell);
				}
			}
		}
		// Integer division: a 1000 px wide view gives 333 px tiles, and the 1 px left over stays
		// empty.
		int width = getWidth() / columns;
		int height = getHeight() / rows;
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width * columns, height * rows, true);
		// Each piece is 1 px smaller on two sides, so a thin line parts the tiles.
		for (Tile tile : tiles)
			tile.piece = Bitmap.createBitmap(scaled, tile.home % columns * width,
					tile.home / columns * height, width - 1, height - 1);
		invalidate();
	}

	boolean isSolved() {
		for (int i = 0; i < tiles.length; i++)
			if (tiles[i].home != i)
				return false;
		return true;
	}

	private int gap() {
		// This has no bound. It needs exactly one tile whose home is tiles.length - 1, or it
		// throws.
		for (int i = 0;; i++)
			if (tiles[i].home == tiles.length - 1)
				return i;
	}

	// true when the cell is one row or one column away from the gap, not both
	private boolean isBesideGap(int cell) {
		int gap = gap();
		// With the gap at 4, cells 1, 3, 5 and 7 are beside it. Cell 0 is a row and a column away,
		// which sums to 2.
		return Math.abs(cell / columns - gap / columns)
				+ Math.abs(cell % columns - gap % columns) == 1;
	}

	private void slide(int cell) {
		int gap = gap();
		Tile tile = tiles[cell];
		// A swap with the gap; callers must check isBesideGap first so the board stays solvable.
		tiles[cell] = tiles[gap];
		tiles[gap] = tile;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Restored tiles have no pieces until buildBoard has run, so nothing is drawn before then.
		if (tiles == null || tiles[0].piece == null)
			return;
		int width = getWidth() / columns;
		int height = getHeight() / rows;
		for (int i = 0; i < tiles.length; i++)
			if (tiles[i].home != tiles.length - 1)
				canvas.drawBitmap(tiles[i].piece, i % columns * width, i / columns * height, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns true for every event so the gesture keeps coming, but only ACTION_DOWN slides.
		if (tiles == null || event.getAction() != MotionEvent.ACTION_DOWN)
			return true;
		// On a 300x300 view, a touch at (250, 120) is row 1, column 2, which is cell 5.
		int cell = (int) (event.getY() * rows / getHeight()) * columns
				+ (int) (event.getX() * columns / getWidth());
		// A touch on the very bottom edge gives row 3, so the bound check keeps the cell inside
		// the board.
		if (cell < tiles.length && isBesideGap(cell)) {
			slide(cell);
			invalidate();
			((SlidePuzzle) getContext()).countMove(isSolved());
		}
		return true;
	}
}
