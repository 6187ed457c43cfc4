/*
 * Routes clicks from the dialog's ok, cancel and close views.
 */
package com.lansavik.majorui;

import android.view.View;

class DialogClickListener implements View.OnClickListener {

    final BottomSlideDialog dialog;

    DialogClickListener(BottomSlideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Ok and cancel call their optional listener and then fall through to the autoDismiss
        // check. Close always hides and returns early. Any other view only reaches the autoDismiss
        // check.
        if (v == dialog.okButton) {
            if (dialog.okListener != null) {
                dialog.okListener.onClick(v);
            }
        } else if (v == dialog.cancelButton) {
            if (dialog.cancelListener != null) {
                dialog.cancelListener.onClick(v);
            }
        } else if (v == dialog.closeView) {
            dialog.bottomDialog.hide();
            return;
        }

        if (dialog.autoDismiss) {
            dialog.bottomDialog.hide();
        }
    }
}
