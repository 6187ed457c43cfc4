/*
 * Routes every click in the false-report feedback dialog by comparing the clicked view against the
 * dialog's submit button, close button and check box. Ticking the check box decides whether submit
 * can be clicked. Submitting needs the box to be ticked and a network connection, and then starts
 * an IgnoreSubmitTask that sends the report in the background.
 */
package com.cyroza.engine.ui.dialog;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.ui.I18nSupportHolder;
import com.cyroza.engine.utils.net.NetworkUtils;

import java.util.concurrent.Executors;

/**
 * 误报选项点击监听类。
 */
final class IgnoreClickListener implements OnClickListener {

    final FeedbackDialog dialog;

    IgnoreClickListener(FeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Views are matched by identity, so a click on any view not held in one of these three
        // fields does nothing.
        if (v == dialog.submitButton) {
            // 如果没有选中误报信息选项，不提交误报信息。
            if (!dialog.checkBox.isChecked()) {
                Toast.makeText(dialog.getContext(), I18nSupportHolder.get().getString(R.string.avl_no_select), Toast.LENGTH_LONG).show();
            } else {
                final IgnoreSubmitTask ignoreSubmitTask = new IgnoreSubmitTask(dialog);

                if (NetworkUtils.isNetworkAvailable(dialog.getContext())) {
                    // From Honeycomb on, the task goes to the shared thread pool, so it runs
                    // alongside other AsyncTasks instead of waiting in the default serial queue.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        ignoreSubmitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
                    } else {
                        ignoreSubmitTask.execute(new Integer[0]);
                    }
                } else {
                    Toast.makeText(dialog.getContext(), I18nSupportHolder.get().getString(R.string.avl_no_network), Toast.LENGTH_SHORT).show();
                }
            }

        } else if (v == dialog.closeButton) {
            dialog.dismiss();
        } else if (v == dialog.checkBox) {
            if (dialog.checkBox.isChecked()) {
                dialog.submitButton.setClickable(true);
            } else {
                dialog.submitButton.setClickable(false);
            }

        }
    }

}
