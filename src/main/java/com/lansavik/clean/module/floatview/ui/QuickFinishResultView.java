/*
 * Presents a result panel with a title line and a hint line, inflated from a layout for the given
 * container. createView inflates the layout and looks up the two text views, and showText fills
 * them.
 */
package com.lansavik.clean.module.floatview.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.module.floatview.LayoutIds;
import com.lansavik.clean.module.floatview.ViewIds;
import com.lansavik.clean.view.ViewPresenter;

public class QuickFinishResultView extends ViewPresenter {

    private TextView titleView;
    private TextView hintView;

    public QuickFinishResultView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected View createView(Context context) {
        // Passing false to inflate uses the container only for layout params; the inflated view is
        // returned unattached.
        View contentView = LayoutInflater.from(context).inflate(LayoutIds.inc_quick_finish_result, container, false);

        titleView = (TextView) ViewFinder.findView(contentView, ViewIds.result_title);
        hintView = (TextView) ViewFinder.findView(contentView, ViewIds.result_hint);

        return contentView;
    }

    /**
     * Requires createView to have run first, because the two text views are only assigned there.
     */
    public void showText(CharSequence title, CharSequence hint) {
        titleView.setText(title);
        hintView.setText(hint);
    }

}
