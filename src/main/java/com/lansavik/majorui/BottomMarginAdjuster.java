/*
 * Posted by BottomSlideDialog onto its content view, so it runs later on the UI thread. When it
 * runs, it gives that view a 48 dp bottom margin, converted to pixels, but only if the helper has
 * a slide view whose container fits system windows.
 */
package com.lansavik.majorui;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lansavik.baseui.view.BottomSlideView;
import com.lansavik.general.device.DisplayUtils;

class BottomMarginAdjuster implements Runnable {

    final BottomSlideDialog dialog;

    BottomMarginAdjuster(BottomSlideDialog dialog) {
        this.dialog = dialog;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void run() {
        if (dialog.bottomDialog != null) {
            BottomSlideView view = dialog.bottomDialog.getSlideView();
            if (view != null && view.getContainer().getFitsSystemWindows()) {
                // New FrameLayout params replace whatever params the content view had: full width,
                // height wrapping its content, and no margin except at the bottom.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 0, DisplayUtils.dpToPx(48.0F));
                dialog.contentView.setLayoutParams(lp);
            }
        }
    }

}
