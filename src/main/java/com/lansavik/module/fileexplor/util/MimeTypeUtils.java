package com.lansavik.module.fileexplor.util;

import android.webkit.MimeTypeMap;

/**
 * MIME types of file extensions, from the platform's table.
 */
public class MimeTypeUtils {
    /**
     * Returns the MIME type of a lower-case extension without the dot, or null when it is unknown.
     */
    public static String getMimeType(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
