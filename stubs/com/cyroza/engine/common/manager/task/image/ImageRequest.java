// Stand-in for the antivirus engine SDK's row-icon request (com.cyroza.engine.common.manager.task.image).
package com.cyroza.engine.common.manager.task.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageRequest {
    final ImageView iconView;
    final View container;
    final TextView nameView;

    ImageRequest(ImageView iconView, View container, TextView nameView) {
        this.iconView = iconView;
        this.container = container;
        this.nameView = nameView;
    }
}
