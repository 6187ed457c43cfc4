/*
 * Confirms deletion of the chosen install packages whichever dialog button was pressed. It reports
 * the stat, disables the delete button showing deleteLabel, then starts a new CleanTask kept in
 * the fragment's expandHelper.
 */
package com.lansavik.clean.garbage.deep;

import android.content.DialogInterface;

import com.lansavik.clean.settings.StatsReporter;

class CleanConfirmListener implements DialogInterface.OnClickListener {

    final ApkFileFragment fragment;

    CleanConfirmListener(ApkFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StatsReporter.getInstance().reportDeepCleanInstallPackageDelete();

        fragment.deleteButton.setText(fragment.deleteLabel);
        fragment.deleteButton.setEnabled(false);

        fragment.expandHelper = new CleanTask(fragment);
        fragment.expandHelper.execute();
    }
}
