/*
 * Column names for the per-app traffic table, with _ID from BaseColumns. totalValues is no stored
 * column but the alias TrafficDao gives summed traffic in its totals query.
 */
package com.lansavik.clean.traffic.database;

import android.provider.BaseColumns;

public interface AppNetColumns extends BaseColumns {

    public static final String packageNameColumn = "packageName";
    public static final String createDateColumn = "createDate";
    public static final String uploadValueColumn = "uploadValue";
    public static final String downloadValueColumn = "downloadValue";
    /**
     * TrafficDao keeps mobile bytes here and wifi bytes in the next column.
     */
    public static final String uploadSpeedColumn = "uploadValueS";
    public static final String downloadSpeedColumn = "downloadValueS";
    public static final String stateColumn = "stateValue";
    public static final String totalValuesColumn = "totalValues";

}
