/*
 * Stores per-level progress in one SQLite table, where each row holds a level number, a star count
 * and a lock value, and seeds a row for each of 28 levels when the table is first created.
 * openDatabase must be called before any other data method, because it assigns the handle they all
 * use and runs the seeding. onCreate clears a flag during that open, so addDataDefault knows the
 * table is new. Reads and updates find rows by the LEVEL column rather than by ID, and
 * getStarByLevel turns a finishing time into a 0 to 3 star grade using DefineLevel.timeAttach.
 */
package com.selravik.jewels.jewel2015.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.selravik.jewels.jewel2015.DefineLevel;

import java.util.ArrayList;

public class Database extends SQLiteOpenHelper {
	private static final String NAME_DB = "pandarun.db";
	private static final int VERSION = 1;
	/**
	 * Null until openDatabase assigns it; every query and write goes through it.
	 */
	private SQLiteDatabase mSQLiteDatabase = null;
	/**
	 * Starts true and is cleared only by onCreate, so seeding runs only on an open that created or
	 * recreated the table.
	 */
	boolean isAddDataDefault = true;
	public final String TABLE_COIN = "TABLE_ITEMLEVEL";
	public final String ID = "ID";
	public final String LEVEL = "LEVEL";
	public final String STAR = "STAR";
	public final String ISLOCK = "ISLOCK";

	public Database(Context context) {
		super(context, NAME_DB, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String strSql = "CREATE TABLE "
				+ TABLE_COIN
				+ " ( "
				+ ID
				+ " INTEGER PRIMARY KEY "
				+ ","
				+ LEVEL
				+ " INTEGER NOT NULL"
				+ ","
				+ STAR
				+ " INTEGER NOT NULL"
				+ ","
				+ ISLOCK
				+ " INTEGER NOT NULL"
				+ ");";
		// ID is left out of inserts, so SQLite assigns it, since an INTEGER PRIMARY KEY column is
		// the rowid.
		db.execSQL(strSql);
		isAddDataDefault = false;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping the table discards all saved progress; onCreate then clears the seeding flag,
		// so the following addDataDefault writes fresh rows.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_COIN);
		onCreate(db);
		Log.e("", "Database onUpgrade");
	}

	public void openDatabase() {
		// getWritableDatabase runs onCreate or onUpgrade as needed before it returns, which is why
		// the flag is already set for the call below.
		mSQLiteDatabase = getWritableDatabase();
		addDataDefault();
	}

	public void addDataDefault() {
		if (!isAddDataDefault) {
			// Level 1 gets lock value 1 and every other level gets 0, all with zero stars; with
			// totalItamLevel at 28 this inserts levels 1 to 28.
			DataItemLevel mDataItemLevel0 = new DataItemLevel(1, 0, 1);
			addItemLevel(mDataItemLevel0);
			for (int i = 1; i < totalItamLevel; i++) {
				DataItemLevel mDataItemLevel = new DataItemLevel(i + 1, 0, 0);
				addItemLevel(mDataItemLevel);
			}
		}
	}

	public void closeDatabase() {
		close();
	}

	public void execSQL(String sql) {
		mSQLiteDatabase.execSQL(sql);
	}

	public Cursor getCursorQuery(String table, String[] columns,
			String selection, String[] selectionArgs, String groupBy,
			String having, String orderBy) {
		return mSQLiteDatabase.query(table, columns, selection, selectionArgs,
				groupBy, having, orderBy);
	}

	public void addItemLevel(DataItemLevel mDataItemLevel) {
		// Each data method does nothing while the handle is closed, so the getters then return an
		// empty list or null.
		if (mSQLiteDatabase.isOpen()) {
			ContentValues cv = new ContentValues();
			cv.put(LEVEL, mDataItemLevel.getLevel());
			cv.put(STAR, mDataItemLevel.getStar());
			cv.put(ISLOCK, mDataItemLevel.getLock());
			mSQLiteDatabase.insert(TABLE_COIN, null, cv);
		}
	}

	public void updateItemLevel(DataItemLevel mDataItemLevel) {
		if (mSQLiteDatabase.isOpen()) {
			ContentValues cv = new ContentValues();
			cv.put(STAR, mDataItemLevel.getStar());
			cv.put(ISLOCK, mDataItemLevel.getLock());
			// Matches on LEVEL, so every row with that level gets the new star and lock values;
			// the level number itself is never changed.
			mSQLiteDatabase.update(TABLE_COIN, cv, LEVEL + "="
					+ mDataItemLevel.getLevel(), null);
		}
	}

	public ArrayList<DataItemLevel> getListItemLevel() {
		ArrayList<DataItemLevel> listData = new ArrayList<DataItemLevel>();
		if (mSQLiteDatabase.isOpen()) {
			// Sorted by LEVEL, so the list runs from level 1 upward.
			Cursor mCursor = getCursorQuery(TABLE_COIN, null, null, null, null,
					null, LEVEL);
			while (mCursor.moveToNext()) {
				int level = mCursor.getInt(mCursor.getColumnIndex(LEVEL));
				int star = mCursor.getInt(mCursor.getColumnIndex(STAR));
				int islock = mCursor.getInt(mCursor.getColumnIndex(ISLOCK));
				DataItemLevel mDataItemLevel = new DataItemLevel(level, star,
						islock);
				listData.add(mDataItemLevel);
			}
			mCursor.close();
		}
		return listData;
	}

	public DataItemLevel getDataItemLevelByLevel(int keyLevel) {
		DataItemLevel mDataItemLevel = null;
		if (mSQLiteDatabase.isOpen()) {
			Cursor mCursor = getCursorQuery(TABLE_COIN, null, LEVEL + "="
					+ keyLevel, null, null, null, LEVEL);
			// If several rows share the level, the last one read is returned; null comes back when
			// none match.
			while (mCursor.moveToNext()) {
				int level = mCursor.getInt(mCursor.getColumnIndex(LEVEL));
				int star = mCursor.getInt(mCursor.getColumnIndex(STAR));
				int islock = mCursor.getInt(mCursor.getColumnIndex(ISLOCK));
				mDataItemLevel = new DataItemLevel(level, star, islock);
			}
			mCursor.close();
		}
		return mDataItemLevel;
	}

	int totalItamLevel = 28;

	public void logList() {
		ArrayList<DataItemLevel> listData = getListItemLevel();
		for (int i = 0; i < listData.size(); i++) {
			DataItemLevel mDataItemLevel = listData.get(i);
			int level = mDataItemLevel.getLevel();
			int star = mDataItemLevel.getStar();
			int lock = mDataItemLevel.getLock();
			Log.e("", "Level " + level + " - Star = " + star + " - IsLock = "
					+ lock);
		}
	}

	public int getStarByLevel(int level, int time) {
		int star = 0;
		// Level is 1-based. With integer division, a table value of 100 gives timeLevel 20, so a
		// time up to 40 earns 3 stars, up to 60 earns 2, up to 80 earns 1, and anything longer
		// earns 0.
		int timeLevel = DefineLevel.timeAttach[level - 1] / 5;
		if (time <= timeLevel * 2) {
			star = 3;
		} else if (time <= timeLevel * 3) {
			star = 2;
		} else if (time <= timeLevel * 4) {
			star = 1;
		}
		return star;
	}

}
