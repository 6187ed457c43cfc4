package com.lansavik.clean.recyclerlayout;

import android.view.View;

/**
 * A child view being placed by a LayoutHelper.
 */
public class Encoding {

    public final View view;

    public Encoding(View view) {
        this.view = view;
    }
}
