/*
 * Column names for the per-app firewall table that NetworkDbHelper creates, plus _ID from
 * BaseColumns.
 */
package com.lansavik.clean.traffic.database;

import android.provider.BaseColumns;

public interface FirewallColumns extends BaseColumns {

    public static final String packageNameColumn = "packageName";
    public static final String dataStatusColumn = "dataStatus";
    public static final String wifiStatusColumn = "wifiStatus";
    public static final String uidColumn = "uId";

}
