// Stands in for the native xyfileutil library: one directory entry as Eva.nextList fills it.
package com.lansavik.shua.core;

public class XYFileDirent {

    public static final int TYPE_DIR = 4;
    public static final int TYPE_FILE = 8;
    public static final int TYPE_LINK = 10;

    /** The entry's name within its folder. */
    public String name;
    /** 4 folder, 8 file, 10 symbolic link (as dirent d_type). */
    public int type;
}
