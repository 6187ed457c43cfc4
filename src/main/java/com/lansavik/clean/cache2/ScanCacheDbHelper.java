/*
 * Creates scan_cache.db at version 1 with two tables: file_cache (name, path hash, package hash)
 * and pkg_cache (package, label). onUpgrade is empty, so a higher version would leave the existing
 * tables unchanged.
 */
package com.lansavik.clean.cache2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ScanCacheDbHelper extends SQLiteOpenHelper {
    public ScanCacheDbHelper(Context context) {
        super(context, "scan_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // FileCacheDao reads these columns by name and index, so renaming one would break its
        // queries.
        db.execSQL("CREATE TABLE IF NOT EXISTS file_cache" + "(_id INTEGER PRIMARY KEY"
                + ", fname TEXT" + ", path_hash TEXT" + ", pkg_hash TEXT);");

        db.execSQL("CREATE TABLE IF NOT EXISTS pkg_cache" + "(_id INTEGER PRIMARY KEY"
                + ", pkg TEXT" + ", pkg_label TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
