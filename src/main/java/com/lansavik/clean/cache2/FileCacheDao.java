/*
 * Reads the "file_cache" table of scan_cache.db into NamedSet objects through one shared instance.
 * Each set holds a row's fname and path_hash, plus the decrypted entries split out of pkg_hash.
 * Handle management overrides AutoCloseDatabase. getWritableDb swaps out any missing, closed or
 * read-only handle. getReadableDb reuses any open one. listFileCache asks for write access before
 * it queries.
 */
package com.lansavik.clean.cache2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lansavik.clean.util.NamedSet;
import com.lansavik.clean.util2.CryptoUtils;

import java.util.ArrayList;
import java.util.List;

import z.hol.db.AutoCloseDatabase;

public class FileCacheDao extends AutoCloseDatabase {

    private ScanCacheDbHelper dbHelper;
    private SQLiteDatabase database;
    /**
     * listFileCache reads these by index, so the order must stay fname, path_hash, pkg_hash.
     */
    private String[] columns = new String[] {
            "fname", "path_hash", "pkg_hash"
                                            };
    private String[] pkgColumns = new String[] {
            "pkg", "pkg_label"
                                               };
    private static FileCacheDao instance;

    public static FileCacheDao getInstance(Context context) {
        if (instance == null) {
            instance = new FileCacheDao(context.getApplicationContext());
        }
        return instance;
    }

    public FileCacheDao(Context context) {
        // 10 * 60 * 1000 is 600000 ms, ten minutes, passed to AutoCloseDatabase.
        super(10 * 60 * 1000);
        dbHelper = new ScanCacheDbHelper(context);
    }

    @Override
    public SQLiteDatabase getCurrentDb() {
        return database;
    }

    @Override
    public boolean isReadable() {
        return database != null && database.isOpen();
    }

    @Override
    public boolean isWritable() {
        return isReadable() && !database.isReadOnly();
    }

    @Override
    public SQLiteDatabase getWritableDb() {
        // An open but read-only handle is closed and replaced, so callers needing writes never get
        // a read-only handle.
        if (database == null || !database.isOpen() || database.isReadOnly()) {
            if (isDbOpen()) {
                database.close();
            }
            database = dbHelper.getWritableDatabase();
        }
        return database;
    }

    @Override
    public SQLiteDatabase getReadableDb() {
        // Any open handle is reused, even a writable one, so readers may share the writable
        // connection.
        if (database == null || !isDbOpen()) {
            database = dbHelper.getReadableDatabase();
        }
        return database;
    }

    @Override
    public boolean isDbOpen() {
        return database != null && database.isOpen();
    }

    @Override
    public void closeDb() {
        if (database != null) {
            database.close();
        }
    }

    /**
     * A failure in beginTransaction is thrown to the caller; exceptions from the other two
     * transaction calls are ignored.
     */
    @Override
    public void beginTransaction() {
        ensureWritable();
        try {
            database.beginTransaction();
        } catch (Exception e) {
            // Any failure is wrapped, so the caller receives it as a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setTransactionSuccessful() {
        try {
            database.setTransactionSuccessful();
        } catch (Exception e) {
        }
    }

    @Override
    public void endTransaction() {
        try {
            database.endTransaction();
        } catch (Exception e) {
        }
    }

    public List<NamedSet> listFileCache() {
        ensureWritable();

        // result stays null when the query throws before the loop or returns a null cursor. An
        // empty table instead yields an empty list.
        List<NamedSet> result = null;
        Cursor c = null;
        try {
            c = database.query("file_cache", columns, null, null, null, null, null);
            if (c != null) {
                result = new ArrayList<NamedSet>(64);
                while (c.moveToNext()) {
                    String fname = c.getString(0);
                    String path = c.getString(1);
                    String pkg = c.getString(2);
                    // Rows with an empty pkg_hash produce no set.
                    if (!TextUtils.isEmpty(pkg)) {
                        NamedSet set = new NamedSet(fname, path);
                        // pkg_hash holds several encrypted entries joined by "@". For example,
                        // "A@B" adds two items, each decrypted on its own.
                        String[] array = pkg.split("@");
                        for (String plain : array) {
                            set.addItem(CryptoUtils.decrypt(plain));
                        }

                        result.add(set);
                    }
                }
            }
        } catch (Exception e) {
            // result is assigned before the loop, so a failure midway returns the sets built up to
            // that row rather than null.
            e.printStackTrace();
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
