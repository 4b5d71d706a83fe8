package game.app.barbie.activity2;

import android.os.Handler;
import android.os.Message;

/**
 * Polls until the tile view is measured, then builds the board once.
 */
class TileLayoutHandler extends Handler {

	final TileView tileView;

	TileLayoutHandler(TileView tv) {
		this.tileView = tv;
	}

	@Override
	public void handleMessage(Message msg) {
		// wait until the view has been measured before building the board
		if ((tileView.getWidth() > 0) && (tileView.getHeight() > 0)) {
			tileView.buildBoard(tileView.bitmap, tileView.rows, tileView.columns);
			tileView.layoutHandler.removeMessages(1);
		} else {
			// Checks again after 5 ms while width or height is still zero.
			tileView.layoutHandler.sendEmptyMessageDelayed(1, 5);
		}
	}
}
