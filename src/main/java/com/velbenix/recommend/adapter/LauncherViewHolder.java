package com.velbenix.recommend.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.velbenix.recommend.RecommendIds;

/**
 * Holds the image view that both shows the cover and takes clicks, and the name shown without a
 * cover.
 */
public class LauncherViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;
    TextView name;

    public LauncherViewHolder(View view) {
        super(view);
        // The inflated layout must contain an ImageView with this id, or the cast throws.
        icon = (ImageView) ViewFinder.findView(view, RecommendIds.icon);
        name = (TextView) ViewFinder.findView(view, RecommendIds.title);
    }
}
