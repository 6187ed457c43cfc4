// Stand-in for the antivirus engine SDK's icon-loading placeholders (com.cyroza.engine.common.manager.task.image).
package com.cyroza.engine.common.manager.task.image;

import android.graphics.drawable.Drawable;

public final class LoadingInfo {
    final int iconResource;
    final Drawable iconDrawable;
    final String failLabel;
    final String loadingLabel;

    LoadingInfo(int iconResource, Drawable iconDrawable, String failLabel, String loadingLabel) {
        this.iconResource = iconResource;
        this.iconDrawable = iconDrawable;
        this.failLabel = failLabel;
        this.loadingLabel = loadingLabel;
    }
}
