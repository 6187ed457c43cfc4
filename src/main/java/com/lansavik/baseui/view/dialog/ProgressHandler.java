/*
 * Handler owned by ProgressDialogHelper. For each message, it divides the bar's progress by its
 * max and writes the result into the helper's number view as a bold, whole-number percentage.
 */
package com.lansavik.baseui.view.dialog;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

class ProgressHandler extends Handler {

    final ProgressDialogHelper helper;

    /**
     * The implicit Handler() constructor binds it to the Looper of the thread that calls
     * createDialog.
     */
    ProgressHandler(ProgressDialogHelper progressDialog) {
        this.helper = progressDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The division is done in double: progress 50 of max 200 gives 0.25, shown as 25% in the
        // default locale's percent style.
        double percentCompleted = (double) helper.progressBar.getProgress()
                / helper.progressBar.getMax();
        SpannableString percentText = new SpannableString(helper.percentFormat
                .format(percentCompleted));
        percentText.setSpan(new StyleSpan(Typeface.BOLD), 0, percentText
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.progressNumberView.setText(percentText);
    }
}
