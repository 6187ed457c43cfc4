/*
 * Wraps a CustomDialog from DialogBuilder around an inflated progress layout, and can be
 * configured before or after the dialog exists. Until ensureDialog runs, each setter only stores
 * its value. createDialog then inflates the layout, assigns progressBar and the text views, and
 * replays the stored values through the same setters, which now apply them to the bar. In the
 * horizontal style, each progress change posts an empty message to a ProgressHandler, which
 * rewrites the percentage text; the spinner style posts nothing.
 */
package com.lansavik.baseui.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.module.base.R;

import java.text.NumberFormat;

public class ProgressDialogHelper {

    /**
     * Style 1 selects the horizontal layout; any other value gets the spinner layout.
     */
    private static final int STYLE_SPINNER = 0;

    private static final int STYLE_HORIZONTAL = 1;

    private CustomDialog dialog;

    private Handler handler;

    private int progressStyle = STYLE_SPINNER;

    private int maxProgress;

    private Drawable indeterminateDrawable;

    private Drawable progressDrawable;

    private CharSequence message;

    private boolean indeterminate;

    private int progress;

    private int secondaryProgress;

    private boolean showing;

    /**
     * Sum of increments made before the bar exists. It is replayed only when the total is
     * positive, so +5 then -8 (total -3) is not applied.
     */
    private int pendingIncrement;

    private int pendingSecondaryIncrement;

    private String title;

    private String negativeButtonText;

    private String positiveButtonText;

    private String neutralButtonText;

    private DialogInterface.OnClickListener neutralButtonListener;

    private DialogInterface.OnClickListener negativeButtonListener;

    private DialogInterface.OnClickListener positiveButtonListener;

    private DialogInterface.OnCancelListener cancelListener;

    private String progressFormat;

    private boolean cancelable;

    /**
     * Null until createDialog; ProgressHandler reads its progress and max.
     */
    ProgressBar progressBar;

    TextView progressNumberView;

    /**
     * Percent format with no fraction digits, used by ProgressHandler for the number view.
     */
    NumberFormat percentFormat;

    private TextView messageView;

    private Context context;

    /**
     * Only stores settings; no view or dialog exists until ensureDialog or show.
     */
    public ProgressDialogHelper(Context context, int progressStyle,
                                String title, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        this.context = context;
        this.progressStyle = progressStyle;
        this.title = title;
        this.cancelable = cancelable;
        this.cancelListener = cancelListener;
    }

    /**
     * Spinner style, cancelable, with no cancel listener.
     */
    public ProgressDialogHelper(Context context, String title) {
        this(context, ProgressDialogHelper.STYLE_SPINNER, title, true, null);
    }

    private CustomDialog createDialog(Context context, String title, CharSequence message,
                                      boolean indeterminate, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        DialogBuilder builder = new DialogBuilder(context);
        // Created before the setters below run, since in the horizontal style they call
        // sendProgressUpdate.
        handler = new ProgressHandler(this);
        View view;
        if (progressStyle == ProgressDialogHelper.STYLE_HORIZONTAL) {
            view = layoutInflater.inflate(R.layout.cad__custom_progress_hori, null);
        } else {
            view = layoutInflater.inflate(R.layout.cad__custom_progress_cycle, null);
        }
        progressBar = (ProgressBar) view.findViewById(android.R.id.progress);
        progressFormat = "%d/%d";
        progressNumberView = (TextView) view.findViewById(android.R.id.text1);
        messageView = (TextView) view.findViewById(android.R.id.message);
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(0);
        builder.setCustomView(view);
        builder.setTitle(title);
        builder.setCancelable(cancelable);
        builder.setOnCancelListener(cancelListener);
        applyButtons(builder);
        // Max is replayed before progress because ProgressBar clamps progress to its current max.
        // A stored max of 200 with progress 150 would otherwise be clamped against the layout's
        // max.
        if (maxProgress > 0) {
            setMax(maxProgress);
        }
        if (progress > 0) {
            setProgress(progress);
        }
        if (secondaryProgress > 0) {
            setSecondaryProgress(secondaryProgress);
        }
        // Increments apply on top of the replayed progress: a stored progress of 10 plus a pending
        // +5 ends at 15.
        if (pendingIncrement > 0) {
            incrementProgressBy(pendingIncrement);
        }
        if (pendingSecondaryIncrement > 0) {
            incrementSecondaryProgressBy(pendingSecondaryIncrement);
        }
        if (progressDrawable != null) {
            setProgressDrawable(progressDrawable);
        }
        if (indeterminateDrawable != null) {
            setIndeterminateDrawable(indeterminateDrawable);
        }
        if (this.message != null) {
            setMessage(this.message);
        }
        // Always replayed, so the default false is also applied to the bar.
        setIndeterminate(this.indeterminate);
        sendProgressUpdate();
        // The configured view goes to the builder as its custom view, so it fills the dialog's
        // custom panel.
        dialog = builder.create();

        return dialog;
    }

