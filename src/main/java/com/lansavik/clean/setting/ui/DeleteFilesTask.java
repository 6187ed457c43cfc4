/*
 * Deletes each path in the activity's apkPaths array on a background thread and shows a "delete
 * finished" toast at the end. The activity is finished in onPreExecute, before any file is
 * touched, so the work runs with no screen and the toast goes through the application context.
 */
package com.lansavik.clean.setting.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.lansavik.baseui.view.TextToast;
import com.lansavik.clean.module.ids.StringResources;

import java.io.File;

class DeleteFilesTask extends AsyncTask<Void, Integer, Boolean> {
    final InstalledApkCleanActivity activity;

    public DeleteFilesTask(InstalledApkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.finish();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (values != null && values.length > 0) {
            int pkgnum = values[0];
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // A null apkPaths array gives zero iterations, so the task only shows the finishing toast.
        int num = activity.apkPaths != null ? activity.apkPaths.length : 0;
        for (int i = 0; i < num; i++) {
            File file = new File(activity.apkPaths[i]);
            try {
                // The boolean result of delete is not checked, so a file that stays on disk is
                // still counted in the published progress.
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            publishProgress(i + 1);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        TextToast.buildToast(activity.getApplicationContext(), StringResources.tip_delete_finish, Toast.LENGTH_SHORT).show();
    }
}
