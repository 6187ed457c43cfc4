/*
 * Accepts a database when sqlite_master lists a table with the configured name, and accepts any
 * database when that name is empty or null.
 */
package com.lansavik.clean.i;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

class TableChecker implements DatabaseCheck {

	private final String tableName;

	public TableChecker(String tableName) {
		super();

		this.tableName = tableName;
	}

	@SuppressWarnings("resource")
	@Override
	public boolean check(SQLiteDatabase db) {

		if (TextUtils.isEmpty(tableName)) {
			return true;
		}

		final String tType = "table";
		Cursor c = db.query("sqlite_master", null, String.format(
				"type = '%s' and name = '%s'", tType, tableName), null, null,
				null, null);
		if (c != null) {
			try {
				// Any row means the table exists, and the finally block closes the cursor before
				// the method returns.
				if (c.moveToFirst())
					return true;
			} finally {
				c.close();
				c = null;
			}
		}

		return false;
	}
}
