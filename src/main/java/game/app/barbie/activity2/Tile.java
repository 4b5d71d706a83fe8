package game.app.barbie.activity2;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tile of the board; only its home cell is parcelled, its piece is cut again from the picture.
 */
public class Tile implements Parcelable {

	/**
	 * Parcelable needs CREATOR to rebuild tiles from the saved bundle.
	 */
	public static final Parcelable.Creator<Tile> CREATOR = new TileCreator();

	/* the cell the tile stands in when the puzzle is solved */
	final int home;
	Bitmap piece;

	Tile(int home) {
		this.home = home;
	}

	Tile(Parcel data) {
		// Only home is read; piece stays null until buildBoard cuts it.
		home = data.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(home);
	}
}
