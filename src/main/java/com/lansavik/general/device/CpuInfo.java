/*
 * Reads processor details from the kernel's sysfs tree. The core count comes from the filtered
 * entries of the CPU directory, and one core's minimum and maximum frequency come from its cpufreq
 * files.
 */
package com.lansavik.general.device;

import java.io.File;

import z.hol.utils.io.StreamCopier;

/**
 * 获取CPU的信息.
 */
public class CpuInfo {
    /**
     * 获取CPU核心数
     *
     * @return CPU核心数
     */
    public static int getCoreCount() {
        int count = 1;// 默认1
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFileFilter());
            // If the directory can't be listed, listFiles returns null and the resulting exception
            // leaves the count at 1.
            count = files.length;
        } catch (Exception ignored) {

        }
        return count;
    }

    public static long[] getCpuFreqRange() {
        return getCoreFreqRange(0);
    }

    /**
     * 查询指定核心的cpu频率
     *
     * @param core 核心序号, 0为1核, 1为2核, ...
     * @return 最小和最大频率, 第三项固定为 0
     */
    public static long[] getCoreFreqRange(int core) {
        // Core 2, for example, reads from /sys/devices/system/cpu/cpu2/cpufreq.
        String cpuDir = "/sys/devices/system/cpu/cpu" + core + "/cpufreq";
        File maxFreqFile = new File(cpuDir, "cpuinfo_max_freq");
        File miniFreqFile = new File(cpuDir, "cpuinfo_min_freq");

        long maxFreq = 0, minFreq = 0, freq = 0;

        try {
            maxFreq = Long.valueOf(StreamCopier.readString(maxFreqFile, 0, null).trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            minFreq = Long.valueOf(StreamCopier.readString(miniFreqFile, 0, null).trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each value stays 0 when its file is missing or not a number, and freq is never set.
        return new long[]{minFreq, maxFreq, freq};
    }
}
