/*
 * Opens the file "advfolder" in the app's files directory through DatabaseHelper at version 1. Its
 * create and upgrade hooks add no tables, so AdvFolderDao relies on tables already in that file.
 */
package com.lansavik.clean.cache2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lansavik.general.database.DatabaseHelper;

import java.io.File;

public class AdvFolderDbHelper extends DatabaseHelper {

    public AdvFolderDbHelper(Context context) {
        super(context, new File(context.getFilesDir(), "advfolder").getAbsolutePath(), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
