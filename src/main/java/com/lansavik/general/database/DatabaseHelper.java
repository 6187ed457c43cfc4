/*
 * Opens a SQLite database on demand and caches one SQLiteDatabase, calling subclass schema hooks
 * when the stored version differs from the requested one. getWritableDatabase opens or creates the
 * file and runs a single transaction. Inside it, onCreate runs for a fresh database (stored
 * version 0), onUpgrade or onDowngrade runs otherwise, and the new version is written. onOpen runs
 * afterwards. getReadableDatabase tries the writable path first and, on an SQLiteException for a
 * named file, falls back to a read-only open. Both entry points are synchronized and share the
 * cached database and the isOpening flag.
 */
package com.lansavik.general.database;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 数据库
 */
public abstract class DatabaseHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();

    /**
     * The error-handler overloads of openOrCreateDatabase and openDatabase exist only from API 11,
     * so this flag chooses which overload each open uses.
     */
    private static final boolean SUPPORTS_ERROR_HANDLER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    /**
     * 数据库名
     */
    private final String name;

    /**
     * Cursor 工厂
     */
    private final SQLiteDatabase.CursorFactory factory;

    /**
     * 数据库的版本
     */
    private final int version;

    /**
     * 错误处理程序
     */
    private final DatabaseErrorHandler errorHandler;

    /**
     * Cached instance. After getReadableDatabase's fallback it may be read-only, and
     * getWritableDatabase then replaces it.
     */
    private SQLiteDatabase database = null;

    /**
     * 正在打开...
     */
    private boolean isOpening = false;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        // Version 0 is what a new SQLite file reports, and it triggers onCreate, so it can't be a
        // target version.
        if (version < 1) throw new IllegalArgumentException("Version must be >= 1, was " + version);
        // On API 11 and later a handler is required. The four-argument constructor supplies a
        // DefaultDatabaseErrorHandler there, and null below API 11.
        if (errorHandler == null && SUPPORTS_ERROR_HANDLER) {
            throw new IllegalArgumentException("DatabaseErrorHandler param value can't be null.");
        }
        this.name = name;
        this.factory = factory;
        this.version = version;
        this.errorHandler = errorHandler;
    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this(context, name, factory, version,
                SUPPORTS_ERROR_HANDLER ? new DefaultDatabaseErrorHandler() : null);
    }

    /**
     * 创建或打开一个可读/写的数据库。
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        // An open writable instance is returned as is, and a closed one is dropped. An open
        // read-only one stays referenced so it can be locked now and closed once its writable
        // replacement is ready.
        if (null != database) {
            if (!database.isOpen()) {
                database = null;
            } else if (!database.isReadOnly()) {
                return database;
            }
        }
        // isOpening stays set while onCreate, onUpgrade, onDowngrade and onOpen run, so a hook
        // that calls back into this method fails instead of recursing.
        if (isOpening) {
            throw new IllegalStateException("getWritableDatabase called recursively");
        }
        if (null != database) {
            // Locks the read-only instance through reflection during the reopen. Both the failure
            // path and the success path unlock it.
            lockDatabase(database);
        }
        SQLiteDatabase db = null;
        try {
            isOpening = true;
            if (name == null) {
                // With no name, SQLiteDatabase.create(null) gives an in-memory database that
                // starts at version 0, so onCreate runs for it.
                db = SQLiteDatabase.create(null);
            } else {
                if (SUPPORTS_ERROR_HANDLER) db = SQLiteDatabase.openOrCreateDatabase(name, factory, errorHandler);
                else db = SQLiteDatabase.openOrCreateDatabase(name, factory);
            }
            int v = db.getVersion();
            // Example with version 3: stored 0 runs onCreate, stored 2 runs onUpgrade(db, 2, 3),
            // and stored 5 runs onDowngrade(db, 5, 3), which by default throws.
            if (v != version) {
                db.beginTransaction();
                try {
                    if (v == 0) {
                        onCreate(db);
                    } else {
                        if (v > version) {
                            onDowngrade(db, v, version);
                        } else {
                            onUpgrade(db, v, version);
                        }
                    }
                    // The version is written inside the same transaction. If a hook throws,
                    // endTransaction rolls back both the schema changes and the version, and the
                    // next open repeats the migration.
                    db.setVersion(version);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            // onOpen runs after the transaction ends, on every successful open, whether or not a
            // migration ran.
            onOpen(db);
        } catch (Throwable t) {
            // On any failure this clears the flag, unlocks the old instance, closes the new handle
            // and rethrows. The cached read-only instance stays in place.
            isOpening = false;
            if (null != database) unlockDatabase(database);
            if (null != db) db.close();
            throw t;
        }
        isOpening = false;
        // Only after the new handle is fully open is the old read-only instance closed (close
        // errors are ignored), unlocked and replaced.
        if (null != database) {
            try {
                database.close();
            } catch (Exception e) {
            }
            unlockDatabase(database);
        }
        database = db;
        return database;
    }

    /**
     * 通过反射调用 SQLiteDatabase 的 lock 方法
     */
    protected void lockDatabase(SQLiteDatabase database) {
        if (database == null) return;
        try {
            // getMethod finds only public methods. If lock is absent, NoSuchMethodException is
            // caught and printed and the open goes on without locking.
            Method method = SQLiteDatabase.class.getMethod("lock");
            if (method != null) {
                method.invoke(database);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过反射调用 SQLiteDatabase 的 unlock 方法
     */
    private void unlockDatabase(SQLiteDatabase database) {
        if (database == null) return;
        try {
            // Like lockDatabase, any reflection failure is printed and ignored, so the caller
            // carries on.
            Method method = SQLiteDatabase.class.getMethod("unlock");
            if (method != null) {
                method.invoke(database);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建或打开一个可读的数据库
     */
    public synchronized SQLiteDatabase getReadableDatabase() {
        if (null != database) {
            // Any open cached instance is returned, whether writable or read-only.
            if (database.isOpen()) return database;
            database = null;
        }
        if (isOpening) {
            throw new IllegalStateException("getReadableDatabase called recursively");
        }
        try {
            // The writable path goes first so that creation and migrations still run when the file
            // can be written.
            return getWritableDatabase();
        } catch (SQLiteException e) {
            // An in-memory database has no file to reopen read-only, so the error is rethrown.
            if (null == name) throw e;
            // This also catches the default onDowngrade exception, so a file with a newer version
            // ends up opened read-only and unmigrated.
            Log.e(TAG, "Couldn't open " + name + " for writing (will try read-only):", e);
        }
        SQLiteDatabase db = null;
        try {
            isOpening = true;
            final String file = name;
            // A read-only open never creates the file and never runs onCreate or onUpgrade.
            if (SUPPORTS_ERROR_HANDLER) db = SQLiteDatabase.openDatabase(file, factory, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS, errorHandler);
            else db = SQLiteDatabase.openDatabase(file, factory, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            // A version mismatch is only logged here, and the schema is used as found.
            if (db.getVersion() != version) {
                Log.w(TAG, "Opened " + name + " RO mode version:" + db.getVersion() + ", but new versionis " + version);
            }
            onOpen(db);
            Log.w(TAG, "Opened " + name + " in read-only mode");
            database = db;
            return database;
        } finally {
            isOpening = false;
            // db differs from database only when a step threw before the assignment, so that
            // handle is closed. On success db becomes the cache.
            if (null != db && db != database) db.close();
        }
    }

    /**
     * 首次创建数据库时调用
     */
    public abstract void onCreate(SQLiteDatabase db);

    /**
     * 当数据库需要升级时调用
     */
    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * 当数据库降级时调用
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Throwing inside getWritableDatabase's transaction rolls it back, which leaves the stored
        // version unchanged.
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(SQLiteDatabase db) {
    }
}
