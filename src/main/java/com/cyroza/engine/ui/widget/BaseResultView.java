/*
 * Base for result rows that inflate their own layout. A subclass constructor, as ScanResultItem's
 * does, calls setLayoutAndInit with a layout id. That inflates the layout into this FrameLayout,
 * loads five shared colors from resources, and then calls the subclass's bindViews. Child views
 * that subclasses register send their clicks to this view's onClick, and setScanResultListener
 * supplies the listener those handlers call.
 */
package com.cyroza.engine.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.scan.listener.InstallScanListener;

public abstract class BaseResultView extends FrameLayout implements View.OnClickListener {
    protected Context context;
    protected InstallScanListener listener;
    protected int systemAppColor;
    protected int resultTitleRiskyColor;
    protected int resultTitleBlackColor;
    protected int riskyColor;
    protected int blackColor;

    public BaseResultView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Views missing from a layout come back null from findViewById. This helper skips them instead
     * of failing, and setOnClickListener below does the same.
     */
    protected static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Called once from setLayoutAndInit, after the colors are loaded, so implementations can use
     * the color fields while binding.
     */
    protected abstract void bindViews(View rootview);

    /**
     * Because a parent is passed, inflate attaches the layout to this view and returns this view,
     * so bindViews searches the whole inflated tree. The colors are read before bindViews runs so
     * that any binding code sees them set.
     */
    protected final void setLayoutAndInit(int resId) {
        Resources resources;
        View inflate = LayoutInflater.from(this.context).inflate(resId, this);
        resources = this.context.getResources();
        this.riskyColor = resources.getColor(R.color.avl_risky_color);
        this.blackColor = resources.getColor(R.color.avl_black_color);
        this.systemAppColor = resources.getColor(R.color.avl_system_app_color);
        this.resultTitleRiskyColor = resources.getColor(R.color.avl_result_title_risky_color);
        this.resultTitleBlackColor = resources.getColor(R.color.avl_result_title_black_color);
        bindViews(inflate);
    }

    protected void setOnClickListener(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    public void setScanResultListener(InstallScanListener installScanListener) {
        this.listener = installScanListener;
    }
}
