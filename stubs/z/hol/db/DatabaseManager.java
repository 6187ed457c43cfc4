// Stands in for the z.hol utility library: AutoCloseDatabase under the names its other users call.
package z.hol.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Subclasses implement one name of each pair (getWritableDb or openWritableDatabase, getReadableDb
 * or openReadableDatabase, getDb or getDatabase); the other name reaches it.
 */
public abstract class DatabaseManager extends AutoCloseDatabase {

    protected DatabaseManager(long idleCloseMillis) {
        super(idleCloseMillis);
    }

    public abstract boolean isOpen();

    public abstract boolean isAvailable();

    @Override
    public SQLiteDatabase getWritableDb() {
        return openWritableDatabase();
    }

    public SQLiteDatabase openWritableDatabase() {
        return getWritableDb();
    }

    @Override
    public SQLiteDatabase getReadableDb() {
        return openReadableDatabase();
    }

    public SQLiteDatabase openReadableDatabase() {
        return getReadableDb();
    }

    public SQLiteDatabase getDb() {
        return getDatabase();
    }

    public SQLiteDatabase getDatabase() {
        return getDb();
    }

    @Override
    public SQLiteDatabase getCurrentDb() {
        return getDb();
    }

    @Override
    public boolean isDbOpen() {
        return isOpen();
    }

    @Override
    public boolean isReadable() {
        return isOpen();
    }

    /** Closes the handle after idling; a subclass that owns its handle overrides this. */
    @Override
    public void closeDb() {
    }

    /** Opens a writable handle if needed and restarts the idle clock. */
    protected void prepareDatabase() {
        ensureWritable();
    }

    protected void ensureOpen() {
        ensureWritable();
    }
}
