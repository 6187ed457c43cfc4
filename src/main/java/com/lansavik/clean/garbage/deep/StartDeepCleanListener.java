/*
 * Dialog click handler that creates a DeleteFilesTask for the fragment, stores it in
 * fragment.cleanTask and executes it with no arguments.
 */
package com.lansavik.clean.garbage.deep;

import android.content.DialogInterface;

class StartDeepCleanListener implements DialogInterface.OnClickListener {
    final AppDeepCleanFragment fragment;

    StartDeepCleanListener(AppDeepCleanFragment instance) {
        fragment = instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.cleanTask = new DeleteFilesTask(fragment);
        fragment.cleanTask.execute(new Object[0]);
    }
}
