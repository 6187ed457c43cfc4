/*
 * Recycler adapter that lists market apps with an icon, an optional cover, a title, a description
 * and an action button. The button's label follows install and download state. The constructor
 * gets an image loader and, if the download module exists, its DownloadStore. The register and
 * unregister methods add and remove a SurpriseDownloadListener on that store, which redraws rows
 * whose download changes. onCreateViewHolder and onBindViewHolder delegate to createItemView and
 * bindItem.
 */
package com.lansavik.clean.module.floatview.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.image.loader.ImageLoader;
import com.squareup.picasso.Picasso;
import com.market.api.model.AppInfo;
import com.lansavik.baseui.adapter.BaseRecyclerAdapter;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.view.TextToast;
import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.module.floatview.DrawableIds;
import com.lansavik.clean.module.floatview.FloatStrings;
import com.lansavik.clean.module.floatview.LayoutIds;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.modules.loading.LoadingHost;

import java.util.List;

import z.hol.net.download.file.DownloadStore;

public class SurpriseToolsAdapter extends BaseRecyclerAdapter<AppViewHolder, AppInfo> {

    private Picasso imageLoader;
    /**
     * Package-visible so SurpriseDownloadListener can look up tasks. It is null when no download
     * module is found, which disables listening and download labels.
     */
    DownloadStore downloadManager;
    private SurpriseDownloadListener downloadListener;

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public SurpriseToolsAdapter(Context context, List<AppInfo> items) {
        super(context, items);
        imageLoader = ImageLoader.with(context);

        // The module is looked up by the name download; a null result leaves downloadManager null.
        LoadingHost loadingHost = (LoadingHost) ModuleOperator.getModule("download", LoadingHost.class);
        // Created even without a store, so registering and unregistering stay null-checked no-ops
        // in that case.
        downloadListener = new SurpriseDownloadListener(this);
        if (null != loadingHost) {
            downloadManager = loadingHost.getDownloadStore();
        }

    }

    /**
     * Match each call with unregisterDownloadListener, because the listener holds a reference to
     * this adapter.
     */
    public void registerDownloadListener() {
        if(null != downloadManager) {
            downloadManager.addListener(downloadListener);
        }
    }

    public void unregisterDownloadListener() {
        if(null != downloadManager) {
            downloadManager.removeListener(downloadListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses type 1, which createItemView maps to the single item layout.
        return 1;
    }

    public AppViewHolder createItemView(ViewGroup parent, int viewType) {
        int id = 0;

        switch (viewType) {
            case 1:
            default:
                id = LayoutIds.item_surprise_tools;
        }

        View view = LayoutInflater.from(context).inflate(id, parent, false);
        return new AppViewHolder(this, view);
    }

    public void bindItem(AppViewHolder holder, int position) {
        final int type = holder.getItemViewType();

        AppInfo item = getItem(position);
        // An empty icon URL is passed as null, so Picasso shows the placeholder; icons are resized
        // to 40 by 40.
        ImageLoader.resize(imageLoader.load(TextUtils.isEmpty(item.getIconUrl()) ? null : item.getIconUrl()), 40, 40)
                .placeholder(DrawableIds.default_app_icon).into(holder.iconView);
        // The cover is loaded only when the holder has a thumbnail view, resized to 320 by 160 and
        // centre-cropped.
        if (holder.thumbnail != null) {
            ImageLoader.resize(imageLoader.load(TextUtils.isEmpty(item.getPromoCover()) ? null : item.getPromoCover()), 320, 160)
                    .placeholder(DrawableIds.default_pic).centerCrop().into(holder.thumbnail);
        }

        holder.titleView.setText(item.getTitle());

        // Type 3 rows show a download count in place of the description.
        if (type != 3) {
            holder.descView.setText(item.getDescription());
        } else {
            holder.descView.setText(context.getString(FloatStrings.download_count, String.valueOf(item.getDownTimes())));
        }

        // A non-zero compare result labels the button Open without asking the download store.
        int compare = PackageUtils.compareVersion(context, item.getPackageName(), 0, false);
        if (compare != 0) {
            holder.actionButton.setText(FloatStrings.download_action_open);
        } else if(null != downloadManager) {
            // Otherwise the label follows the store's task state for this app id and type. A state
            // not listed leaves the text unchanged.
            switch (downloadManager.getTaskState(item.getAppId(), item.getType())) {
                case -1:
                    holder.actionButton.setText(FloatStrings.download_action_download);
                    break;
                case 2:
                    holder.actionButton.setText(FloatStrings.download_action_continue);
                    break;
                case 0:
                case 1:
                case 4:
                    holder.actionButton.setText(FloatStrings.download_action_cancel);
                    break;
                case 3:
                    // For state 3 the package is compared again: 0 gives Install, and any other
                    // value gives Open.
                    int state = PackageUtils.compareVersion(context, item.getPackageName(), 0, false);
                    if (state == 0) {
                        holder.actionButton.setText(FloatStrings.download_action_install);
                    } else {
                        holder.actionButton.setText(FloatStrings.download_action_open);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Depends only on the global AppSettings index being 0, not on this adapter's items.
     */
    final boolean isEmptyState() {
        return AppSettings.getInstance().getIndex() == 0;
    }

    /**
     * Shows a short text toast; without a context it does nothing.
     */
    public void showToast(String msg) {
        if (context != null) {
            TextToast.buildToast(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
