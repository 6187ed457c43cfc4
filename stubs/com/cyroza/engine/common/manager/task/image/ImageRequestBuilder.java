// Stand-in for the antivirus engine SDK's ImageRequest builder (com.cyroza.engine.common.manager.task.image).
package com.cyroza.engine.common.manager.task.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageRequestBuilder {
    private ImageView iconView;
    private View container;
    private TextView nameView;

    public ImageRequestBuilder setIconView(ImageView iconView) {
        this.iconView = iconView;
        return this;
    }

    public ImageRequestBuilder setContainer(View container) {
        this.container = container;
        return this;
    }

    public ImageRequestBuilder setNameView(TextView nameView) {
        this.nameView = nameView;
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(iconView, container, nameView);
    }
}
