package com.velbenix.recommend.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lansavik.baseui.util.ViewFinder;
import com.velbenix.recommend.RecommendIds;

/**
 * Holds the single image view that both shows the cover and takes clicks.
 */
public class LauncherViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;

    public LauncherViewHolder(View view) {
        super(view);
        // The inflated layout must contain an ImageView with this id, or the cast throws.
        icon = (ImageView) ViewFinder.findView(view, RecommendIds.icon);
    }
}
