/*
 * Dialog button listener that performs no action of its own. Any closing of the dialog is left to
 * the dialog.
 */
package com.lansavik.speedup;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final CleanUpSpeedFragment fragment;

    DismissDialogListener(CleanUpSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
