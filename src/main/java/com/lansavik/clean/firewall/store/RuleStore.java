/*
 * Keeps per-package firewall choices in the AppFireWall table through NetworkDbHelper, behind one
 * process-wide instance. Each rule method is synchronized on that instance, so reads and writes
 * are serialized. Failures are printed and turned into null, false or nothing rather than thrown.
 */
package com.lansavik.clean.firewall.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lansavik.clean.firewall.model.AppRuleItem;
import com.lansavik.clean.traffic.database.FirewallColumns;
import com.lansavik.clean.traffic.database.NetworkDbHelper;

/**
 * The firewall choices, one row per package in the AppFireWall table of network.db (status 1 =
 * blocked).
 */
public class RuleStore {

    private static RuleStore instance;

    private final NetworkDbHelper helper;

    public static synchronized RuleStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold on to the activity or
            // service that first asked for it.
            instance = new RuleStore(context.getApplicationContext());
        }
        return instance;
    }

    private RuleStore(Context context) {
        helper = new NetworkDbHelper(context);
    }

    /** The stored rule of a package, or null when it has none. */
    public synchronized AppRuleItem findRule(String packageName) {
        Cursor c = null;
        try {
            c = helper.getReadableDatabase().query(NetworkDbHelper.TABLE_APP_FIREWALL, new String[] {
                    FirewallColumns.packageNameColumn, FirewallColumns.dataStatusColumn,
                    FirewallColumns.wifiStatusColumn, FirewallColumns.uidColumn
            }, FirewallColumns.packageNameColumn + " = ?", new String[] {packageName}, null, null, null);
            // Only the first matching row is read. Null means either no rule or a failed query.
            return c.moveToFirst() ? read(c) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /** Inserts or replaces the package's rule; false when the write fails. */
    public synchronized boolean saveRule(AppRuleItem item) {
        ContentValues values = new ContentValues();
        values.put(FirewallColumns.packageNameColumn, item.packageName);
        values.put(FirewallColumns.dataStatusColumn, item.dataBlocked ? 1 : 0);
        values.put(FirewallColumns.wifiStatusColumn, item.wifiBlocked ? 1 : 0);
        values.put(FirewallColumns.uidColumn, item.uid);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Updates first and inserts only when no row matched. Saving a known package changes 1
            // row and skips the insert; a new package updates 0 rows and is inserted.
            int rows = db.update(NetworkDbHelper.TABLE_APP_FIREWALL, values,
                    FirewallColumns.packageNameColumn + " = ?", new String[] {item.packageName});
            // insert returns -1 on failure, so false means neither write took effect.
            return rows > 0 || db.insert(NetworkDbHelper.TABLE_APP_FIREWALL, null, values) != -1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized void removeRule(String packageName) {
        try {
            helper.getWritableDatabase().delete(NetworkDbHelper.TABLE_APP_FIREWALL,
                    FirewallColumns.packageNameColumn + " = ?", new String[] {packageName});
        } catch (Exception e) {
            // A failed delete is only printed, and the caller gets no signal.
            e.printStackTrace();
        }
    }

    private static AppRuleItem read(Cursor c) {
        AppRuleItem item = new AppRuleItem();
        // Columns are read in projection order; appName, appInfo and initialLetter stay null.
        item.packageName = c.getString(0);
        // Only status 1 means blocked; 0 or any other value reads as open.
        item.dataBlocked = c.getInt(1) == 1;
        item.wifiBlocked = c.getInt(2) == 1;
        item.uid = c.getInt(3);
        return item;
    }
}
