/*
 * Feeds a RecyclerView from a list of AppItem rows, inflating one launcher layout per row and
 * loading images through a Picasso instance built from the constructor's context. One
 * PositionClickListener goes on each row's image view. Binding tags that view with its row
 * position so the shared listener can tell rows apart. The list may start out null and changes
 * only through addItems, which either appends in place or adopts the given list.
 */
package com.velbenix.recommend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.market.api.model.AppInfo;
import com.lansavik.baseui.adapter.PositionClickListener;
import com.velbenix.download.R;
import com.velbenix.recommend.RecommendLayouts;
import com.velbenix.recommend.model.AppItem;

import java.util.List;

/**
 * Grid of launcher items that shows a cover image per entry, or the placeholder and the app's
 * name where the entry has no cover.
 */
public class LauncherAdapter extends RecyclerView.Adapter<LauncherViewHolder> {

    /**
     * Attached to holders only when they are created, so a listener set after the first rows are
     * inflated reaches only holders made later. It may stay null.
     */
    private PositionClickListener clickListener = null;
    protected Context context;
    /**
     * Kept by reference, not copied, so addItems appends into the list the caller passed in; a
     * null list shows zero rows.
     */
    private List<AppItem> items;
    private Picasso imageLoader;

    public LauncherAdapter(Context context, List<AppItem> items) {
        this.context = context;
        this.items = items;
        this.imageLoader = Picasso.with(context);
    }

    /**
     * Appending 4 items to 6 existing ones adds them to the same list and notifies an insert of 4
     * rows starting at position 6, so existing rows are not rebound. With no list yet, the
     * argument itself becomes the list and every row is redrawn. A null argument throws in the
     * first case.
     */
    public void addItems(List<AppItem> items) {
        if (this.items != null) {
            int lastCount = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(lastCount, items.size());
        } else {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setClickListener(PositionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public LauncherViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(LauncherViewHolder viewHolder, int i) {
        bindItemHolder(viewHolder, i);
    }

    public LauncherViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(RecommendLayouts.rec_item_launcher, viewGroup, false);
        LauncherViewHolder vh = new LauncherViewHolder(v);
        vh.icon.setOnClickListener(clickListener);
        return vh;
    }

    /**
     * A row whose item or app info is null returns before tagging, so the recycled view keeps its
     * earlier position tag, image and name.
     */
    public void bindItemHolder(LauncherViewHolder viewHolder, int position) {
        AppItem appItem = getItem(position);
        if (appItem == null || appItem.getAppInfo() == null) {
            return;
        }
        AppInfo appInfo = appItem.getAppInfo();

        PositionClickListener.setPosition(viewHolder.icon, position);

        // With a cover, the name is cleared so only the image carries the entry. Without one, the
        // placeholder drawable becomes the image and the app name is filled in.
        if (!TextUtils.isEmpty(appInfo.getPromoCover())) {
            imageLoader.load(appInfo.getPromoCover())
                    .placeholder(R.drawable.pic_default_photo)
                    .into(viewHolder.icon);
            viewHolder.name.setText(null);
        } else {
            imageLoader.load(R.drawable.pic_default_photo)
                    .into(viewHolder.icon);
            viewHolder.name.setText(appInfo.getAppName());
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Throws when the list is null or the position is out of range; getItemCount guards only the
     * null case.
     */
    public AppItem getItem(int position) {
        return items.get(position);
    }
}
