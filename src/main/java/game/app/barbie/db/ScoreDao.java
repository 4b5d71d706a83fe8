/*
 * Static, synchronized access to the Scores table through the DatabaseHelper singleton. getRecords
 * turns one level's rows into ScoreRecord objects and stores each row's position in it.
 * getBestRecord and getBestIndex sort a copy of those records by seconds, fewest first. insert
 * writes the five score columns inside a transaction, and deleteLevel removes a level's rows.
 */
package game.app.barbie.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import game.app.barbie.base.ScoreComparator;
import game.app.barbie.model.ScoreRecord;

import java.util.ArrayList;
import java.util.Collections;

public class ScoreDao {

	// index of the record with the fewest seconds
	public static synchronized int getBestIndex(ArrayList scores) {
		// Sorting a copy keeps the caller's list order. With seconds 90, 45 and 60 at indexes 0, 1
		// and 2, the result is index 1.
		ArrayList sorted = new ArrayList(scores);
		Collections.sort(sorted, new ScoreComparator(true));
		return sorted != null ? ((ScoreRecord) sorted.get(0)).getIndex() : 0;
	}

	// insert record in table
	public static synchronized boolean insert(Context context,
			ScoreRecord scoreRecord) {
		// Setup failures end any transaction they started and return false.
		DatabaseHelper databaseHelper;
		SQLiteDatabase db = null;
		DatabaseUtils.InsertHelper ih;
		int levelColumn;
		int timeColumn;
		int secColumn;
		int movesColumn;
		int hintColumn;
		try {
			databaseHelper = DatabaseHelper.getInstance(context);
			// Fetch database instance
			db = databaseHelper.getDatabase();
			// From here on, every exit path must end this transaction; both catch blocks and the
			// finally block do so.
			db.beginTransaction();

			// for insertion in database it is needed to bind object type column with
			// values
			ih = new DatabaseUtils.InsertHelper(db, "Scores");
			// level column
			levelColumn = ih.getColumnIndex("level");
			// time column
			timeColumn = ih.getColumnIndex("time");
			// seconds column
			secColumn = ih.getColumnIndex("seconds");

			movesColumn = ih.getColumnIndex("moves");

			hintColumn = ih.getColumnIndex("hint_taken");
		} catch (Exception e) {
			// The failure may come before beginTransaction, from getInstance or getDatabase, so
			// the transaction is ended only if one is open.
			if (db != null && db.inTransaction()) {
				db.endTransaction();
			}
			return false;
		}
		boolean inserted = false;
		try {
			try {
				db.setLockingEnabled(false);

				ih.prepareForInsert();
				ih.bind(levelColumn, scoreRecord.getLevel());

				ih.bind(timeColumn, scoreRecord.getTime());
				ih.bind(secColumn, scoreRecord.getSeconds());
				ih.bind(movesColumn, scoreRecord.getMoves());
				ih.bind(hintColumn, scoreRecord.getHintTaken());

				// executing the query
				ih.execute();

				// mark the transaction as successful
				db.setTransactionSuccessful();
				// Set only after execute and setTransactionSuccessful both succeed, so
				// endTransaction commits; if either throws, the flag stays false and
				// endTransaction rolls back.
				inserted = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// release the resource
				if (ih != null) {
					ih.close();
				}
				// Runs whether or not the insert worked, restoring locking and closing the
				// transaction begun above.
				db.setLockingEnabled(true);
				db.endTransaction();
			}
		} catch (Exception e) {
			// a failed release keeps the result of the insert
			return inserted;
		}
		return inserted;
	}

	public static synchronized boolean deleteLevel(Context context,
			String level) {
		String selectionString = "level=?";
		DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
		// The level is passed as a bound argument for "level=?", not joined into the SQL text.
		int deletedRows = dbHelper.delete("Scores", selectionString,
				new String[] { String.valueOf(level) });
		// True only when at least one row matched the level.
		if (deletedRows > 0) {
			return true;
		}
		return false;
	}

	public static synchronized ScoreRecord getBestRecord(Context context,
			String level) {

		// getRecords returns null when the level has no rows, so best then stays null.
		ArrayList records = ScoreDao
				.getRecords(context, level);

		ScoreRecord best = null;
		if (records != null) {
			ArrayList sorted = new ArrayList(records);
			Collections.sort(sorted, new ScoreComparator(true));
			if (sorted != null) {
				best = (ScoreRecord) sorted.get(0);
			}
		}
		return best;
	}

	public static synchronized ArrayList getRecords(
			Context context, String level) {
		String selectionString = "level=?";
		DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
		Cursor cursor = dbHelper.query("Scores", null,
				selectionString, new String[] { String.valueOf(level) },
				null, null, null);
		// Fetching result from cursor
		if (cursor != null && cursor.getCount() > 0) {

			ArrayList scores = new ArrayList();
			cursor.moveToFirst();
			// The count is read again on each pass; i matches the cursor's row position and
			// becomes the record's index, which getBestIndex returns.
			for (int i = 0; i < cursor.getCount(); i++) {

				ScoreRecord scoreRecord = new ScoreRecord();
				scoreRecord.setLevel(cursor.getString(cursor
						.getColumnIndex("level")));
				scoreRecord.setTime(cursor.getString(cursor
						.getColumnIndex("time")));
				scoreRecord.setSeconds(cursor.getString(cursor
						.getColumnIndex("seconds")));
				scoreRecord.setMoves(cursor.getString(cursor
						.getColumnIndex("moves")));
				scoreRecord.setHintTaken(cursor.getString(cursor
						.getColumnIndex("hint_taken")));
				// The index is the row's position in this query's result, not a stored column.
				scoreRecord.setIndex(i);
				scores.add(scoreRecord);
				cursor.moveToNext();

			}
			cursor.close();
			return scores;
		} else {
			if (cursor != null) {
				cursor.close();
			}
			// No rows gives null rather than an empty list, so callers must check for null.
			return null;
		}
	}
}
