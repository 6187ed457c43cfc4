/*
 * Gets a process name by reading /proc/<pid>/cmdline, either for the calling process or for a
 * given pid, and returns null on IOException.
 */
package com.lansavik.general.device;

import z.hol.utils.io.StreamCopier;

import java.io.File;
import java.io.IOException;

public class ProcessInfo {

    public static String getCurrentProcessName() {
        return getProcessName(android.os.Process.myPid());
    }

    public static String getProcessName(int pid) {
        String processName = null;
        String cmdFile = "/proc/" + pid + "/cmdline";
        File processFile = new File(cmdFile);
        try {
            processName = StreamCopier.readText(processFile, 0, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // trim removes every character up to a space at both ends, which includes NUL terminators.
        return processName != null ? processName.trim() : processName;
    }

}
