/*
 * Stores per-package and per-path cleaning settings in a SQLite database opened through
 * AuthDbHelper, with one shared instance handed out by getInstance. Each data method calls
 * prepareDatabase before using the shared `database` handle, then queries, inserts, updates or
 * deletes rows in one table. Most methods catch exceptions and return a fallback instead: -64 for
 * "no record", false, an empty string, or a null list. The clean, process, startup and path type
 * lookups have cached variants backed by WeakHashMaps, and process names and paths share one of
 * those maps. Transactions must be called as begin, then optionally setTransactionSuccessful, then
 * end, while closeDb nulls the handle so the getters open a new one.
 */
package com.lansavik.clean.c.auth;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lansavik.clean.cache.CacheCallback;
import com.lansavik.clean.c.model.CleanFlag;
import com.lansavik.clean.c.model.CleanInfo;
import com.lansavik.clean.model.KeyValueItem;
import com.lansavik.clean.model.UpspeedRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import z.hol.db.DatabaseManager;

/**
 * Supplies the handle hooks DatabaseManager calls (open, close, transaction, state checks), then
 * the table operations that build on that single shared handle.
 */
public class CleanDatabase extends DatabaseManager implements CacheCallback {

    /**
     * Declared volatile so a thread passing the unlocked null check in getInstance sees a fully
     * constructed object, not a partly built one.
     */
    private static volatile CleanDatabase instance = null;
    /**
     * An empty array used only as the monitor for getInstance's lock.
     */
    private static final byte[]  LOCK     = new byte[0];

    /**
     * Double-checked locking: the outer check avoids locking once the instance exists, and the
     * inner check stops two threads that both saw null from each building one. It stores the
     * application context, so the process-wide instance keeps no reference to the caller's own
     * context.
     */
    public static CleanDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new CleanDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Results are read by position, so the order matters: index 0 is pkg and index 1 is i_type,
     * which every package type lookup reads with getInt(1).
     */
    private static final String[] PKG_TYPE_COLUMNS          = new String[] {
            "pkg", "i_type"
                                                            };
    /**
     * Index 0 is the path and index 1 its type; getPathType and listPathClean read them by these
     * positions.
     */
    private static final String[] PATH_COLUMNS              = new String[] {
            "i_path", "i_type"
                                                            };
    /**
     * listHiddenApps reads the package at index 0, the activity name at 1 and the type at 2.
     */
    private static final String[] APP_HIDE_COLUMNS          = new String[] {
            "pkg", "ac_name", "i_type"
                                                            };
    /**
     * listUpspeedPackages reads pkg at index 0, count at 1 and percent at 3; i_type at index 2 is
     * fetched but not read there.
     */
    private static final String[] UPSPEED_COLUMNS           = new String[] {
            "pkg", "count", "i_type", "percent"
                                                            };
    private static final String[] SIGN_COLUMNS              = new String[] {
            "week", "ymd", "issign"
                                                            };
    /**
     * getUnoffenTrigger reads triger_time at index 1 as a string, matching how addUnoffenApp
     * stores it as text.
     */
    private static final String[] TRIGGER_COLUMNS           = new String[] {
            "pkg", "triger_time"
                                                            };

    /**
     * Opens the readable and writable handles that the getters below assign to `database`.
     */
    private AuthDbHelper          dbHelper;
    /**
     * One handle shared by every operation. It is null until getWritableDb or getReadableDb
     * assigns it, and null again after closeDb.
     */
    private SQLiteDatabase        database;

    /**
     * An instance built directly through this public constructor gets its own handle and caches,
     * separate from the one getInstance returns.
     */
    public CleanDatabase(Context context) {
        super(120000L);
        dbHelper = new AuthDbHelper(context);
    }

    /**
     * If `database` is still null after prepareDatabase, this call and the two that follow do
     * nothing, so no transaction is opened.
     */
    @Override
    public void beginTransaction() {
        prepareDatabase();
        if (database != null) {
            database.beginTransaction();
        }
    }

