/*
 * Negative-button handler of the no-root dialog; it keeps the checker that built it, and its click
 * runs no code of its own.
 */
package com.velbenix.recommend.adapter;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final RootPermissionChecker owner;

    CancelDialogClickListener(RootPermissionChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
