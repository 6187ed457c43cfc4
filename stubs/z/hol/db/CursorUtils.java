// Stands in for the z.hol utility library: null-safe cursor column reads.
package z.hol.db;

import android.database.Cursor;

public final class CursorUtils {

    private CursorUtils() {
    }

    public static int getInt(Cursor c, int column, int defValue) {
        return c == null || c.isNull(column) ? defValue : c.getInt(column);
    }

    public static long getLong(Cursor c, int column, long defValue) {
        return c == null || c.isNull(column) ? defValue : c.getLong(column);
    }

    public static String getString(Cursor c, int column) {
        return c == null || c.isNull(column) ? null : c.getString(column);
    }
}
