/*
 * Holds the five views of one tool row, looked up once per inflated layout so that ToolAdapter's
 * binds do not search the view tree again.
 */
package com.velbenix.recommend.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.velbenix.recommend.RecommendIds;

public class ToolViewHolder extends RecyclerView.ViewHolder {

    ImageView banner;
    ImageView icon;
    TextView title;
    TextView description;
    /**
     * Gets the adapter's click listener when the holder is created and a position tag at each
     * bind; the banner shows the promo cover and the icon shows the icon URL.
     */
    Button actionButton;

    public ToolViewHolder(View view) {
        super(view);
        banner = (ImageView) ViewFinder.findView(view, RecommendIds.banner);
        icon = (ImageView) ViewFinder.findView(view, RecommendIds.icon);
        title = (TextView) ViewFinder.findView(view, RecommendIds.title);
        description = (TextView) ViewFinder.findView(view, RecommendIds.desc);
        actionButton = (Button) ViewFinder.findView(view, RecommendIds.action);
    }
}
