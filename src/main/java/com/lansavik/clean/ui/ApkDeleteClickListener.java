/*
 * Dialog button handler that deletes the APK entry at one fixed list position through the
 * fragment, then records an APK-view clean event for statistics.
 */
package com.lansavik.clean.ui;

import android.content.DialogInterface;

import com.lansavik.clean.settings.StatsReporter;

class ApkDeleteClickListener implements DialogInterface.OnClickListener {

    final ApkFilesManagerFragment fragment;
    final int position;

    ApkDeleteClickListener(ApkFilesManagerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	fragment.cleanFiles(position);
    	StatsReporter.getInstance().reportApkViewClean();
    }
}
