/*
 * Checks, under Robolectric, that the favourites utility stores, finds, deletes and lists joke
 * texts in the joke table of joke.db. Each test calls the utility singleton, and where it inspects
 * rows directly it reads through the JokeShoucangSqlite singleton's readable database.
 */
package com.dalribex.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalribex.bean.JokeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// Both singletons outlive a test, so each test uses texts of its own.
@RunWith(RobolectricTestRunner.class)
public class JokeShoucangSqliteUtilTest {

	/**
	 * The Robolectric application context, shared by both getInstance calls so they reach the same
	 * database.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private final JokeShoucangSqliteUtil util = JokeShoucangSqliteUtil.getInstance(context);

	/**
	 * Collects the text of every bean from getAllShoucang in the order returned, keeping
	 * duplicates, so tests can compare counts and membership.
	 */
	private List<String> texts() {
		List<String> texts = new ArrayList<String>();
		for (JokeBean bean : util.getAllShoucang()) {
			texts.add(bean.getJoke_context());
		}
		return texts;
	}

	@Test
	public void openCreatesJokeTableInJokeDb() {
		SQLiteDatabase db = JokeShoucangSqlite.getInstance(context).getReadableDatabase();
		assertEquals("joke.db", new File(db.getPath()).getName());
		Cursor cursor = db.query("joke", null, null, null, null, null, null);
		// The exact column order is asserted, so adding or reordering columns fails this test.
		assertArrayEquals(new String[] { "sc_id", "sc_context", "sc_date" }, cursor.getColumnNames());
		cursor.close();
	}

	@Test
	public void addStoresTextAndTimeOnceEachCall() {
		util.addShoucang("add joke", "2026-12-16 10:00");
		util.addShoucang("add joke", "2026-12-16 11:00");
		SQLiteDatabase db = JokeShoucangSqlite.getInstance(context).getReadableDatabase();
		// Ordering by sc_id puts the first insert first, so the row read back must carry the
		// earlier time.
		Cursor cursor = db.query("joke", new String[] { "sc_date" }, "sc_context=?",
				new String[] { "add joke" }, null, null, "sc_id");
		assertEquals(2, cursor.getCount());
		cursor.moveToFirst();
		assertEquals("2026-12-16 10:00", cursor.getString(0));
		cursor.close();
	}

	@Test
	public void isAddTellsStoredFromNeverAdded() {
		util.addShoucang("checked joke", "t");
		assertTrue(util.isAdd("checked joke"));
		assertFalse(util.isAdd("never added joke"));
	}

	@Test
	public void deleteRemovesEveryRowOfTheTextOnly() {
		util.addShoucang("delete one", "t");
		util.addShoucang("delete one", "t");
		util.addShoucang("delete all", "t");
		util.addShoucang("delete all", "t");
		util.addShoucang("kept joke", "t");
		// Counted after the five adds, so the expected drop is four: both rows of each deleted
		// text. The kept joke and the calls for absent text must remove nothing.
		int before = texts().size();
		util.deleteShoucang("delete one");
		util.deleteallShoucang("delete all");
		util.deleteShoucang("not there");
		util.deleteallShoucang("not there");
		List<String> after = texts();
		assertEquals(before - 4, after.size());
		assertFalse(after.contains("delete one") || after.contains("delete all"));
		assertTrue(after.contains("kept joke"));
	}

	@Test
	public void getAllGivesOneBeanPerRowAndEmptyForEmptyStore() {
		// Empties the store by deleting every listed text, since rows from other tests may remain.
		for (String text : texts()) {
			util.deleteallShoucang(text);
		}
		assertTrue(util.getAllShoucang().isEmpty());
		util.addShoucang("listed joke", "t");
		util.addShoucang("listed joke", "t");
		util.addShoucang("other listed joke", "t");
		List<String> texts = texts();
		// Sorted because the order from getAllShoucang is not asserted; the duplicate must still
		// appear twice.
		texts.sort(null);
		assertEquals(List.of("listed joke", "listed joke", "other listed joke"), texts);
	}
}
