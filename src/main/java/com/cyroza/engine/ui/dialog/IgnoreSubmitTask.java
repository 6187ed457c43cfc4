/*
 * Sends the false report for a FeedbackDialog's app off the UI thread. onPreExecute relabels the
 * submit button, and doInBackground prepares and submits the report. onPostExecute then reads the
 * Integer result: 0 shows a success toast and dismisses the dialog, and any other value shows a
 * failure toast and restores the button label.
 */
package com.cyroza.engine.ui.dialog;

import android.os.AsyncTask;
import android.widget.Toast;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.core.report.ReportClient;
import com.cyroza.engine.ui.I18nSupportHolder;

/**
 * 因为是网络请求操作，需要把网络请求放在线程里面做
 */
final class IgnoreSubmitTask extends AsyncTask {

    /**
     * 反馈对话框
     */
    final FeedbackDialog dialog;

    IgnoreSubmitTask(FeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String packageName = dialog.appInfo.getPackageName();
        // prepareSubmit runs here on the worker thread, after the package name is read and before
        // the report content is read.
        dialog.prepareSubmit();
        return ReportClient.submit(packageName, dialog.appInfo.getReportContent());
    }

    /**
     * 参数为doInBackground方法的返回值，据此更新主界面UI信息
     */
    @Override
    protected final void onPostExecute(Object result) {
        // A result that is not an Integer makes this cast throw.
        if (((Integer) result).intValue() == 0) {
            Toast.makeText(dialog.getContext(), I18nSupportHolder.get().getString(R.string.avl_submit_ok), Toast.LENGTH_LONG).show();
            dialog.dismiss();
        } else {
            Toast.makeText(dialog.getContext(), I18nSupportHolder.get().getString(R.string.avl_submit_no), Toast.LENGTH_LONG).show();
            dialog.submitButton.setText(I18nSupportHolder.get().getString(R.string.avl_misinformation));
        }

        super.onPostExecute(result);
    }

    /**
     * 这个放在在ui线程中执行
     */
    @Override
    protected final void onPreExecute() {
        dialog.submitButton.setText(I18nSupportHolder.get().getString(R.string.avl_submission));
        super.onPreExecute();
    }

}
