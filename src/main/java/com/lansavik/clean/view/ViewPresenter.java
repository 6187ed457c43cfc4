/*
 * Builds a view lazily through createView and shows it as the only child of its container, first
 * removing it from any previous parent.
 */
package com.lansavik.clean.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewPresenter {

    private Context context;
    private View view;
    protected ViewGroup container;

    public ViewPresenter(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public void ensureView() {
        if (view == null) {
            // Once a view exists it is reused; a null result makes showView do nothing, and the
            // next call tries again.
            view = createView(context);
        }
    }

    public void showView() {
        if (view == null) {
            ensureView();
        }
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(view);
            }
            clearContainer();
            container.addView(view);
        }
    }

    protected void clearContainer() {
        container.removeAllViews();
    }

    protected abstract View createView(Context context);
}
