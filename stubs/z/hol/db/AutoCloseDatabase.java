// Stands in for the z.hol utility library: a database holder that closes its handle after idling.
package z.hol.db;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

public abstract class AutoCloseDatabase {

    private final long idleCloseMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable closeTask = new Runnable() {
        @Override
        public void run() {
            SQLiteDatabase db = getCurrentDb();
            if (db != null && db.isOpen() && db.inTransaction()) {
                scheduleClose();
                return;
            }
            closeDb();
        }
    };

    /** @param idleCloseMillis the handle is closed this long after its last use */
    protected AutoCloseDatabase(long idleCloseMillis) {
        this.idleCloseMillis = idleCloseMillis;
    }

    public abstract SQLiteDatabase getReadableDb();

    public abstract SQLiteDatabase getWritableDb();

    public abstract boolean isDbOpen();

    public abstract void closeDb();

    public abstract void beginTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();

    public abstract SQLiteDatabase getCurrentDb();

    public abstract boolean isReadable();

    public abstract boolean isWritable();

    /** Opens a readable handle if none is open, and restarts the idle clock. */
    protected void ensureReadable() {
        if (!isReadable()) {
            getReadableDb();
        }
        scheduleClose();
    }

    /** Opens a writable handle if none is, and restarts the idle clock. */
    protected void ensureWritable() {
        if (!isWritable()) {
            getWritableDb();
        }
        scheduleClose();
    }

    protected void scheduleClose() {
        handler.removeCallbacks(closeTask);
        handler.postDelayed(closeTask, idleCloseMillis);
    }
}
