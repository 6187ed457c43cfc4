/*
 * Dialog button listener that keeps a reference to its fragment; a click on any button runs no
 * code.
 */
package com.lansavik.clean.ui;

import android.content.DialogInterface;

class ApkFilesDialogClickListener implements DialogInterface.OnClickListener {
    final ApkFilesManagerFragment fragment;

    ApkFilesDialogClickListener(ApkFilesManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
