/*
 * Forwards ignore-checkbox changes to the listener currently stored on the dialog. The field is
 * read on each event, so a later replacement or null takes effect at once.
 */
package com.lansavik.majorui;

import android.widget.CompoundButton;

class CheckedChangeRelay implements CompoundButton.OnCheckedChangeListener {

    final BottomSlideDialog dialog;

    CheckedChangeRelay(BottomSlideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (dialog.checkedChangeListener != null) {
            dialog.checkedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
