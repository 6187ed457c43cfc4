/*
 * Builds a deep-clean card around a shared layout holding a title, progress bar, size text, action
 * button, result text and action panel, with a middle content view that each subclass supplies.
 * createCardView looks all of these views up, so the setters only work after it has run. Taps on
 * the action button come back to the subclass's onClick, which this abstract class leaves
 * unimplemented.
 */
package com.lansavik.clean.garbage.deep;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.garbage.adapter.AbstractCard;
import com.lansavik.clean.module.garbage.R;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.ViewIds;

public abstract class AbsDeepCleanItemHolder extends AbstractCard implements View.OnClickListener {

    protected TextView titleView;
    protected ProgressBar progressBar;
    protected TextView sizeView;
    protected Button actionButton;
    protected TextView resultView;

    private View actionPanel;

    public AbsDeepCleanItemHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createCardView(RecyclerView parent, LayoutInflater inflater) {
        LinearLayout layout = (LinearLayout) inflater.inflate(LayoutIds.inc_abs_item_clean_deep, parent, false);
        titleView = (TextView) ViewFinder.findView(layout, ViewIds.title);
        progressBar = (ProgressBar) ViewFinder.findView(layout, ViewIds.progress);
        sizeView = (TextView) ViewFinder.findView(layout, ViewIds.size);
        actionButton = (Button) ViewFinder.findView(layout, ViewIds.action);
        resultView = (TextView) ViewFinder.findView(layout, ViewIds.result_well);
        // The result text starts hidden, and nothing in this class shows it again.
        resultView.setVisibility(View.GONE);
        actionPanel = ViewFinder.findView(layout, ViewIds.action_panel);

        actionButton.setOnClickListener(this);

        // The returned view is attached below with addView, so createContentView must hand back a
        // view that has no parent yet.
        View contentView = createContentView(layout, inflater);
        int pad = contentView.getResources().getDimensionPixelOffset(R.dimen.view_padding);
        // Only the left and right padding are replaced: for a view_padding of 16px the content
        // gets 16px on both sides and keeps its own top and bottom padding.
        contentView.setPadding(pad, contentView.getPaddingTop(), pad, contentView.getPaddingBottom());
        // Index 2 places the content after the layout's first two children rather than at the end.
        layout.addView(contentView, 2);
        return layout;
    }

    protected abstract View createContentView(ViewGroup parent, LayoutInflater inflater);

    /** Nothing left to show: the card takes itself off the page. */
    public void showEmptyState() {
        scheduleNotify();
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public void setSize(CharSequence text) {
        sizeView.setText(text);
    }

    public void setActionText(CharSequence text) {
        actionButton.setText(text);
    }

    /**
     * 设置底部操作面板的状态
     * 
     * @param visible true:显示，否则隐藏
     */
    public void setPanelVisible(boolean visible) {
        // GONE also frees the panel's space in the card, unlike INVISIBLE.
        actionPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
