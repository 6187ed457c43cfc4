/*
 * Static cleaning configuration: an id exclusion table, fixed backup directories, launcher package
 * names, and a channel check delegated to ChannelManager.
 */
package com.lansavik.clean.util2;

import android.content.Context;

import com.lansavik.general.ChannelManager;

public class CleanConfig {
    private static int[] excludedIds = new int[]{2004, 2025, 2005, 2017, 2091};
    private static int[] extraIds = new int[]{};

    public static final String[] backupDirs = new String[]{"Android/data/cn.wps.moffice_eng/.cache/kingsoftOffice/.backup", "Android/data/cn.wps.moffice_eng/.cache/kingsoftOffice/.autosave"};

    public static final String[] launcherPackages = new String[]{"com.lx.launcher",
            "com.lx.launcher8",
            "com.lx.launcher8pro2",
            "com.lexun.home"};

    /**
     * Scans excludedIds linearly and returns false when the array is null or lacks the id, so 2005
     * gives true and 2006 gives false.
     */
    public static boolean isExcludedId(final int id) {
        if (excludedIds != null) {
            for (int i : excludedIds) {
                if (i == id) {
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    /**
     * 是2020渠道
     */
    public static boolean isChannel2020(Context context) {
        return ChannelManager.getChannel(context) == 2020;
    }
}
