/*
 * Saves, checks, removes and lists entries by their exact text. Each method opens the database,
 * runs one statement and closes it before returning, so no connection is held between calls.
 * getInstance caches one wrapper, and that wrapper builds its own helper.
 */
package com.dalribex.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalribex.bean.JokeBean;

import java.util.ArrayList;

public class JokeShoucangSqliteUtil {

	/**
	 * Set on the first getInstance call; the context passed on later calls is unused.
	 */
	private static JokeShoucangSqliteUtil sqlu = null;

	private JokeShoucangSqlite sq;

	public JokeShoucangSqliteUtil(Context context) {
		super();
		this.sq = new JokeShoucangSqlite(context);
	}

	public static JokeShoucangSqliteUtil getInstance(Context context) {
		if (sqlu == null) {
			sqlu = new JokeShoucangSqliteUtil(context);
		}
		return sqlu;
	}

	/**
	 * 添加收藏
	 * 
	 * @param context
	 * @param time
	 */
	public void addShoucang(String context, String time) {
		SQLiteDatabase db = sq.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(JokeShoucangSqlite.JOKE_SC_CONTEXT, context);
		cv.put(JokeShoucangSqlite.JOKE_SC_DATE, time);
		// sc_id is left out so SQLite assigns it; nothing checks for an existing row, so adding
		// the same text twice stores two rows.
		db.insert(JokeShoucangSqlite.JOKE_TABLE_NAME, null, cv);
		db.close();
	}

	/**
	 * 判断是否收藏
	 * 
	 * @param context
	 * @return true if the content is already collected
	 */
	public boolean isAdd(String context) {
		boolean is = false;
		SQLiteDatabase db = sq.getWritableDatabase();
		// The text is bound through the ? placeholder, so it is matched literally, quotes
		// included.
		Cursor cursor = db.query(JokeShoucangSqlite.JOKE_TABLE_NAME, null,
				JokeShoucangSqlite.JOKE_SC_CONTEXT + "=?",
				new String[] { context }, null, null, null);
		// Any count above zero gives true, for example two duplicate rows.
		if (cursor.getCount() > 0) {
			is = true;
		}
		db.close();
		cursor.close();
		return is;
	}

	/**
	 * 取消收藏
	 * 
	 * @param context
	 */
	public void deleteShoucang(String context) {
		SQLiteDatabase db = sq.getWritableDatabase();
		String whereClause = JokeShoucangSqlite.JOKE_SC_CONTEXT + "=?";
		String[] whereArgs = { context };
		// Removes every row whose text matches, not only one; with no match nothing changes.
		db.delete(JokeShoucangSqlite.JOKE_TABLE_NAME, whereClause, whereArgs);
		db.close();
	}

	/**
	 * 删除与内容相同的所有收藏
	 * 
	 * @param context
	 */
	public void deleteallShoucang(String context) {
		SQLiteDatabase db = sq.getWritableDatabase();
		String whereClause = JokeShoucangSqlite.JOKE_SC_CONTEXT + "=?";
		String[] whereArgs = { context };
		db.delete(JokeShoucangSqlite.JOKE_TABLE_NAME, whereClause, whereArgs);
		db.close();
	}

	/**
	 * 获取所有收藏
	 */
	public ArrayList<JokeBean> getAllShoucang() {
		SQLiteDatabase db = sq.getWritableDatabase();
		ArrayList<JokeBean> list = new ArrayList<JokeBean>();
		Cursor cursor = db.query(JokeShoucangSqlite.JOKE_TABLE_NAME, null,
				null, null, null, null, null);
		// Only the text column is copied into each bean; sc_id and sc_date are not read. There is
		// no ORDER BY, so order is whatever SQLite returns, and an empty table gives an empty
		// list.
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			JokeBean jokebean = new JokeBean();
			jokebean.setJoke_context(cursor.getString(cursor
					.getColumnIndex(JokeShoucangSqlite.JOKE_SC_CONTEXT)));
			list.add(jokebean);
		}
		db.close();
		cursor.close();
		return list;
	}
}
