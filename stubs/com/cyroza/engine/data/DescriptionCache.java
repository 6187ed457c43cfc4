// Stand-in for the antivirus engine SDK's description cache (com.cyroza.engine.data): a SQLite table of virus
// descriptions keyed by family, type and variant.
package com.cyroza.engine.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DescriptionCache extends SQLiteOpenHelper {
    static final String TABLE = "description";

    public DescriptionCache(Context context) {
        super(context, "avl_description.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (family TEXT, type TEXT, var TEXT, en TEXT, zh TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query(String selection) {
        return getReadableDatabase().query(TABLE, null, selection, null, null, null, null);
    }

    public long insert(ContentValues values) {
        return getWritableDatabase().insert(TABLE, null, values);
    }

    public int update(ContentValues values, String selection) {
        return getWritableDatabase().update(TABLE, values, selection, null);
    }
}
