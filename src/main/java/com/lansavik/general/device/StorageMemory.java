/*
 * Reports sizes in bytes as two-element arrays of available and total space. Storage figures come
 * from StatFs for a mount point. Memory figures combine available RAM from ActivityManager with
 * total RAM parsed from /proc/meminfo. That total is stored in the shared static cachedTotalMemory
 * and reused while it is at least 1, so a failed parse is tried again on the next call.
 */
package com.lansavik.general.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class StorageMemory {

    public static long cachedTotalMemory = 0;

    public static long[] getStorageSizes(String mountPoint) {
        long[] sizes;
        try {
            StatFs stat = new StatFs(mountPoint);
            long bytes, bsize = stat.getBlockSize();
            // bsize is a long, so each product of block count and block size is computed in long.
            bytes = stat.getAvailableBlocks() * bsize; // available
            sizes = new long[] {
                    bytes, bsize * stat.getBlockCount()
            };
        } catch (IllegalArgumentException exception) {
            // StatFs throws IllegalArgumentException for a path it cannot read, and [0, 0] is
            // returned in that case.
            sizes = new long[] {
                    0, 0
            };
        }
        return sizes;
    }

    /**
     * @param context
     * @return 0 -> availMem; 1 -> totalMem
     */
    public static long[] getMemorySizes(Context context) {
        long[] sizes;
        // A null context gives [0, 0] without touching the cache.
        if (context == null) {
            sizes = new long[] {
                    0, 0
            };
        } else {
            ActivityManager activityManager = (ActivityManager)context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(outInfo);
            long avilMem = outInfo.availMem;

            if (cachedTotalMemory < 1) {
                cachedTotalMemory = readTotalMemory();
            }
            sizes = new long[] {
                    avilMem, cachedTotalMemory
            };
        }
        return sizes;
    }

    public static long readTotalMemory() {
        long result = 0;
        File info = new File("/proc/meminfo");
        BufferedReader infoReader = null;
        try {
            infoReader = new BufferedReader(new FileReader(info));
            String line;
            while ((line = infoReader.readLine()) != null) {
                if (line.startsWith("MemTotal")) {
                    // For a line such as "MemTotal: 2048 kB", the text between ':' and the last
                    // 'k' trims to 2048. Shifting it left by 10 multiplies it by 1024, which gives
                    // 2097152 bytes. Only the first MemTotal line is used, and the result stays 0
                    // if none is found or the read fails.
                    String valStr = line
                            .substring(line.indexOf(':') + 1, line.lastIndexOf('k'))
                            .trim();
                    result = Long.parseLong(valStr) << 10;
                    break;
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (infoReader != null) {
                try {
                    infoReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
