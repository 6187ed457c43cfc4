/*
 * Reads the whole text of /proc/version through StreamCopier and returns it, or null when the read
 * throws an IOException.
 */
package com.lansavik.general.device;

import z.hol.utils.io.StreamCopier;

import java.io.File;
import java.io.IOException;

public class KernelVersion {

    public static String readKernelVersion() {
        String version = null;
        File versionFile = new File("/proc/version");
        try {
            version = StreamCopier.readText(versionFile, 0, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return version;
    }
}
