/*
 * Manages the SQLite file "auth.db" at schema version 12. onCreate builds every table directly in
 * its final shape. onUpgrade instead walks an existing file forward one version at a time. Each
 * step checks the running oldVersion and then bumps it, so the steps run in order within a single
 * call and leave a schema equal to what onCreate produces.
 */
package com.lansavik.clean.c.auth;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AuthDbHelper extends SQLiteOpenHelper {

	public AuthDbHelper(Context context) {
		// Version 12 must match where onUpgrade stops: the block for 11 is the last one and raises
		// oldVersion to 12.
		super(context, "auth.db", null, 12);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No sign_record table is created here, because upgrade step 9 drops it. A fresh install
		// and an upgraded one therefore end with the same table set.
		db.execSQL("CREATE TABLE IF NOT EXISTS clean"
				+ " (_id INTEGER PRIMARY KEY" + ", pkg TEXT"
				+ ", i_type INTEGER );");
		db.execSQL("CREATE TABLE IF NOT EXISTS process_clean"
				+ " (_id INTEGER PRIMARY KEY" + ", pkg TEXT"
				+ ", i_type INTEGER );");
		db.execSQL("CREATE TABLE IF NOT EXISTS path_clean"
				+ " (_id INTEGER PRIMARY KEY" + ", i_path TEXT"
				+ ", i_type INTEGER );");
		db.execSQL("CREATE TABLE IF NOT EXISTS startup_clean"
				+ " (_id INTEGER PRIMARY KEY" + ", pkg TEXT"
				+ ", i_type INTEGER );");
		db.execSQL("CREATE TABLE IF NOT EXISTS upspeed_pac"
				+ " (_id INTEGER PRIMARY KEY,pkg TEXT"
				+ ", count INTEGER,i_type INTEGER,percent INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS unoffen_appman "
				+ "(_id INTEGER PRIMARY KEY,pkg TEXT,triger_time TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS app_hide "
				+ "(_id INTEGER PRIMARY KEY,pkg TEXT,ac_name TEXT,i_type INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS garbage_clean"
				+ " (_id INTEGER PRIMARY KEY"
				+ ", gtype INTEGER"
				+ ", gpkg TEXT"
				+ ", gtitle TEXT"
				+ ", gpath TEXT"
				+ ", add_time INTEGER);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Worked case: upgrading from 4 enters the blocks for 4, 5, 6 and on through 11, because
		// each block feeds the next by incrementing oldVersion.
		if (oldVersion == 1) {
			db.execSQL("CREATE TABLE IF NOT EXISTS process_clean"
					+ " (_id INTEGER PRIMARY KEY" + ", pkg TEXT"
					+ ", i_type INTEGER );");
			oldVersion++;
		}

		if (oldVersion == 2) {
			db.execSQL("CREATE TABLE IF NOT EXISTS path_clean"
					+ " (_id INTEGER PRIMARY KEY" + ", i_path TEXT"
					+ ", i_type INTEGER );");
			oldVersion++;
		}

		if (oldVersion == 3) {
			db.execSQL("CREATE TABLE IF NOT EXISTS startup_clean"
					+ " (_id INTEGER PRIMARY KEY" + ", pkg TEXT"
					+ ", i_type INTEGER );");
			oldVersion++;
		}
		if (oldVersion == 4) {
			// This creates upspeed_pac without the percent column. Step 6 later drops and
			// recreates the table, so rows written in this shape do not survive an upgrade past 6.
			db.execSQL("CREATE TABLE IF NOT EXISTS upspeed_pac"
					+ " (_id INTEGER PRIMARY KEY,pkg TEXT"
					+ ", count INTEGER,i_type INTEGER)");
			oldVersion++;
		}
		if (oldVersion == 5) {
			// triger_time is INTEGER here, but step 10 rebuilds the table with TEXT to match
			// onCreate.
			db.execSQL("CREATE TABLE IF NOT EXISTS unoffen_appman "
					+ "(_id INTEGER PRIMARY KEY,pkg TEXT,triger_time INTEGER)");
			oldVersion++;
		}

		if (oldVersion == 6) {
			// The drop is needed because CREATE TABLE IF NOT EXISTS would otherwise keep the old
			// column set and never add percent.
			db.execSQL("DROP TABLE IF EXISTS upspeed_pac");
			db.execSQL("CREATE TABLE IF NOT EXISTS upspeed_pac"
					+ " (_id INTEGER PRIMARY KEY,pkg TEXT"
					+ ", count INTEGER,i_type INTEGER,percent INTEGER)");
			oldVersion++;
		}

		if (oldVersion == 7) {
			db.execSQL("DROP TABLE IF EXISTS app_hide");
			db.execSQL("CREATE TABLE IF NOT EXISTS app_hide "
					+ "(_id INTEGER PRIMARY KEY,pkg TEXT,ac_name TEXT,i_type INTEGER)");
			oldVersion++;
		}

		if (oldVersion == 8) {
			// sign_record is created at step 8 and dropped again at step 9. Any upgrade starting
			// at 8 or lower therefore ends without it.
			db.execSQL("DROP TABLE IF EXISTS sign_record");
			db.execSQL("CREATE TABLE IF NOT EXISTS sign_record "
					+ "(_id INTEGER PRIMARY KEY,week INTEGER,ymd INTEGER,issign INTEGER)");
			oldVersion++;
		}
		if (oldVersion == 9) {
			db.execSQL("DROP TABLE IF EXISTS sign_record");
			oldVersion++;
		}

		if (oldVersion == 10) {
			// The table is dropped before it is recreated, so its rows are discarded when
			// triger_time changes type.
			db.execSQL("DROP TABLE IF EXISTS unoffen_appman");
			db.execSQL("CREATE TABLE IF NOT EXISTS unoffen_appman "
					+ "(_id INTEGER PRIMARY KEY,pkg TEXT,triger_time TEXT)");
			oldVersion++;
		}

		if (oldVersion == 11) {
			// garbage_clean is the only table added at the final step. It uses the same columns as
			// in onCreate.
			db.execSQL("CREATE TABLE IF NOT EXISTS garbage_clean"
					+ " (_id INTEGER PRIMARY KEY"
					+ ", gtype INTEGER"
					+ ", gpkg TEXT"
					+ ", gtitle TEXT"
					+ ", gpath TEXT"
					+ ", add_time INTEGER);");
			oldVersion++;
		}
	}

}
