/*
 * Opens the file "cdbt.db" in the app's files directory at version 1. Its create and upgrade hooks
 * are empty, so no schema is defined here.
 */
package com.lansavik.clean.cache2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lansavik.general.database.DatabaseHelper;

import java.io.File;

public class CdbtDbHelper extends DatabaseHelper {

    public CdbtDbHelper(Context context) {
        super(context, new File(context.getFilesDir(), "cdbt.db").getAbsolutePath(), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