    /**
     * This only marks the transaction. The commit happens in endTransaction, which rolls back
     * instead if this was never called.
     */
    @Override
    public void setTransactionSuccessful() {
        if (database != null) {
            database.setTransactionSuccessful();
        }
    }

    /**
     * Commits the work done since beginTransaction if it was marked successful, and rolls it back
     * otherwise.
     */
    @Override
    public void endTransaction() {
        if (database != null) {
            database.endTransaction();
        }
    }

    /**
     * An open read-only handle is closed and replaced with a writable one, and a null handle is
     * opened writable. An existing open writable handle is returned unchanged.
     */
    @Override
    public SQLiteDatabase getWritableDb() {
        if (database != null) {
            if (database.isOpen() && database.isReadOnly()) {
                database.close();
                database = dbHelper.getWritableDatabase();
            }
        } else {
            database = dbHelper.getWritableDatabase();
        }
        return database;
    }

    /**
     * Reopens only when the handle is null or closed, so a writable handle that is already open is
     * reused for reads.
     */
    @Override
    public SQLiteDatabase getReadableDb() {
        if (database == null || !database.isOpen()) {
            database = dbHelper.getReadableDatabase();
        }
        return database;
    }

    @Override
    public boolean isOpen() {
        return database != null && database.isOpen();
    }

    /**
     * Synchronized so two closers cannot both close the handle. Setting the field to null makes
     * isOpen false and makes the next getter open a fresh handle.
     */
    @Override
    public synchronized void closeDb() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    @Override
    public SQLiteDatabase getDb() {
        return database;
    }

    @Override
    public boolean isAvailable() {
        return isOpen();
    }

    /**
     * True only for a handle that is open and not read-only. A null, closed or read-only handle
     * gives false.
     */
    @Override
    public boolean isWritable() {
        return database != null && database.isOpen() && !database.isReadOnly();
    }

    // ------------------------- 以下为数据库操作接口
    // ----------------------------

    /** 清理包名集合 */
    private WeakHashMap<String, Integer> cleanCache = new WeakHashMap<String, Integer>();

