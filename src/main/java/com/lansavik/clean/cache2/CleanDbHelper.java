/*
 * Opens the file "clean_data.db" in the app's files directory at version 1 for CleanCacheDb. The
 * create and upgrade hooks are empty, so the "cache_data" table must already be present.
 */
package com.lansavik.clean.cache2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lansavik.general.database.DatabaseHelper;

import java.io.File;

public class CleanDbHelper extends DatabaseHelper {

    public CleanDbHelper(Context context) {
        super(context, new File(context.getFilesDir(), "clean_data.db").getAbsolutePath(), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
