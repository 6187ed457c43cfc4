/*
 * Holds the name, icon and remove-button views of one ignored-app row, with its adapter.
 */
package com.cyroza.engine.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one ignored-app row.
 */
final class IgnoreHolder extends ViewHolder {
    final IgnoreListAdapter adapter;
    TextView nameView;
    ImageView removeButton;
    ImageView iconView;

    IgnoreHolder(IgnoreListAdapter adapter) {
        this.adapter = adapter;
    }
}
