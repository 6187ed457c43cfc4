/*
 * Backs a list of app download tasks, where each row shows a title, an icon, a state line,
 * progress and percent, plus an action and a delete button. getView builds or reuses a row, and
 * bindView fills the title and icon. bindStateView reads each task's live state from the
 * DownloadStore to set the texts and progress. Button clicks come back through
 * AppActionClickListener and AppDeleteClickListener to performAction and showDeleteDialog. After
 * register, AppRefreshListener redraws the list on store callbacks; unregister undoes both
 * subscriptions that register made.
 */
package com.velbenix.download.task;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lansavik.baseui.adapter.PositionClickListener;
import com.squareup.picasso.Picasso;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.DialogUtils;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.modules.loading.DownloadListChangedEvent;
import com.velbenix.download.DownloadDimens;
import com.velbenix.download.R;
import z.hol.net.download.file.DownloadStore;
import z.hol.model.TaskInfo;
import z.hol.net.download.DownloadTaskListener;
import z.hol.net.download.task.DownloadTaskDetail;
import z.hol.net.download.DownloadTask;

import java.util.List;

public class AppDownloadAdapter extends SimpleListAdapter<DownloadTaskDetail> {
    private Picasso imageLoader;
    /**
     * Package-private so the click and dialog listeners in this package can pause, resume and
     * delete tasks through it.
     */
    DownloadStore downloadManager;

    /**
     * One instance of each listener is shared by every row; which row was tapped comes from the
     * position set on the button in getView.
     */
    private PositionClickListener actionClickListener = new AppActionClickListener(this);
    private PositionClickListener deleteClickListener = new AppDeleteClickListener(this);
    private DownloadTaskListener refreshListener = new AppRefreshListener(this);


    public AppDownloadAdapter(Context context, List<DownloadTaskDetail> list) {
        super(context, list);
        imageLoader = Picasso.with(context);
        downloadManager = DownloadStore.getInstance(context);
    }

    /**
     * Subscribes the refresh listener to the store, so task callbacks redraw the list, and
     * registers this adapter on the bus from BusHolder.
     */
    public void register() {
        downloadManager.registerListener(refreshListener);
        BusHolder.getBus().register(this);
    }

