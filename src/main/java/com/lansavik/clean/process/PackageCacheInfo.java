/*
 * Pairs an installed app with its measured cache size and formats that size for display only when
 * asked.
 */
package com.lansavik.clean.process;

import android.content.pm.ApplicationInfo;

import com.lansavik.general.device.FileSizeFormatter;

public class PackageCacheInfo {

    final PackageCacheManager owner;
    public ApplicationInfo appInfo;
    public long cacheSize;
    String cachedSizeText;

    public PackageCacheInfo(PackageCacheManager owner, ApplicationInfo info) {
        this.owner = owner;
        this.appInfo = info;
    }

    /**
     * The text is built once and reused; PackageStatsCallback resets it to null after writing a
     * new size, so the next call reformats it.
     */
    public String getSizeText() {
        if (cachedSizeText == null) {
            cachedSizeText = FileSizeFormatter.formatFileSize(cacheSize, true, null);
        }
        return cachedSizeText;
    }
}
