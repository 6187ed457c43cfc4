/*
 * Holds the icon, title and notify views of one folder row, so recycled rows skip repeated
 * lookups.
 */
package com.lansavik.speedup.game;

import android.widget.ImageView;
import android.widget.TextView;

class FolderAppViewHolder {
    ImageView icon;
    TextView title;
    ImageView notify;
    final FolderAppAdapter adapter;

    FolderAppViewHolder(FolderAppAdapter adapter) {
        this.adapter = adapter;
    }
}
