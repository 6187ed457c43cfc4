/*
 * Background task that deletes each file in the activity's garbage list and then shows a finish
 * toast. The activity's dialogDismissable flag is false from just before the run until deletion
 * ends, and is then set back to true.
 */
package com.lansavik.clean.setting.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.lansavik.baseui.view.TextToast;
import com.lansavik.clean.module.ids.StringResources;
import com.lansavik.clean.util2.FileUtils;

import java.io.File;
import java.util.List;

class ClearFilesTask extends AsyncTask<Void, Void, Boolean> {

    final UninstallAppCleanActivity activity;
    private List<File> files;

    public ClearFilesTask(UninstallAppCleanActivity activity){

        this.activity = activity;
        // The list reference is read once, here, on the thread that creates the task.
        this.files = activity.garbageInfo.getFiles();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.dialogDismissable = false;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        // A null list counts as empty, so nothing is deleted but the toast still shows.
        int fileCount = (files != null) ? files.size() : 0;
        for(int fileIndex = 0; fileIndex < fileCount; ++fileIndex) {
            File fm = files.get(fileIndex);
            try {
                FileUtils.deleteFile(fm.getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        activity.dialogDismissable = true;
        TextToast.buildToast(activity.getApplicationContext(), StringResources.tip_clean_finish, Toast.LENGTH_SHORT).show();
    }
}
