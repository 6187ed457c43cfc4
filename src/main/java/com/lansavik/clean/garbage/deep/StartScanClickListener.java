/*
 * Dialog button handler that creates a new CleanTask for the fragment, stores it in
 * fragment.cleanTask in place of any earlier one, and starts it.
 */
package com.lansavik.clean.garbage.deep;

import android.content.DialogInterface;

class StartScanClickListener implements DialogInterface.OnClickListener {

    final ItemCheckCleanFragment fragment;

    StartScanClickListener(ItemCheckCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        fragment.cleanTask = new CleanTask(fragment);
        fragment.cleanTask.execute();
    }
}
