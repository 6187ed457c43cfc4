// Stand-in for the antivirus engine SDK's LoadingInfo builder (com.cyroza.engine.common.manager.task.image).
package com.cyroza.engine.common.manager.task.image;

import android.graphics.drawable.Drawable;

public final class LoadingInfoBuilder {
    private int iconResource;
    private Drawable iconDrawable;
    private String failLabel;
    private String loadingLabel;

    public LoadingInfoBuilder setIconResource(int iconResource) {
        this.iconResource = iconResource;
        return this;
    }

    public LoadingInfoBuilder setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        return this;
    }

    public LoadingInfoBuilder setFailLabel(String failLabel) {
        this.failLabel = failLabel;
        return this;
    }

    public LoadingInfoBuilder setLoadingLabel(String loadingLabel) {
        this.loadingLabel = loadingLabel;
        return this;
    }

    public LoadingInfo build() {
        return new LoadingInfo(iconResource, iconDrawable, failLabel, loadingLabel);
    }
}
