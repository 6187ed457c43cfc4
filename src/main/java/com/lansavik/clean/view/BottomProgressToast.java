/*
 * Bottom panel toast whose content is a progress bar and a message line. The base constructor
 * inflates the panel and calls onPanelCreated here to fill it. showProgress and hideProgress then
 * switch the bar along with attaching or removing the panel.
 */
package com.lansavik.clean.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.clean.model.LayoutIds;

public class BottomProgressToast extends BottomToast {

    /**
     * These fields are assigned in onPanelCreated while the base constructor runs, so they must
     * keep no initializers; an initializer would run afterwards and reset them to null.
     */
    private View inflatedPanel;
    private ProgressBar progressBar;
    private TextView messageView;

    public BottomProgressToast(Activity activity) {
        super(activity);
    }

    @Override
    protected void onPanelCreated(Activity activity, ViewGroup panel) {
        // With attachToRoot true, inflate returns the panel itself, so the lookups below search
        // the whole panel; the layout must use the ids progress and text1.
        inflatedPanel = LayoutInflater.from(activity).inflate(LayoutIds.layout_bottom_progress_toast,
                panel, true);
        progressBar = (ProgressBar)inflatedPanel.findViewById(android.R.id.progress);
        messageView = (TextView)inflatedPanel.findViewById(android.R.id.text1);
    }

    public void setMessage(CharSequence text) {
        messageView.setText(text);
    }

    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        show();
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        hide();
    }

    public void setMessageResId(int resId) {
        messageView.setText(resId);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
