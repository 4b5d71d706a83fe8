package game.app.barbie.activity2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds Tile objects through Tile's Parcel constructor.
 */
class TileCreator implements Parcelable.Creator<Tile> {

	@Override
	public Tile createFromParcel(Parcel data) {
		return new Tile(data);
	}

	@Override
	public Tile[] newArray(int size) {
		// Returns an array of nulls of the requested size, as Parcel needs for typed arrays.
		return new Tile[size];
	}
}
