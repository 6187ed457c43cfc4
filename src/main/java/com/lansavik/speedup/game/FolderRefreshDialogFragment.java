/*
 * Dialog fragment that asks its FolderActivity to reload the folder's apps each time it resumes.
 */
package com.lansavik.speedup.game;

import android.annotation.SuppressLint;

import com.lansavik.clean.helper.BasePureDialogFragment;

/**
 * The activity is passed through a non-default constructor, which lint flags for fragments; this
 * annotation silences that check.
 */
@SuppressLint("ValidFragment")
public class FolderRefreshDialogFragment extends BasePureDialogFragment {

    final FolderActivity activity;

    FolderRefreshDialogFragment(FolderActivity activity) {
        this.activity = activity;
    }

    /**
     * Every resume, including a return from the background, calls loadFolderApps.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.loadFolderApps();
    }

}