    /**
     * Forwards each button whose stored text is non-empty to the builder, together with its
     * listener.
     */
    private void applyButtons(DialogBuilder builder) {
        if (!TextUtils.isEmpty(positiveButtonText)) {
            builder.setPositiveButton(positiveButtonText, positiveButtonListener);
        }
        if (!TextUtils.isEmpty(negativeButtonText)) {
            builder.setNegativeButton(negativeButtonText, negativeButtonListener);
        }
        if (!TextUtils.isEmpty(neutralButtonText)) {
            builder.setNeutralButton(neutralButtonText, neutralButtonListener);
        }
    }

    /**
     * Builds the dialog at most once; later calls keep the existing dialog and views.
     */
    public void ensureDialog() {
        if (dialog == null) {
            createDialog(context, title, message, false, cancelable,
                    cancelListener);
        }
    }

    public void show() {
        ensureDialog();
        dialog.show();
        showing = true;
    }

    /**
     * Dismisses only when the dialog exists, has a window, and the progress bar has a window
     * token, that is, the view is attached. showing is cleared either way.
     */
    public void dismiss() {
        if (dialog != null && getWindow() != null
                && progressBar.getWindowToken() != null) {
            dialog.dismiss();
        }
        showing = false;
    }

    /**
     * Like the other setters, this checks progressBar. Before the bar exists, the value is only
     * stored.
     */
    public void setProgress(int value) {
        if (progressBar != null) {
            progressBar.setProgress(value);
            sendProgressUpdate();
        } else {
            progress = value;
        }
    }

    public void setSecondaryProgress(int secondaryProgress) {
        if (progressBar != null) {
            progressBar.setSecondaryProgress(secondaryProgress);
            sendProgressUpdate();
        } else {
            this.secondaryProgress = secondaryProgress;
        }
    }

    public void setMax(int max) {
        if (progressBar != null) {
            progressBar.setMax(max);
            sendProgressUpdate();
        } else {
            maxProgress = max;
        }
    }

    public void incrementProgressBy(int diff) {
        if (progressBar != null) {
            progressBar.incrementProgressBy(diff);
            sendProgressUpdate();
        } else {
            pendingIncrement += diff;
        }
    }

    /**
     * Needs the dialog to exist; dismiss tests dialog before calling this.
     */
    public Window getWindow() {
        return dialog.getWindow();
    }

    public void incrementSecondaryProgressBy(int diff) {
        if (progressBar != null) {
            progressBar.incrementSecondaryProgressBy(diff);
            sendProgressUpdate();
        } else {
            pendingSecondaryIncrement += diff;
        }
    }

    /**
     * Drawables and the indeterminate flag post no update, since they do not change the progress
     * numbers.
     */
    public void setProgressDrawable(Drawable d) {
        if (progressBar != null) {
            progressBar.setProgressDrawable(d);
        } else {
            progressDrawable = d;
        }
    }

    public void setIndeterminateDrawable(Drawable d) {
        if (progressBar != null) {
            progressBar.setIndeterminateDrawable(d);
        } else {
            indeterminateDrawable = d;
        }
    }

    public void setIndeterminate(boolean value) {
        if (progressBar != null) {
            progressBar.setIndeterminate(value);
        } else {
            indeterminate = value;
        }
    }

    /**
     * Once the bar exists, the text goes to the message view in either style.
     */
    public void setMessage(CharSequence message) {
        if (progressBar != null) {
            if (progressStyle == ProgressDialogHelper.STYLE_HORIZONTAL) {
                messageView.setText(message);
            } else {
                messageView.setText(message);
            }
        } else {
            this.message = message;
        }
    }

    /**
     * Changes the layout choice only before the dialog is built; afterwards it only decides
     * whether progress updates are posted.
     */
    public void setProgressStyle(int progressStyle) {
        this.progressStyle = progressStyle;
    }

    /**
     * The empty message makes ProgressHandler recompute the percentage on the handler's thread.
     */
    private void sendProgressUpdate() {
        if (progressStyle == ProgressDialogHelper.STYLE_HORIZONTAL) {
            handler.sendEmptyMessage(0);
        }
    }

}
