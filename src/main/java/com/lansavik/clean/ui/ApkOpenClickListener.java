/*
 * Click handler that starts installation of one APK file path, records an APK-view install event,
 * then dismisses the fragment's clean dialog.
 */
package com.lansavik.clean.ui;

import android.view.View;

import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.device.PackageUtils;

class ApkOpenClickListener implements View.OnClickListener {

    ApkOpenClickListener(ApkFilesManagerFragment fragment, String filePath) {
        this.fragment = fragment;
        this.filePath = filePath;
    }

    final ApkFilesManagerFragment fragment;
    final String filePath;

    @Override
    public void onClick(View v) {
    	PackageUtils.installApk(fragment.getActivity(), filePath);
    	StatsReporter.getInstance().reportApkViewInstall();
        fragment.cleanDialog.dismiss();
    }

}
