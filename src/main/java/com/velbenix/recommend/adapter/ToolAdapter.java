/*
 * Feeds a RecyclerView of tool rows, each with a title, description, icon, banner and action
 * button, and ties those rows to the shared download store. Once registered, the adapter's
 * observer turns every download event into a full redraw. Each bind also refreshes the stored
 * progress for that row's unfinished download. The owner must pair registerObserver with
 * unregisterObserver, because the store keeps the observer, and through it this adapter, until it
 * is removed.
 */
package com.velbenix.recommend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.market.api.model.AppInfo;
import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.general.device.DisplayUtils;
import com.lansavik.modules.recommend.RecommendMarker;
import com.squareup.picasso.Picasso;
import com.velbenix.download.R;
import com.velbenix.recommend.RecommendLayouts;
import com.velbenix.recommend.model.AppItem;
import z.hol.net.download.file.DownloadStore;
import z.hol.download.core.DownloadObserver;
import z.hol.net.download.task.DownloadTaskDetail;
import z.hol.net.download.DownloadTask;

import java.util.List;

public class ToolAdapter extends RecyclerView.Adapter<ToolViewHolder> {

    /**
     * Set on action buttons only when holders are created, so it must be assigned before the list
     * first lays out.
     */
    private PositionClickListener clickListener = null;
    /**
     * Created along with the adapter and never replaced, so removeObserver receives the same
     * instance that addObserver did.
     */
    private DownloadObserver observer = new ToolDataObserver(this);
    protected Context context;
    private List<AppItem> items;
    private Picasso imageLoader;
    /**
     * Package-visible so that ToolDataObserver can look up task details by id.
     */
    DownloadStore downloadManager;

    public ToolAdapter(Context context, List<AppItem> items) {
        this.context = context;
        this.items = items;
        this.imageLoader = Picasso.with(context);
        this.downloadManager = DownloadStore.getInstance(context);
    }

    public void registerObserver() {
        downloadManager.addObserver(observer);
    }

    public void unregisterObserver() {
        downloadManager.removeObserver(observer);
    }

    /**
     * Replaces the list by reference and redraws every row; passing null shows an empty list.
     */
    public void setItems(List<AppItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setClickListener(PositionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(ToolViewHolder viewHolder, int i) {
        bindItemHolder(viewHolder, i);
    }

    public ToolViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(RecommendLayouts.rec_item_tool, viewGroup, false);
        ToolViewHolder vh = new ToolViewHolder(v);
        vh.actionButton.setOnClickListener(clickListener);
        return vh;
    }

    public void bindItemHolder(ToolViewHolder viewHolder, int position) {
        // Only the last position gets the extra 8 dp bottom margin, converted to pixels for the
        // device density; a recycled holder bound to any other position gets none.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        params.bottomMargin = position == getItemCount() - 1 ? DisplayUtils.dpToPx(8.0F) : 0;
        viewHolder.itemView.setLayoutParams(params);

        AppItem appItem = items.get(position);
        AppInfo appInfo = appItem.getAppInfo();
        // Items without app info leave the recycled holder's previous contents in place.
        if (appInfo == null) {
            return;
        }
        // Tags the button with this position, which the shared click listener later reports as the
        // clicked row.
        PositionClickListener.setPosition(viewHolder.actionButton, position);

        viewHolder.title.setText(appItem.getTitle());
        viewHolder.description.setText(appInfo.getDescription());

        // The icon loads getIconUrl() with an app placeholder. The banner loads getPromoCover()
        // with no placeholder.
        String iconUrl = appInfo.getIconUrl();
        // An empty string is mapped to null because Picasso rejects an empty path with an
        // exception. Null instead cancels any earlier request on the view, and the placeholder is
        // shown if one is set.
        imageLoader.load(TextUtils.isEmpty(iconUrl) ? null : iconUrl)
                .placeholder(R.drawable.pic_default_app)
                .into(viewHolder.icon);

        String promoCover = appInfo.getPromoCover();
        imageLoader.load(TextUtils.isEmpty(promoCover) ? null : promoCover)
                .into(viewHolder.banner);

        bindDownloadState(viewHolder, appItem);
    }

    /**
     * 绑定下载状态
     */
    private void bindDownloadState(ToolViewHolder viewHolder, RecommendMarker marker) {
        // Markers that are not AppItem instances, and null, are skipped.
        if (AppItem.class.isInstance(marker)) {
            AppInfo appInfo = ((AppItem) marker).getAppInfo();

            DownloadTaskDetail detail = (DownloadTaskDetail) downloadManager.getDetail(appInfo.getId(), appInfo.getSourceType());
            if (detail != null) {

                int status = downloadManager.getState(detail.getTaskId());
                // Only tasks that are not in the completed state update progress. A completed
                // task, or a row with no task at all, leaves the store untouched.
                if (status != DownloadTask.STATE_COMPLETED) {
                    long downloadedSize = detail.getDownloadedSize();
                    // A negative size, for example -1, is stored as 0.
                    if (downloadedSize < 0) {
                        downloadedSize = 0;
                    }

                    DownloadStore.updateProgress(detail.getFilePath(), downloadedSize);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Takes the item at position out of the list and redraws; null for an out-of-range position.
     */
    public RecommendMarker removeItemAt(int position) {
        // For example, with 3 items, positions 0 to 2 are removed and notified, while -1 or 3
        // return null and leave the list unchanged.
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        RecommendMarker removed = items.remove(position);
        notifyItemRemoved(position);
        return removed;
    }

    /**
     * Unlike removeItemAt, this throws for a null list or a position out of range.
     */
    public RecommendMarker getItem(int position) {
        return items.get(position);
    }
}
