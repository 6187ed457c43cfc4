/*
 * Backs the recommended-tools RecyclerView: position 0 uses a type 1 layout, position 1 a type 2
 * layout and every later position a type 3 grid layout. Binding loads icons and covers through
 * Picasso and sets the title and text. It labels the action button from the install state and from
 * the task state in the DownloadStore of the "download" module. Between register and unregister, a
 * DownloadStateListener redraws single rows on task events. DownloadClickListener handles clicks
 * per row, using downloadManager, context and the helpers here.
 */
package com.mirilio.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.market.api.model.AppInfo;
import com.image.loader.ImageLoader;
import com.squareup.picasso.Picasso;
import com.lansavik.baseui.adapter.BaseRecyclerAdapter;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.view.TextToast;
import com.lansavik.clean.helper.AppSettings;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.modules.loading.LoadingHost;
import com.lansavik.mirilio.R;
import z.hol.net.download.file.DownloadStore;
import z.hol.net.download.DownloadTask;

import java.util.List;

/**
 * 推荐工具列表的适配器
 *
 */
public class MoreToolsAdapter extends BaseRecyclerAdapter<MoreToolHolder, AppInfo> {
    private Picasso imageManager;

    /**
     * Null when the download module is absent; then no listener is added, and the button label is
     * set only for installed apps.
     */
    DownloadStore downloadManager;
    private DownloadStateListener downloadListener;

    @Override
    public void onBindViewHolder(MoreToolHolder holder, int i) {
        bindHolder(holder, i);
    }

    @Override
    public MoreToolHolder onCreateViewHolder(ViewGroup group, int i) {
        return createHolder(group, i);
    }

    public MoreToolsAdapter(Context ctx, List<AppInfo> appInfos) {
        super(ctx, appInfos);

        imageManager = ImageLoader.with(ctx);

        LoadingHost host =
                (LoadingHost) ModuleOperator.getModule("download", LoadingHost.class);
        downloadListener = new DownloadStateListener(this);

        // Without a LoadingHost the store stays null, and every download step here that checks for
        // it is skipped.
        if (host != null) {
            this.downloadManager = host.getDownloadStore();
        }
    }

    /**
     * Rows are redrawn on task events only after this call; unregister removes the same listener
     * from the store again.
     */
    public void register() {
        if (downloadManager != null)
            downloadManager.addListener(downloadListener);
    }

    public void unregister() {
        if (downloadManager != null)
            downloadManager.removeListener(downloadListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Types 1 and 2 match the two positions that FirstRowSpanLookup gives span 3 and that
        // GridSpacingDecoration skips by subtracting 2.
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        } else {
            return 3;
        }
    }

    public MoreToolHolder createHolder(ViewGroup parent, int viewType) {
        final int layout;

        switch (viewType) {
            case 1:
                layout = R.layout.item_more_tools_t1;
                break;
            case 2:
                layout = R.layout.item_more_tools_t2;
                break;
            // Any type other than 1 or 2 uses the grid layout, which matches type 3 from
            // getItemViewType.
            default:
                layout = R.layout.item_more_tools_t3;
                break;
        }

        final View root = inflater.inflate(layout, parent, false);
        return new MoreToolHolder(this, root);
    }

    public void bindHolder(MoreToolHolder holder, int position) {
        final int viewType = holder.getItemViewType();

        AppInfo appInfo = getItem(position);
        // An empty URL is passed as null, because Picasso rejects an empty path but treats null as
        // no image and shows the placeholder.
        ImageLoader.resize(imageManager.load(TextUtils.isEmpty(appInfo.getIconUrl()) ? null : appInfo.getIconUrl()), 40, 40)
                .placeholder(R.drawable.default_app_icon)
                .into(holder.icon);

        // Only layouts with a cover view load the promo image, resized to 320 by 160 and
        // center-cropped.
        if (holder.coverImage != null) {
            ImageLoader.resize(imageManager.load(TextUtils.isEmpty(appInfo.getPromoCover()) ? null : appInfo.getPromoCover()), 320, 160)
                    .placeholder(R.drawable.default_pic)
                    .centerCrop()
                    .into(holder.coverImage);
        }

        holder.titleView.setText(appInfo.getName());

        // Grid rows show the download count in place of the description.
        if (viewType != 3) {
            holder.descView.setText(appInfo.getDescription());
        } else {
            holder.descView.setText(context.getString(R.string.download_count,
                    String.valueOf(appInfo.getDownTimes())));
        }

        // 修改动作按钮文本
        if (PackageUtils.compareVersion(context, appInfo.getPackageName(), 0, false) != 0) { // 应用已经安装，打开
            holder.actionButton.setText(R.string.download_action_open);
        } else if (downloadManager != null) {
            // Tasks are keyed by the getId and getSourceType pair, the same pair
            // DownloadClickListener passes to findTask. State -1 gives "download", states 0, 1 and
            // 4 give "cancel", 2 gives "continue" and 3 gives "install". Any other state leaves
            // the previous label.
            switch (downloadManager.getTaskState(
                    appInfo.getId(), appInfo.getSourceType())) {
                case DownloadTask.STATE_FAILED: {
                    holder.actionButton.setText(R.string.download_action_download);
                }
                break;

                case DownloadTask.STATE_PREPARE:
                case DownloadTask.STATE_DOWNLOADING:
                case DownloadTask.STATE_WAITING: {
                    holder.actionButton.setText(R.string.download_action_cancel);
                }
                break;

                case DownloadTask.STATE_PAUSED: {
                    holder.actionButton.setText(R.string.download_action_continue);
                }
                break;

                case DownloadTask.STATE_COMPLETED: {
                    // A completed task is labelled install only while compareVersion still returns
                    // 0, the same not-installed test used above; otherwise it is labelled open.
                    if (PackageUtils.compareVersion(context, appInfo.getPackageName(), 0, false) == 0) {
                        holder.actionButton.setText(R.string.download_action_install);
                    } else {
                        holder.actionButton.setText(R.string.download_action_open);
                    }
                }
                break;

                default: {
                    // 其他的不处理
                }
                break;

            }
        }
    }

    /**
     * 为 true 时不在应用内下载，改为打开应用市场
     */
    final boolean isDownloadPaused() {
        // Read again on every click, so a change to the setting applies without rebuilding the
        // adapter.
        return AppSettings.getInstance().getIndex() == 0;
    }

    public void showToast(String msg) {
        // Nothing is shown when context is null.
        if (context != null)
            TextToast.buildToast(context, msg, 0).show();
    }
}
