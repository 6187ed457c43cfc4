/*
 * Contract for a test that accepts or rejects an opened SQLite database.
 */
package com.lansavik.clean.i;

import android.database.sqlite.SQLiteDatabase;

interface DatabaseCheck {

	boolean check(SQLiteDatabase db);
}
