/*
 * Shows a panel over the activity's content view. The constructor inflates the panel once and
 * passes it to onPanelCreated for subclasses to fill. show and hide add it to or remove it from
 * the content container, and the shown flag stops a second add or remove.
 */
package com.lansavik.clean.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.clean.model.LayoutIds;

public class BottomToast {

    private Activity activity;
    private boolean shown;
    private View panel;
    private ViewGroup container;

    public BottomToast(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        container = (ViewGroup)this.activity.findViewById(android.R.id.content);
        // Inflated against the container only to get matching layout params; it is not attached
        // until show.
        panel = inflater.inflate(LayoutIds.layout_bottom_toast_panal, container, false);
        onPanelCreated(this.activity, (ViewGroup)panel);
    }

    protected void onPanelCreated(Activity activity, ViewGroup panel) {

    }

    public void show() {
        if (panel != null) {
            addPanel();
        }
    }

    protected void addPanel() {
        if (!isShowing() && container != null) {
            container.addView(panel);
            shown = true;
        }
    }

    public void hide() {
        if (panel != null) {
            removePanel();
        }
    }

    protected void removePanel() {
        if (isShowing() && container != null) {
            container.removeView(panel);
            shown = false;
        }
    }

    public boolean isShowing() {
        // Tracks this class's own bookkeeping, not whether the panel still has a parent.
        return panel != null && shown;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public View getPanel() {
        return panel;
    }
}
