/*
 * Turns a tap on a list row into a confirmed choice. It stores the row index, records a positive
 * button click, then dismisses the dialog, which leads to onDialogClosed(true).
 */
package com.lansavik.clean.preference;

import android.content.DialogInterface;

class ListItemClickListener implements DialogInterface.OnClickListener {
    final CustomListPerference preference;

    ListItemClickListener(CustomListPerference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        preference.clickedIndex = which;
        // This must come before dismiss, because onDismiss reads the recorded button to decide the
        // result.
        preference.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