    /**
     * 清空安全清理集合
     */
    public void clearClean() {
        // The table delete and the cache clear are independent, so cleanCache is emptied even when
        // the delete throws.
        prepareDatabase();
        try {
            database.delete("clean", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cleanCache.clear();
    }

    /**
     * 登记清理类型
     * 
     * @param flag - CleanFlag类封装结果
     */
    public void insertCleanRecord(CleanFlag flag) {
        // Inserts without looking for an existing row and leaves cleanCache alone.
        // getCleanTypeCached keeps returning any value it already holds for this name until
        // clearClean runs or the weak entry is dropped.
        prepareDatabase();
        ContentValues values = new ContentValues();
        values.put("pkg", flag.name);
        values.put("i_type", flag.type);
        try {
            database.insert("clean", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 以非缓存方式获取清理类型
     * 
     * @param pkg - 包名
     * @return 清理类型，无记录时返回-64
     */
    public int getCleanType(String pkg) {
        prepareDatabase();
        String where = "pkg = ?";
        try {
            // String.valueOf on a null pkg gives the text "null", so a null name is matched
            // against that literal rather than against SQL NULL.
            Cursor cursor = database.query("clean", PKG_TYPE_COLUMNS, where,
                    new String[] { String.valueOf(pkg) }, null, null, null);
            if (cursor != null) {
                try {
                    // With several matching rows, only the first row's type is returned. The -64
                    // fallback below covers both "no row" and a failed query.
                    if (cursor.moveToFirst()) {
                        return cursor.getInt(1);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -64;
    }

    /**
     * 以缓存方式获取清理类型
     * 
     * @param pkg - 包名
     * @return 清理类型，无记录时返回-64
     */
    public int getCleanTypeCached(String pkg) {
        int type;
        // Misses are cached as well: a -64 from getCleanType is stored like any other value.
        // WeakHashMap drops the entry once nothing else strongly references the key string, and
        // the next call then queries the table again.
        Integer result = cleanCache.get(pkg);
        if (result == null) {
            type = getCleanType(pkg);
            cleanCache.put(pkg, type);
        } else {
            type = result;
        }
        return type;
    }

    /*********************** 优化数据表 *********************/
    /** 优化包名集合 */
    private WeakHashMap<String, Integer> processCache = new WeakHashMap<String, Integer>();

    /**
     * 清空优化集合
     */
    public void clearProcessClean() {
        // processCache also holds the path entries added by getPathTypeCached and setPathClean, so
        // this clears those too, even when the table delete throws.
        prepareDatabase();
        try {
            database.delete("process_clean", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        processCache.clear();
    }

    /**
     * 设置特殊后台优化进程名标识
     * 
     * @param pkg - 包名
     * @param type - 标识类型
     */
    public void setProcessClean(String pkg, int type) {
        prepareDatabase();
        ContentValues values = new ContentValues();
        values.put("pkg", pkg);
        values.put("i_type", type);
        try {
            // A row that already exists is updated in place. Otherwise a new row is inserted. If
            // hasProcessClean fails it reports false, which leads to an insert.
            if (hasProcessClean(pkg)) {
                String where = "pkg = ?";
                database.update("process_clean", values, where,
                        new String[] { String.valueOf(pkg) });
            } else {
                database.insert("process_clean", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Evicts instead of caching the new type, and does so even when the write threw, so the
        // next cached read goes back to the table.
        evictProcessCache(pkg);
    }

    /**
     * 判断指定包名是否存在
     * 
     * @param pkg - 包名
     * @return 存在为true，否则false
     */
    private boolean hasProcessClean(String pkg) {
        prepareDatabase();
        String where = "pkg = ?";
        try {
            Cursor cursor = database.query("process_clean", PKG_TYPE_COLUMNS, where,
                    new String[] { String.valueOf(pkg) }, null, null, null);
            if (cursor != null) {
                try {
                    // True when at least one row matches. A failed query falls through and returns
                    // false.
                    return cursor.moveToFirst();
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 以类型0标记指定包名
     * 
     * @param pkg - 包名
     */
    public void markProcessClean(String pkg) {
        // Equivalent to setProcessClean(pkg, 0): it updates an existing row to type 0 or inserts
        // one.
        setProcessClean(pkg, 0);
    }

    /**
     * 清除指定标记
     * 
     * @param pkg - 包名
     */
    public void removeProcessClean(String pkg) {
        prepareDatabase();
        String where = "pkg = ?";
        try {
            // Deletes every row with this pkg. The eviction below runs whether or not the delete
            // succeeded.
            database.delete("process_clean", where, new String[] { String.valueOf(pkg) });
        } catch (Exception e) {
            e.printStackTrace();
        }
        evictProcessCache(pkg);
    }

    /**
     * Shared by the process and path methods because both keep their entries in processCache.
     */
    private void evictProcessCache(String pkg) {
        processCache.remove(pkg);
    }

    /**
     * 以非缓存方式获取优化类型
     * 
     * @param pkg - 包名
     * @return 优化类型，无记录时返回-64
     */
    public int getProcessCleanType(String pkg) {
        prepareDatabase();
        String where = "pkg = ?";
        try {
            Cursor cursor = database.query("process_clean", PKG_TYPE_COLUMNS, where,
                    new String[] { String.valueOf(pkg) }, null, null, null);
            if (cursor != null) {
                try {
                    // Reads i_type from the first matching row. No row or a failed query yields
                    // -64.
                    if (cursor.moveToFirst()) {
                        return cursor.getInt(1);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -64;
    }

    /**
     * 以缓存方式获取优化类型
     * 
     * @param pkg - 包名
     * @return 优化类型，包名为空或无记录时返回-64
     */
    public int getProcessCleanTypeCached(String pkg) {
        int type;
        // An empty or null name returns -64 before any lookup, so nothing is cached under it.
        if (!TextUtils.isEmpty(pkg)) {
            Integer result = processCache.get(pkg);
            if (result == null) {
                // Stores -64 misses too, and also shares its keys with paths.
                type = getProcessCleanType(pkg);
                processCache.put(pkg, type);
            } else {
                type = result;
            }
        } else {
            type = -64;
        }
        return type;
    }

    /**
     * 列出后台优化包
     * 
     * @return 后台优化应用包名
     */
    public List<CleanFlag> listProcessClean() {
        prepareDatabase();
        // Stays null when the query throws or returns no cursor. An empty table yields an empty
        // list, and each row becomes one CleanFlag in cursor order.
        List<CleanFlag> result = null;
        try {
            Cursor cursor = database.query("process_clean", PKG_TYPE_COLUMNS, null, null,
                    null, null, null);
            if (cursor != null) {
                result = new ArrayList<CleanFlag>();
                while (cursor.moveToNext()) {
                    String pack = cursor.getString(0);
                    int cleanType = cursor.getInt(1);
                    CleanFlag record = new CleanFlag();
                    record.name = pack;
                    record.type = cleanType;
                    result.add(record);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /*********************** 自启动数据表 *********************/
    /** 自启动包名集合 */
    private WeakHashMap<String, Integer> startupCache = new WeakHashMap<String, Integer>();

    /** 未使用的缓存集合 */
    private WeakHashMap<String, Integer> spareCache = new WeakHashMap<String, Integer>();

    /**
     * 以缓存方式获取自启动类型
     * 
     * @param pkg - 包名
     * @return 自启动类型，包名为空或无记录时返回-64
     */
    public int getStartupTypeCached(String pkg) {
        int type;
        // An empty or null name returns -64 straight away, with no query and no cache entry.
        if (!TextUtils.isEmpty(pkg)) {
            Integer result = startupCache.get(pkg);
            if (result == null) {
                // A miss is cached as -64, the same as a found type, until setStartupClean,
                // removeStartupClean or weak-key collection replaces it.
                type = getStartupType(pkg);
                startupCache.put(pkg, type);
            } else {
                type = result;
            }
        } else {
            type = -64;
        }
        return type;
    }

    /**
     * 以非缓存方式获取自启动类型
     * 
     * @param pkg - 包名
     * @return 自启动类型，无记录时返回-64
     */
    public int getStartupType(String pkg) {
        prepareDatabase();
        String where = "pkg = ?";
        Cursor cursor = null;
        try {
            cursor = database.query("startup_clean", PKG_TYPE_COLUMNS, where,
                    new String[] { String.valueOf(pkg) }, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor even when the value is returned from inside the
            // try, and any close failure is only printed.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return -64;
    }

    /**
     * 设置特征启动类型标识
     * 
     * @param pkg - 包名
     * @param type - 启动类型
     */
    public void setStartupClean(String pkg, int type) {
        prepareDatabase();
        ContentValues values = new ContentValues();
        values.put("pkg", pkg);
        values.put("i_type", type);
        try {
            // Updates the row if one exists and inserts it otherwise.
            if (hasStartupClean(pkg)) {
                String where = "pkg = ?";
                database.update("startup_clean", values, where,
                        new String[] { String.valueOf(pkg) });
            } else {
                database.insert("startup_clean", null, values);
            }
            // Writes the new type through to startupCache instead of evicting it, but only when
            // neither the lookup nor the write threw.
            startupCache.put(pkg, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断指定包名是否存在
     * 
     * @param pkg - 包名
     * @return 存在为true，否则false
     */
    public boolean hasStartupClean(String pkg) {
        prepareDatabase();
        String where = "pkg = ?";
        try {
            Cursor cursor = database.query("startup_clean", PKG_TYPE_COLUMNS, where,
                    new String[] { String.valueOf(pkg) }, null, null, null);
            if (cursor != null) {
                try {
                    // True when at least one row matches. Query failures report false.
                    return cursor.moveToFirst();
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 以类型0标记指定包名的自启动记录
     * 
     * @param pkg - 包名
     */
    public void markStartupClean(String pkg) {
        // Same as setStartupClean(pkg, 0), so the cache afterwards holds 0 for this name.
        setStartupClean(pkg, 0);
    }

    /**
     * 清除指定标记
     * 
     * @param pkg - 包名
     */
    public void removeStartupClean(String pkg) {
        prepareDatabase();
        String where = "pkg = ?";
        try {
            database.delete("startup_clean", where, new String[] { String.valueOf(pkg) });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Evicts even when the delete threw, so the next cached read queries the table.
        startupCache.remove(pkg);
    }

    /**
     * 列出自启动应用白名单
     * 
     * @return 自启动应用包名
     */
    public List<CleanFlag> listStartupClean() {
        prepareDatabase();
        List<CleanFlag> result = null;
        try {
            Cursor cursor = database.query("startup_clean", PKG_TYPE_COLUMNS, null, null,
                    null, null, null);
            if (cursor != null) {
                try {
                    // Null when the query fails or returns no cursor, and otherwise one CleanFlag
                    // per row. The finally block closes the cursor even if reading a row throws.
                    result = new ArrayList<CleanFlag>();
                    while (cursor.moveToNext()) {
                        String pack = cursor.getString(0);
                        int cleanType = cursor.getInt(1);
                        CleanFlag record = new CleanFlag();
                        record.name = pack;
                        record.type = cleanType;
                        result.add(record);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /*********************** 路径清理数据表 *********************/

    /**
     * 以缓存方式获取清理类型
     * 
     * @param path - 路径
     * @return 清理类型，路径为空或无记录时返回-64
     */
    public int getPathTypeCached(String path) {
        int type;
        if (!TextUtils.isEmpty(path)) {
            // Paths share processCache with process names, so clearProcessClean and
            // removeProcessClean also drop cached path entries.
            Integer result = processCache.get(path);
            if (result == null) {
                type = getPathType(path);
                // A missing path is cached as -64 until setPathClean or removePathClean changes
                // the entry.
                processCache.put(path, type);
            } else {
                type = result;
            }
        } else {
            type = -64;
        }
        return type;
    }

    /**
     * 以非缓存方式获取清理类型
     * 
     * @param path - 路径
     * @return 清理类型，无记录时返回-64
     */
    public int getPathType(String path) {
        prepareDatabase();
        String where = "i_path = ?";
        try {
            Cursor cursor = database.query("path_clean", PATH_COLUMNS, where,
                    new String[] { String.valueOf(path) }, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getInt(1);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -64;
    }

    /**
     * 设置指定路径的清理类型
     * 
     * @param path - 路径
     * @param type - 类型
     */
    public void setPathClean(String path, int type) {
        // An empty or null path is ignored completely: nothing changes in the table or in the
        // cache.
        if (!TextUtils.isEmpty(path)) {
            prepareDatabase();
            ContentValues values = new ContentValues();
            values.put("i_path", path);
            values.put("i_type", type);
            try {
                if (hasPathClean(path)) {
                    String where = "i_path = ?";
                    // The path is passed directly, without String.valueOf, because it is known to
                    // be non-empty here.
                    database.update("path_clean", values, where, new String[] { path });
                } else {
                    database.insert("path_clean", null, values);
                }
                // The cache takes the new type only after the lookup and the write both succeed.
                processCache.put(path, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 以类型0标记指定路径
     * 
     * @param path - 路径
     */
    public void markPathClean(String path) {
        setPathClean(path, 0);
    }

    /**
     * 清除指定路径标记
     * 
     * @param path - 路径
     */
    public void removePathClean(String path) {
        prepareDatabase();
        String where = "i_path = ?";
        try {
            database.delete("path_clean", where, new String[] { String.valueOf(path) });
            // Evicts only when the delete did not throw, unlike removeProcessClean, which evicts
            // in every case.
            evictProcessCache(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断指定路径是否存在
     * 
     * @param path - 路径
     * @return 存在为true，否则false
     */
    public boolean hasPathClean(String path) {
        prepareDatabase();
        String where = "i_path = ?";
        try {
            Cursor cursor = database.query("path_clean", PATH_COLUMNS, where,
                    new String[] { String.valueOf(path) }, null, null, null);
            if (cursor != null) {
                try {
                    // True when any row has exactly this path. Failures report false, which makes
                    // setPathClean insert.
                    return cursor.moveToFirst();
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 列出路径清理记录
     * 
     * @return 路径及其清理类型
     */
    public List<CleanFlag> listPathClean() {
        prepareDatabase();
        List<CleanFlag> result = null;
        try {
            Cursor cursor = database.query("path_clean", PATH_COLUMNS, null, null, null,
                    null, null);
            if (cursor != null) {
                try {
                    // The list exists before reading starts, so the inner catch returns the rows
                    // read before a failure. Only a failing query leaves the result null.
                    result = new ArrayList<CleanFlag>();
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        int pathType = cursor.getInt(1);
                        CleanFlag record = new CleanFlag();
                        record.name = path;
                        record.type = pathType;
                        result.add(record);
                    }
                } catch (Exception e) {
                    // 读取失败时返回已读取的部分
                } finally {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /*********************** 加速应用程序数据表 *********************/

    /**
     * 列出加速应用包名
     * 
     * @return 加速应用包名说明
     */
    public List<UpspeedRecord> listUpspeedPackages() {
        prepareDatabase();
        List<UpspeedRecord> result = null;
        Cursor cursor = null;
        try {
            cursor = database.query("upspeed_pac", UPSPEED_COLUMNS, null, null, null,
                    null, null);
            if (cursor != null) {
                // The list is assigned before the loop, so an exception partway through returns
                // the records already built. The finally block closes the cursor either way.
                result = new ArrayList<UpspeedRecord>();
                while (cursor.moveToNext()) {
                    String pack = cursor.getString(0);
                    int count = cursor.getInt(1);
                    int percent = cursor.getInt(3);
                    UpspeedRecord record = new UpspeedRecord();

                    record.setPackageName(pack);
                    record.setCount(count);
                    record.setPercent(percent);

                    result.add(record);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 判断指定包名是否存在
     * 
     * @param pkg - 包名
     * @return 存在为true，否则false
     */
    public boolean hasUpspeedPackage(String pkg) {
        prepareDatabase();
        String where = "pkg = ?";
        try {
            Cursor cursor = database.query("upspeed_pac", UPSPEED_COLUMNS, where,
                    new String[] { String.valueOf(pkg) }, null, null, null);
            if (cursor != null) {
                try {
                    // Returns true when any row matches. Exceptions are swallowed without printing
                    // and read as false.
                    return cursor.moveToFirst();
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 递增已存在的指定包名的加速记录
     * 
     * @param pkg - 包名
     * @param percent - 本次加速百分比
     * @return 始终为false
     */
    public boolean incrementUpspeed(String pkg, int percent) {
        prepareDatabase();
        try {
            // Only an existing row changes, and a missing package writes nothing. The int percent
            // is appended to the SQL as decimal digits: a row with count 2 and percent 30, given
            // 15, becomes count 3 and percent 45.
            if (hasUpspeedPackage(pkg)) {
                database.execSQL("UPDATE upspeed_pac SET count=count+1 , percent=percent+"
                        + percent + " WHERE pkg = ?", new Object[] { String.valueOf(pkg) });
            }
        } catch (Exception e) {
        }
        // Returns false whether or not a row was updated, so callers cannot use the result to
        // detect a change.
        return false;
    }

    /**
     * 递增或创建指定包名的加速记录
     * 
     * @param pkg - 包名
     * @param type - 类型
     */
    public void recordUpspeed(String pkg, int type) {
        prepareDatabase();
        ContentValues values = new ContentValues();
        values.put("pkg", pkg);
        try {
            // For an existing row, count goes up by one and the type argument is ignored. A new
            // row starts with count 0 and percent 0, so the first call records 0 and the second
            // makes it 1.
            if (hasUpspeedPackage(pkg)) {
                database.execSQL("UPDATE upspeed_pac SET count=count+1 WHERE pkg = ?",
                        new Object[] { String.valueOf(pkg) });
            } else {
                values.put("i_type", type);
                values.put("count", 0);
                values.put("percent", 0);
                values.put("count", 0);
                database.insert("upspeed_pac", null, values);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 清除加速记录
     * 
     * @param pkg - 包名
     */
    public void removeUpspeedPackage(String pkg) {
        prepareDatabase();
        String where = "pkg = ?";
        try {
            database.delete("upspeed_pac", where, new String[] { String.valueOf(pkg) });
        } catch (Exception e) {
        }
    }

    /**
     * 登记不常用应用，已存在时不做处理
     * 
     * @param pkg - 包名
     * @param time - 触发时间
     */
    public void addUnoffenApp(String pkg, long time) {
        prepareDatabase();
        ContentValues values = new ContentValues();
        values.put("pkg", pkg);
        try {
            // Inserts only the first time. Later calls for the same package leave the stored
            // triger_time as it is. The long is stored as decimal text, so 1500 becomes "1500".
            if (!hasUnoffenApp(pkg)) {
                values.put("triger_time", time + "");
                database.insert("unoffen_appman", null, values);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 移除不常用应用记录
     * 
     * @param pkg - 包名
     */
    public void removeUnoffenApp(String pkg) {
        prepareDatabase();
        String where = "pkg = ?";
        try {
            database.delete("unoffen_appman", where, new String[] { String.valueOf(pkg) });
        } catch (Exception e) {
        }
    }

    /**
     * 判断指定包名的不常用应用记录是否存在
     * 
     * @param pkg - 包名
     */
    private boolean hasUnoffenApp(String pkg) {
        prepareDatabase();
        boolean exist = false;
        String where = "pkg = ?";
        // Has no catch of its own, so a query exception reaches the caller. addUnoffenApp's catch
        // swallows it, and no insert happens.
        Cursor cursor = database.query("unoffen_appman", TRIGGER_COLUMNS, where,
                new String[] { String.valueOf(pkg) }, null, null, null);
        if (cursor != null) {
            try {
                exist = cursor.moveToFirst();
            } finally {
                cursor.close();
            }
        }
        return exist;
    }

    /**
     * 获取指定包名的不常用应用触发时间
     * 
     * @param pkg - 包名
     */
    public String getUnoffenTrigger(String pkg) {
        prepareDatabase();
        // Returns "" when there is no row or the query fails, and otherwise the text stored by
        // addUnoffenApp.
        String trigger = "";
        String where = "pkg = ?";
        try {
            Cursor cursor = database.query("unoffen_appman", TRIGGER_COLUMNS, where,
                    new String[] { String.valueOf(pkg) }, null, null, null);
            if (cursor != null) {
                try {
                    // Reads only the first matching row.
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        trigger = cursor.getString(1);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        return trigger;
    }

    /*********************** 应用隐藏数据表 *********************/
    public boolean hasHiddenApp(String pkg) {
        // True when any hidden-app row has this package. Failures report false.
        prepareDatabase();
        String where = "pkg = ?";
        try {
            Cursor cursor = database.query("app_hide", APP_HIDE_COLUMNS, where,
                    new String[] { String.valueOf(pkg) }, null, null, null);
            if (cursor != null) {
                try {
                    return cursor.moveToFirst();
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 设置隐藏应用包名
     * 
     * @param info - 隐藏应用信息
     */
    public void addHiddenApp(KeyValueItem info) {
        // Inserts every time with type 0 and does not check hasHiddenApp first. The stored
        // activity name comes from the KeyValueItem.
        prepareDatabase();
        ContentValues values = new ContentValues();
        values.put("pkg", info.getPackageName());
        values.put("ac_name", info.getActivityName());
        values.put("i_type", 0);
        try {
            database.insert("app_hide", null, values);
        } catch (Exception e) {
        }
    }

    /**
     * 移除隐藏记录
     * 
     * @param pkg - 包名
     */
    public void removeHiddenApp(String pkg) {
        prepareDatabase();
        String where = "pkg = ?";
        try {
            // Removes every row for the package, whatever activity names they hold.
            database.delete("app_hide", where, new String[] { String.valueOf(pkg) });
        } catch (Exception e) {
        }
    }

    /**
     * 列出所有隐藏应用包名
     * 
     * @return 隐藏应用包名
     */
    public List<KeyValueItem> listHiddenApps() {
        prepareDatabase();
        List<KeyValueItem> result = null;
        try {
            Cursor cursor = database.query("app_hide", APP_HIDE_COLUMNS, null, null, null,
                    null, null);
            if (cursor != null) {
                try {
                    // The inner catch keeps the items read before a failure. A query that throws
                    // leaves the result null.
                    result = new ArrayList<KeyValueItem>();
                    while (cursor.moveToNext()) {
                        String pkg = cursor.getString(0);
                        String ac_name = cursor.getString(1);
                        int type = cursor.getInt(2);
                        KeyValueItem info = new KeyValueItem();
                        info.setPackageName(pkg);
                        info.setActivityName(ac_name);
                        info.setType(type);
                        result.add(info);
                    }
                } catch (Exception e) {
                    // 读取失败时返回已读取的部分
                } finally {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Rows come back ordered by _id ascending, and no rows gives an empty list rather than null.
     * There is no catch, so query errors reach the caller, while the finally block still closes
     * the cursor. Each item's time is the stored add_time.
     */
    public List<CleanInfo> listGarbage() {
        prepareDatabase();
        Cursor cursor = null;
        List<CleanInfo> list;

        try {
            cursor = database.query("garbage_clean", new String[] {
                    "_id", "gtype", "gpkg", "gtitle", "gpath", "add_time"
            }, null, null, null, null, "_id ASC");
            if (cursor.getCount() > 0) {
                list = new ArrayList<CleanInfo>(cursor.getCount());
                while (cursor.moveToNext()) {
                    CleanInfo info = new CleanInfo();
                    info.id = cursor.getInt(0);
                    info.type = cursor.getInt(1);
                    info.pkg = cursor.getString(2);
                    info.title = cursor.getString(3);
                    info.path = cursor.getString(4);
                    info.time = cursor.getLong(5);
                    list.add(info);
                }
            } else {
                list = new ArrayList<CleanInfo>(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * add_time is always the current clock in milliseconds, and info.time is not written. Returns
     * true when insert gives a row id, since SQLiteDatabase.insert returns -1 on error and an
     * exception leaves id at -1.
     */
    public boolean addGarbage(CleanInfo info) {
        prepareDatabase();
        ContentValues values = new ContentValues();
        values.put("gtype", info.type);
        values.put("gpkg", info.pkg);
        values.put("gtitle", info.title);
        values.put("gpath", info.getPath());
        values.put("add_time", System.currentTimeMillis());
        long id = -1;
        try {
            id = database.insert("garbage_clean", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id > -1;
    }

    /**
     * Matches the id through a string argument and returns true when at least one row was deleted.
     * No match or an exception gives false.
     */
    public boolean removeGarbage(int id) {
        prepareDatabase();
        int deletedRows = 0;
        try {
            deletedRows = database.delete("garbage_clean", "_id=?", new String[] {
                String.valueOf(id)
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deletedRows > 0;
    }

    // Names the speedup screens call: the process white list and the game list.
    public void addToWhiteList(String pkg, int type) {
        // Reuses setProcessClean, so the process_clean row is updated or inserted and the cached
        // entry for the name is evicted.
        setProcessClean(pkg, type);
    }

    /**
     * Forwards to recordUpspeed. The first call creates the row with count 0 and this type, and
     * later calls only add one to count.
     */
    public void updatePackageState(String pkg, int type) {
        recordUpspeed(pkg, type);
    }
}
