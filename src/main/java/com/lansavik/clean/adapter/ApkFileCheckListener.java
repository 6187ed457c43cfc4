/*
 * Callback told which APK item's check box was tapped.
 */
package com.lansavik.clean.adapter;

import com.lansavik.clean.model.ApkFileInfo;

public interface ApkFileCheckListener {
    void onApkFileChecked(ApkFileInfo apkFileInfo);
}
