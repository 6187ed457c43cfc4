/*
 * Pairs a list of APK file items with a separately held first file; both are set once in the
 * constructor.
 */
package com.lansavik.clean.garbage.deep;

import java.util.List;

public final class ApkFileGroup {
    final List<ApkFileItem> files;
    final ApkFileItem firstFile;

    public ApkFileGroup(List<ApkFileItem> files, ApkFileItem firstFile) {
        this.files = files;
        this.firstFile = firstFile;
    }
}
