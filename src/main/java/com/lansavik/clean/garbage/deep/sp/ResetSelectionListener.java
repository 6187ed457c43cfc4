/*
 * Dialog button handler that sets every group in the fragment's scan result to state 2 (none
 * checked) and then starts the delete task.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.content.DialogInterface;

class ResetSelectionListener implements DialogInterface.OnClickListener {
    final SpDeepDetailFragment fragment;

    ResetSelectionListener(SpDeepDetailFragment fragment) {this.fragment = fragment;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (DeepGroup g : fragment.scanResult.getParents()) {
            if (g.getSelectionState() != 2)
                g.setSelectionState(2);
        }
        // Runs after the reset loop, so the task sees every group with state 2.
        fragment.startDeleteTask();
    }
}
