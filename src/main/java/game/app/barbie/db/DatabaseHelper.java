package game.app.barbie.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Single shared helper for barbiepuzzle.db that holds one writable connection.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public static int DATABASE_VERSION = 1;
	private static DatabaseHelper sInstance;
	private SQLiteDatabase database;

	/**
	 * constructor for class
	 * 
	 * @param context
	 */

	private DatabaseHelper(final Context context) {
		// Opens the database at once, so building the helper can throw if the database cannot be
		// opened.
		super(context, "barbiepuzzle.db", null, DATABASE_VERSION);
		database = getWritableDatabase();
	}

	/*
	 * singleton class, only one instance is created *
	 */
	public static DatabaseHelper getInstance(final Context context) {

		// Not synchronized itself; callers in ScoreDao synchronize on that class.
		if (sInstance == null) {
			sInstance = new DatabaseHelper(context);
		}
		// Reopens the connection if it has been closed since the last call.
		if (!sInstance.database.isOpen()) {
			sInstance.database = sInstance.getWritableDatabase();
		}
		return sInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// intentionally left blank
	}

	// call when DATABASE_VERSION is changed
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		// onCreate is empty, so an upgrade changes no tables.
		onCreate(db);
	}

	// Delete a record from database for given where condition
	public int delete(final String tableName, final String whereClause,
			final String[] whereArgs) {
		return database.delete(tableName, whereClause, whereArgs);
	}

	// returns list of record for given condition
	public Cursor query(final String tableName, final String[] columns,
			final String whereClause, final String[] whereArgs,
			final String groupBy, final String having, final String orderBy) {
		return database.query(tableName, columns, whereClause, whereArgs,
				groupBy, having, orderBy);
	}

	// return open database object
	public SQLiteDatabase getDatabase() {
		return database;
	}

}
