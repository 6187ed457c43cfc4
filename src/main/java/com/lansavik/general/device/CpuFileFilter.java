/*
 * Accepts a file only when its whole name is "cpu" followed by one or more digits.
 */
package com.lansavik.general.device;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the cpuN folders of /sys/devices/system/cpu.
 */
class CpuFileFilter implements FileFilter {

    private static final Pattern CPU = Pattern.compile("cpu[0-9]+");

    @Override
    public boolean accept(File file) {
        // matches() tests the entire name, so cpu0 and cpu12 pass while cpufreq and cpuidle fail.
        return CPU.matcher(file.getName()).matches();
    }
}
