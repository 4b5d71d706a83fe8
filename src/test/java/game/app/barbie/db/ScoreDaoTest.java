/*
 * One test runs ScoreDao against the app's database. Two level-1 inserts are read back in the
 * order they were inserted, and the best record and best index are chosen by numeric seconds. It
 * then deletes a level and reads an empty one, and makes an insert fail on a table without
 * hint_taken.
 */
package game.app.barbie.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import game.app.barbie.model.ScoreRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScoreDaoTest {

	/**
	 * Builds a level-1 score whose time text is "00:" plus the seconds. For example, "45" gives
	 * "00:45".
	 */
	private static ScoreRecord record(String seconds, String moves) {
		ScoreRecord record = new ScoreRecord();
		record.setLevel("1");
		record.setTime("00:" + seconds);
		record.setSeconds(seconds);
		record.setMoves(moves);
		record.setHintTaken("0");
		return record;
	}

	@Test
	public void scoresOfALevelInTheCopiedDatabase() throws Exception {
		// The helper of an earlier test's app would still point at that app's database.
		Field helper = DatabaseHelper.class.getDeclaredField("sInstance");
		helper.setAccessible(true);
		// Clearing the static helper makes getInstance open this test app's database.
		helper.set(null, null);
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(ScoreDao.insert(context, record("100", "30")));
		assertTrue(ScoreDao.insert(context, record("45", "12")));
		// A raw list, so each element is cast to ScoreRecord.
		ArrayList records = ScoreDao.getRecords(context, "1");
		assertEquals(2, records.size());
		ScoreRecord second = (ScoreRecord) records.get(1);
		assertEquals("1", second.getLevel());
		assertEquals("00:45", second.getTime());
		assertEquals("12", second.getMoves());
		assertEquals("0", second.getHintTaken());
		// 45 is fewer seconds than 100, though "100" sorts first as text
		assertEquals("45", ScoreDao.getBestRecord(context, "1").getSeconds());
		// The best index is position 1, where the 45-second record was inserted second.
		assertEquals(1, ScoreDao.getBestIndex(records));
		assertTrue(ScoreDao.deleteLevel(context, "1"));
		// A level with no rows gives null, not an empty list.
		assertNull(ScoreDao.getRecords(context, "1"));
		// Deleting a level with no rows returns false.
		assertFalse(ScoreDao.deleteLevel(context, "2"));
		assertNull(ScoreDao.getBestRecord(context, "2"));
		// an older table without hint_taken fails the insert and leaves no transaction open
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getDatabase();
		db.execSQL("DROP TABLE Scores");
		// Rebuilds Scores without the hint_taken column, so the next insert cannot write every
		// field.
		db.execSQL("CREATE TABLE Scores (level TEXT, time TEXT, seconds TEXT, moves TEXT)");
		assertFalse(ScoreDao.insert(context, record("45", "12")));
		// The failed insert still ends its transaction.
		assertFalse(db.inTransaction());
	}
}
