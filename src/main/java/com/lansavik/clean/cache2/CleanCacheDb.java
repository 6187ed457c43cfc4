/*
 * Serves per-package cleaning rules from the "cache_data" table in clean_data.db as a read-only
 * source. findRule wraps the result of findItems in a ScanGroup. findItems holds the CleanDbLock
 * read lock and returns nothing while the notify setting is off. Otherwise it decrypts each stored
 * relative path and roots it under external storage, adding a second copy under a secondary
 * storage root when one was found. Write access is refused, and the transaction methods act on
 * whatever handle getReadableDb last opened.
 */
package com.lansavik.clean.cache2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import com.lansavik.clean.CacheRuleSource;
import com.lansavik.clean.dbupdate.CleanDbLock;
import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.util2.CryptoUtils;
import com.lansavik.general.storage.ExternalStorageManager;
import com.mirilio.model.ItemInfo;
import com.mirilio.model.ScanGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import z.hol.db.AutoCloseDatabase;
import z.hol.db.CursorUtils;

public class CleanCacheDb extends AutoCloseDatabase implements CacheRuleSource {

    /**
     * findItems reads by index, so this order matters: 1 is pathtype, 2 pathstring, 3 cleantype, 5
     * contenttype and 9 strallshowinfo.
     */
    private static final String[] columns;

    static {
        columns = new String[] {
                "pkgname", "pathtype", "pathstring",
                "cleantype", "cleanoperation", "contenttype",
                "privacytype", "needcheck", "cleanmediaflag",
                "strallshowinfo"
        };
    }

    private static CleanCacheDb instance;
    private CleanDbHelper dbHelper;
    private SQLiteDatabase database;
    /**
     * Captured once at construction, so a later storage change is not picked up by this instance.
     */
    public String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Set only when primary external storage is not mounted and ExternalStorageManager reports an
     * available path.
     */
    public String secondaryRoot = null;

    public CleanCacheDb(Context context) {
        // 1000 * 60 * 10 is 600000 ms, ten minutes, handed to AutoCloseDatabase.
        super(1000 * 60 * 10);
        dbHelper = new CleanDbHelper(context);
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ExternalStorageManager esm = ExternalStorageManager.getInstance();
            if (esm != null && esm.isAvailable()) {
                secondaryRoot = esm.getPath().getAbsolutePath();
            }
        }
    }

    public static CleanCacheDb getInstance(Context context) {
        if (instance == null) {
            instance = new CleanCacheDb(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public SQLiteDatabase getReadableDb() {
        // The existing handle is reused while it is open; it is reopened only after being closed
        // or before first use.
        if (database == null || !database.isOpen())
            database = dbHelper.getReadableDatabase();
        return database;
    }

    @Override
    public SQLiteDatabase getWritableDb() {
        // Every write request fails, which keeps this rule source read-only to AutoCloseDatabase
        // callers.
        throw new RuntimeException("do not support modify");
    }

    @Override
    public boolean isDbOpen() {
        return database != null && database.isOpen();
    }

    @Override
    public void closeDb() {
        if (isDbOpen()) {
            database.close();
        }
    }

    @Override
    public void beginTransaction() {
        // The transaction calls need an open handle: database stays null until getReadableDb has
        // run.
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public SQLiteDatabase getCurrentDb() {
        return database;
    }

    @Override
    public boolean isReadable() {
        return isDbOpen();
    }

    @Override
    public boolean isWritable() {
        return isDbOpen() && !database.isReadOnly();
    }

    @Override
    public synchronized ScanGroup findRule(String pkg) {
        List<ItemInfo> items = findItems(pkg);
        ScanGroup rule = null;
        // A null from findItems (setting off, empty package, or failure) yields a null rule. An
        // empty list still yields a group with no items.
        if (items != null) {
            rule = new ScanGroup();
            rule.setLastUpdate(0L);
            rule.addItems(items);
        }
        return rule;
    }

    @Override
    public synchronized List<ItemInfo> findItems(String pkg) {
        // The read lock is released in the finally block on every path, including the early
        // returns below.
        CleanDbLock.readLock().lock();
        try {
            // Checked before any database access, so no file is opened while the notify setting is
            // off.
            if (!isNotifyEnabled()) {
                return null;
            }
            ensureReadable();
            if (TextUtils.isEmpty(pkg)) {
                return null;
            }
            try {
                String where = "pkgname=?";
                Cursor c = database.query("cache_data", columns, where, new String[] { pkg }, null,
                        null, null);
                if (c == null) {
                    return null;
                }
                // The capacity is sized to the row count; the list grows beyond it when secondary
                // copies are added.
                List<ItemInfo> list = new ArrayList<ItemInfo>(c.getCount());
                while (c.moveToNext()) {
                    String p = c.getString(2);
                    // Stored paths are encrypted. Rows that decrypt to an empty string are skipped
                    // entirely.
                    p = CryptoUtils.decryptList(p);
                    if (!TextUtils.isEmpty(p)) {
                        int type = CursorUtils.getInt(c, 5, 0);
                        // For example, a decrypted "Android/data/x/cache" under root
                        // /storage/emulated/0 becomes /storage/emulated/0/Android/data/x/cache.
                        ItemInfo item = new ItemInfo(externalRoot + File.separator + p, type);
                        item.rawText = CursorUtils.getString(c, 9);
                        item.level = CursorUtils.getInt(c, 1, 0);
                        item.flags = CursorUtils.getInt(c, 3, 0);
                        list.add(item);
                        // With a secondary root, each row yields two items that share rawText,
                        // level and flags but have different roots.
                        if (!TextUtils.isEmpty(secondaryRoot)) {
                            ItemInfo secondaryItem =
                                    new ItemInfo(secondaryRoot + File.separator + p, type);
                            secondaryItem.rawText = item.rawText;
                            secondaryItem.level = item.level;
                            secondaryItem.flags = item.flags;
                            list.add(secondaryItem);
                        }
                    }
                }
                c.close();
                return list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            CleanDbLock.readLock().unlock();
        }
        return null;
    }

    @Override
    public synchronized String findPathById(long id) {
        CleanDbLock.readLock().lock();
        try {
            if (!isNotifyEnabled()) {
                return null;
            }
            ensureReadable();
        } finally {
            CleanDbLock.readLock().unlock();
        }
        return null;
    }
    
    /**
     * The setting is read from AppSettings on every call, so a change takes effect on the next
     * query.
     */
    private boolean isNotifyEnabled() {
        return AppSettings.getInstance().getNotifyEnabled();
    }

}
