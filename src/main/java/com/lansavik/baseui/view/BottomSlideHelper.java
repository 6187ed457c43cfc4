package com.lansavik.baseui.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows views in a sheet that slides up over the activity's content. One sheet per activity;
 * views shown while it is open are stacked in it.
 */
public class BottomSlideHelper {

    private final Activity activity;
    private BottomSlideView slideView;

    public BottomSlideHelper(Activity activity) {
        this.activity = activity;
    }

    public void showView(View content) {
        if (slideView == null) {
            slideView = new BottomSlideView(activity);
        }
        if (slideView.getParent() == null) {
            ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
            root.addView(slideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        slideView.getContainer().addView(content);
        slideView.setVisibility(View.VISIBLE);
        slideView.slideIn();
    }

    public boolean isShowing() {
        return slideView != null && slideView.getParent() != null
                && slideView.getVisibility() == View.VISIBLE;
    }

    /**
     * Closes the sheet with the views in it.
     */
    public void hide() {
        if (slideView != null) {
            slideView.getContainer().removeAllViews();
            if (slideView.getParent() instanceof ViewGroup) {
                ((ViewGroup) slideView.getParent()).removeView(slideView);
            }
        }
    }

    public void hideAll() {
        hide();
    }

    /**
     * Removes one view; the sheet closes when it was the last.
     */
    public void dismissView(View content) {
        if (slideView == null) {
            return;
        }
        slideView.getContainer().removeView(content);
        if (slideView.getContainer().getChildCount() == 0) {
            hide();
        }
    }

    public BottomSlideView getSlideView() {
        return slideView;
    }
}
