package com.lansavik.module.fileexplor;

import com.lansavik.mirilio.R;

/**
 * Drawable ids of the file-type icons in the file list.
 */
public final class FileIconIds {
    public static final int ic_video = R.drawable.ic_video;
    public static final int ic_pic = R.drawable.ic_pic;
    public static final int ic_file = R.drawable.ic_file;
    public static final int ic_apk = R.drawable.ic_apk;
    public static final int ic_folder = R.drawable.ic_folder;

    private FileIconIds() {
    }
}
