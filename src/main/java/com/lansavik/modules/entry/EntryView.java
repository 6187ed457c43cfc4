package com.lansavik.modules.entry;

import android.view.View;

/**
 * One ad view made by EntryProvider.
 */
public abstract class EntryView {

    public abstract void show();

    /**
     * Shows the ad in the given panel.
     */
    public abstract void bind(View panel);

    public abstract void hide();
}
