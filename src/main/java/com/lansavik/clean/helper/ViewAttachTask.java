/*
 * Runnable that waits until its View is attached to a window before calling onViewReady, holding
 * the View only weakly. Each run checks attachment and, if the View is not yet attached, posts
 * itself back onto the View to try again; once the View is collected it stops.
 */
package com.lansavik.clean.helper;

import android.support.v4.view.ViewCompat;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class ViewAttachTask implements Runnable {
    private WeakReference<View> viewRef;

    public ViewAttachTask(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    @Override
    public void run() {
        View view = getView();
        if (view != null) {
            if (ViewCompat.isAttachedToWindow(view)) {
                onViewReady();
            } else {
                view.post(this);
            }
        }
    }

    protected abstract void onViewReady();
}
