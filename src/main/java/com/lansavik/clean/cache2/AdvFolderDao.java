/*
 * Answers folder-match queries against the "advfolder" table, through one process-wide instance
 * opened read-only for each call. matchFolders only tests whether any stored path starts with the
 * given text, and it reports that as a single placeholder entry. matchFolder does an exact path
 * lookup. When filtrateClear is set, it replaces the description with the value row that the srsid
 * column points to in advfolder_describeinfo. Both methods are synchronized and convert failures
 * into an empty list or null instead of throwing.
 */
package com.lansavik.clean.cache2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lansavik.clean.FolderMatcher;
import com.lansavik.clean.MatchedFolder;

import java.util.ArrayList;
import java.util.List;

import z.hol.db.CursorUtils;

public class AdvFolderDao implements FolderMatcher {

    private static AdvFolderDao instance;
    private AdvFolderDbHelper dbHelper;
    private SQLiteDatabase database;

    private static final String[] folderColumns = new String[] {
            "path", "describeinfo", "srsid"
                                                               };

    private static final String[] describeColumns = new String[] {
            "id", "value"
                                                                 };

    /**
     * The singleton check is unsynchronized. It keeps the application context so that no Activity
     * is retained.
     */
    public static AdvFolderDao getInstance(Context context) {
        if (instance == null) {
            instance = new AdvFolderDao(context.getApplicationContext());
        }
        return instance;
    }

    public AdvFolderDao(Context context) {
        dbHelper = new AdvFolderDbHelper(context);
    }

    /**
     * This always returns true, so the guards in both lookup methods never skip the query.
     */
    private boolean isAvailable() {
        return true;
    }

    @Override
    public synchronized List<MatchedFolder> matchFolders(String pkgName, String path,
            boolean filtrateClear) {
        List<MatchedFolder> results = new ArrayList<MatchedFolder>();
        if (isAvailable()) {
            database = dbHelper.getReadableDatabase();
            // LIMIT 1 is placed inside the selection string, so at most one row is read. The
            // appended % makes this a prefix match: for example, /sdcard/a matches a stored
            // /sdcard/abc.
            String where = "path LIKE ? LIMIT 1";
            try {
                Cursor c = database.query("advfolder", folderColumns, where,
                        new String[] { path + "%" }, null, null, null);
                if (c != null) {
                    try {
                        if (c.moveToNext()) {
                            // The row's columns are not read; callers learn only that some match
                            // exists.
                            MatchedFolder folder = new MatchedFolder(0L, null, null, 0L);
                            results.add(folder);
                        }
                    } finally {
                        c.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return results;
    }

    @Override
    public synchronized MatchedFolder matchFolder(String pkgName, String path, boolean filtrateClear) {
        if (!isAvailable()) {
            return null;
        }

        database = dbHelper.getReadableDatabase();
        String where = "path = ?";

        Cursor c = null;
        try {
            c = database.query("advfolder", folderColumns, where,
                    new String[] { String.valueOf(path) }, null, null, null);
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    String drv = c.getString(0);
                    String des = c.getString(1);
                    // srsid, read with fallback -1L, is the key into the id column of
                    // advfolder_describeinfo.
                    long rsid = CursorUtils.getLong(c, 2, -1L);
                    if (filtrateClear) {
                        where = "id= " + rsid;
                        Cursor dc = null;
                        try {
                            dc = database.query("advfolder_describeinfo", describeColumns, where,
                                    null,
                                    null, null, null);
                            if (dc != null && dc.getCount() > 0) {
                                dc.moveToFirst();
                                // Column 1 is "value" in describeColumns. If the lookup finds
                                // nothing or fails, des keeps the folder table's own describeinfo.
                                des = dc.getString(1);
                            }
                        } catch (Exception e) {
                            // keep the description from the folder table
                        } finally {
                            if (dc != null) {
                                dc.close();
                            }
                        }
                    }
                    // The result carries srsid, the stored path and the chosen description; its
                    // last argument is always 0L.
                    return new MatchedFolder(rsid, drv, des, 0L);
                }
            }
        } catch (Exception e) {
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // This is reached when no row matches exactly or when the outer query threw, so callers
        // cannot tell the two cases apart.
        return null;
    }

}
