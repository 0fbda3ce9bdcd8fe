/*
 * Process-wide SQLite helper for a local store of categories, each with a name and a language, and
 * of maps. getInstance builds it once on the application context, so the activity passed in is not
 * kept, and each lookup opens a readable database on demand.
 */
package com.daldetor.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.daldetor.model.CategoryList;

public class aGuideDatabase extends SQLiteOpenHelper {

	private static aGuideDatabase instance;

	private aGuideDatabase(Context context) {
		super(context.getApplicationContext(), "aguide.db", null, 1);
	}

	public static aGuideDatabase getInstance(Context context) {
		if (instance == null)
			instance = new aGuideDatabase(context);
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE categories (id INTEGER PRIMARY KEY, name TEXT, language TEXT)");
		db.execSQL("CREATE TABLE maps (id INTEGER PRIMARY KEY)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public boolean existsMaps() {
		// True when the maps table holds at least one row.
		return DatabaseUtils.queryNumEntries(getReadableDatabase(), "maps") > 0;
	}

	public CategoryList checkDatosCategoryList(String language) {
		CategoryList list = new CategoryList();
		Cursor c = getReadableDatabase().rawQuery("SELECT name FROM categories WHERE language = ?",
				new String[] { language });
		// Names come in cursor order; a language with no rows gives an empty list, not null.
		while (c.moveToNext())
			list.add(c.getString(0));
		c.close();
		return list;
	}
}
