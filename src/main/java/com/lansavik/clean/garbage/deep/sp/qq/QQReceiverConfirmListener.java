/*
 * Dialog click listener that deletes the fragment's selected files. The button index is ignored,
 * so whichever button it is attached to triggers deleteSelected.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

import android.content.DialogInterface;

class QQReceiverConfirmListener implements DialogInterface.OnClickListener {
    final QQReceiverDetailActivity.QQReceiverDetailFragment fragment;

    QQReceiverConfirmListener(
            QQReceiverDetailActivity.QQReceiverDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteSelected();
    }
}
