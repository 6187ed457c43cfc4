/*
 * Wraps a scanned file entry and caches its bare file name, taken from the path held in the
 * entry's name.
 */
package com.lansavik.clean.garbage.deep;

import java.io.File;

import com.mirilio.model.NamedItem;

public class ApkFileItem {
    public final NamedItem fileInfo;
    public final String fileName;

    public ApkFileItem(NamedItem fileInfo) {
        this.fileInfo = fileInfo;
        this.fileName = new File(fileInfo.name).getName();
    }
}