    public void unregister() {
        downloadManager.unregisterListener(refreshListener);
        BusHolder.getBus().unregister(this);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder viewHolder;
        // Only a freshly created row inflates the layout, finds its child views and attaches
        // listeners; a recycled row gets its holder back from the tag.
        if (convertView == null) {
            viewHolder = new AppViewHolder(this);
            convertView = inflater.inflate(R.layout.dw__item_download, null);
            viewHolder.onViewClicked(convertView);
            viewHolder.deleteButton.setOnClickListener(deleteClickListener);
            viewHolder.actionButton.setOnClickListener(actionClickListener);
            // Focusable buttons inside a ListView row keep the row itself from receiving item
            // clicks, so focus is switched off on both.
            viewHolder.deleteButton.setFocusable(false);
            viewHolder.deleteButton.setFocusableInTouchMode(false);
            viewHolder.actionButton.setFocusable(false);
            viewHolder.actionButton.setFocusableInTouchMode(false);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AppViewHolder) convertView.getTag();
        }
        // Positions are set on every bind, not only at inflation, because a recycled row now shows
        // a different position than the one it was built for.
        PositionClickListener.setPosition(viewHolder.actionButton, position);
        PositionClickListener.setPosition(viewHolder.deleteButton, position);
        DownloadTaskDetail taskDetail = items.get(position);
        bindView(taskDetail, viewHolder);
        return convertView;
    }

    private void bindView(DownloadTaskDetail item, AppViewHolder viewHolder) {
        // A null entry skips all binding for that row.
        if (item != null) {
            TaskInfo taskInfo = item.getTaskInfo();
            String title = taskInfo.getTitle();
            viewHolder.title.setText(title);
            bindStateView(item, viewHolder);

            // The placeholder is pic_default_app unless the type is 1034, which uses
            // dw__pic_default_theme; it shows while the icon loads and when there is no URL.
            int imageResId = R.drawable.pic_default_app;
            if (taskInfo.getType() == 1034) {
                imageResId = R.drawable.dw__pic_default_theme;
            }

            String iconUrl = taskInfo.getIconUrl();

            // A null or blank icon URL skips the image load and shows the placeholder.
            if (iconUrl != null && iconUrl.trim().length() > 0) {
                imageLoader.load(iconUrl).resizeDimen(DownloadDimens.image_icon_size,
                        DownloadDimens.image_icon_size).placeholder(imageResId).into(viewHolder.icon);
            } else {
                // A recycled ImageView may still have a pending load from the row it showed
                // before, which would otherwise finish later and cover the placeholder.
                imageLoader.cancelRequest(viewHolder.icon);
                viewHolder.icon.setImageResource(imageResId);
            }
        }
    }

    private void bindStateView(DownloadTaskDetail item, AppViewHolder viewHolder) {
        long current = item.getDownloadSize();
        long total = item.getTotalSize();
        long taskId = item.getTaskId();
        // State comes from the store by task id, while the sizes and percent come from the item
        // object passed in.
        int state = downloadManager.getTaskState(taskId);
        int percent = item.getPercent();
        switch (state) {
            case DownloadTask.STATE_FAILED:
                viewHolder.state.setText(R.string.download_state_completed);
                viewHolder.actionButton.setText(R.string.download_action_download);
                break;
            case DownloadTask.STATE_PREPARE:
                viewHolder.state.setText(R.string.download_state_prepare);
                viewHolder.actionButton.setText(R.string.download_action_pause);
                break;
            case DownloadTask.STATE_WAITING:
                viewHolder.state.setText(R.string.download_state_wait);
                viewHolder.actionButton.setText(R.string.download_action_pause);
                break;
            case DownloadTask.STATE_DOWNLOADING:
                // While the state is 1, the state text shows downloadSize/totalSize, each
                // formatted by FileSizeFormatter.
                String totalSize = FileSizeFormatter.formatFileSize(total, true, null);
                String currentSize = FileSizeFormatter.formatFileSize(current, true, null);

                viewHolder.state.setText(currentSize + "/" + totalSize);
                viewHolder.actionButton.setText(R.string.download_action_pause);
                break;
            case DownloadTask.STATE_COMPLETED:
                viewHolder.state.setText(R.string.download_state_completed);
                // The installed check uses the task fetched again from the store by id, not the
                // row item. A matching install switches the button to open; otherwise it reads
                // install.
                if (!isItemInstalled((DownloadTaskDetail) downloadManager.getTask(taskId))) {
                    viewHolder.actionButton.setText(R.string.download_action_install);
                } else {
                    viewHolder.actionButton.setText(R.string.download_action_open);
                }
                break;
            case DownloadTask.STATE_PAUSED:
                viewHolder.state.setText(R.string.download_state_paused);
                viewHolder.actionButton.setText(R.string.download_action_continue);
                break;
            default:
                break;
        }
        // Progress is set in every state. Once the task is completed the bar becomes INVISIBLE,
        // which keeps its space so the row layout does not shift.
        viewHolder.progress.setProgress(percent);
        if (state == DownloadTask.STATE_COMPLETED) {
            viewHolder.progress.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.progress.setVisibility(View.VISIBLE);
        }

        // The percent text appears only while downloading; for example, a percent of 42 shows
        // "42%", and every other state removes the view with GONE.
        if (state == DownloadTask.STATE_DOWNLOADING) {
            viewHolder.percent.setVisibility(View.VISIBLE);
            viewHolder.percent.setText(percent + "%");
        } else {
            viewHolder.percent.setVisibility(View.GONE);
        }
    }

    /**
     * Called by AppActionClickListener for completed tasks. It launches the package when
     * compareVersion returns 2 for the task's version code, and otherwise passes the saved file
     * path to PackageUtils.installApk.
     */
    void performAction(DownloadTaskDetail taskDetail) {
        TaskInfo info = taskDetail.getTaskInfo();
        String packageName = info.getPackageName();
        int versionCode = info.getVersionCode();
        String filePath = taskDetail.getSavePath();
        if (isPackageInstalled(packageName, versionCode)) {
            PackageUtils.launchApp(packageName, context);
        } else {
            PackageUtils.installApk(context, filePath);
        }
    }

    /**
     * 检查任务任务是否安装
     */
    private boolean isItemInstalled(DownloadTaskDetail item) {
        // Returns true only when PackageUtils.compareVersion returns 2 for the package name and
        // version code in the item's TaskInfo, the same test isPackageInstalled applies.
        TaskInfo info = item.getTaskInfo();
        String packageName = info.getPackageName();
        int versionCode = info.getVersionCode();
        return PackageUtils.compareVersion(context, packageName, versionCode, false) == 2;
    }

    private boolean isPackageInstalled(String packageName, int versionCode) {
        return PackageUtils.compareVersion(context, packageName, versionCode, false) == 2;
    }

    /**
     * 显示删除Dialog
     */
    final void showDeleteDialog(DownloadTaskDetail taskDetail) {
        // Same dialog as in DownloadListAdapter, except that a new DownloadListChangedEvent is passed to the
        // bus after the dialog is shown.
        Context context = getContext();
        // Builds the dialog from layout_common_dialog, where bt_1 becomes the cancel button and
        // bt_2 the delete button.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_common_dialog, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView content = (TextView) view.findViewById(R.id.content);

        Button cancel = (Button) view.findViewById(R.id.bt_1);
        Button confirm = (Button) view.findViewById(R.id.bt_2);

        title.setText(R.string.dw__delete_download);
        content.setText(R.string.dw_msg_delete_download);
        cancel.setText(R.string.global_cancel);
        confirm.setText(R.string.global_delete);
        // The button listeners are attached after the dialog exists because both close it. The
        // confirm listener also captures taskDetail, so the chosen task is deleted even if rows
        // move meanwhile.
        Dialog dialog = DialogUtils.createFullWidthDialog(context, view);
        cancel.setOnClickListener(new AppCancelDialogClickListener(this, dialog));
        confirm.setOnClickListener(new AppConfirmDeleteClickListener(this, dialog, taskDetail));
        dialog.show();
        BusHolder.getBus().post(new DownloadListChangedEvent());
    }
}
