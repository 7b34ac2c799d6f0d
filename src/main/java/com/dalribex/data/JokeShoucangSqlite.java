/*
 * Defines the SQLite schema for one table of saved text entries, each with an integer key, a text
 * body and a date string, and offers a shared helper through getInstance. The table is built in
 * onCreate when the database file is first created; onUpgrade does nothing, so raising DB_VERSION
 * keeps the existing table unchanged.
 */
package com.dalribex.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class JokeShoucangSqlite extends SQLiteOpenHelper {
	public static final String JOKE_TABLE_NAME = "joke";
	public static final String JOKE_SC_ID = "sc_id";
	public static final String JOKE_SC_CONTEXT = "sc_context";

	public static final String JOKE_SC_DATE = "sc_date";
	private static JokeShoucangSqlite instance;
	private static final String DB_NAME = "joke.db";
	private static final int DB_VERSION = 1;

	public JokeShoucangSqlite(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Synchronized so concurrent first calls build only one helper; later calls return that helper
	 * and ignore the context they pass.
	 */
	public synchronized static JokeShoucangSqlite getInstance(Context context) {
		if (instance == null)
			instance = new JokeShoucangSqlite(context);
		return instance;
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Declaring sc_id as INTEGER PRIMARY KEY makes it SQLite's row id, so an insert that omits
		// it gets a new id assigned.
		String sql = "CREATE TABLE "
				+ JOKE_TABLE_NAME
				+ " (" + JOKE_SC_ID
				+ " INTEGER PRIMARY KEY," + JOKE_SC_CONTEXT + " TEXT,"
				+ JOKE_SC_DATE + " TEXT" + ");";
		db.execSQL(sql);
		initInsertCollect(db);
	}

	// The table starts out empty; nothing is pre-inserted.
	private void initInsertCollect(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
