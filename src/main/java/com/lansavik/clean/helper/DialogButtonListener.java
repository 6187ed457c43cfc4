/*
 * Routes clicks from the fragment's allow and deny buttons to its listeners, passing a null dialog
 * and 1 for allow or -1 for deny, then finishes the host activity when autoDismiss is set.
 */
package com.lansavik.clean.helper;

import android.view.View;

class DialogButtonListener implements View.OnClickListener {
    final BasePureDialogFragment fragment;

    DialogButtonListener(BasePureDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v == fragment.allowButton) {
            if (fragment.allowListener != null) {
                fragment.allowListener.onClick(null, 1);
            }
        } else if (v == fragment.denyButton) {
            if (fragment.denyListener != null) {
                fragment.denyListener.onClick(null, -1);
            }
        }

        if (fragment.autoDismiss) {
            fragment.dismiss();
        }
    }
}
