/*
 * Backs the download-task list page, where each row shows a title, an icon, a state line and
 * progress, plus an action and a delete button. getView creates or recycles a row, and bindView
 * sets the title and a placeholder icon chosen by task type. bindStateView turns the task's live
 * state from DownloadStore into the state and button texts, adding file-existence and install
 * checks for completed tasks. Clicks come back through ActionClickListener and DeleteClickListener
 * to performAction and showDeleteDialog. After register, DownloadRefreshListener redraws the list
 * when a task is removed; its other callbacks are empty.
 */
package com.velbenix.download.task;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lansavik.baseui.adapter.PositionClickListener;
import com.squareup.picasso.Picasso;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.view.TextToast;
import com.lansavik.general.device.DialogUtils;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.modules.handler.ModuleHandler;
import com.velbenix.download.DownloadDimens;
import com.velbenix.download.R;
import z.hol.net.download.file.DownloadStore;
import z.hol.model.TaskInfo;
import z.hol.net.download.DownloadTaskListener;
import z.hol.net.download.task.DownloadTaskDetail;
import z.hol.net.download.DownloadTask;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class DownloadListAdapter extends SimpleListAdapter<DownloadTaskDetail> {
    private Picasso imageLoader;
    /**
     * Package-private so the click and dialog listeners in this package can pause, resume, delete
     * and query tasks through it.
     */
    DownloadStore downloadManager;

    private PositionClickListener actionClickListener = new ActionClickListener(this);
    private PositionClickListener deleteClickListener = new DeleteClickListener(this);
    private DownloadTaskListener downloadRefreshListener = new DownloadRefreshListener(this);

    /**
     * Default state-text color, taken from color_b54 and reapplied on every bind.
     */
    private int stateColor;
    /**
     * Primary color from DialogUtils, used only for the state text of an installed task.
     */
    private int installedColor;

    public DownloadListAdapter(Context context, List<DownloadTaskDetail> list) {
        super(context, list);
        imageLoader = Picasso.with(context);
        downloadManager = DownloadStore.getInstance(context);
        stateColor = context.getResources().getColor(R.color.color_b54);
        installedColor = DialogUtils.getPrimaryColor(context);
    }

    /**
     * Subscribes only the store listener; unregister removes it again.
     */
    public void register() {
        downloadManager.registerListener(downloadRefreshListener);
    }

    public void unregister() {
        downloadManager.unregisterListener(downloadRefreshListener);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownloadViewHolder viewHolder;
        // Only a freshly created row inflates dw__item_download, finds its child views and
        // attaches the shared listeners; a recycled row gets its holder back from the tag.
        if (convertView == null) {
            viewHolder = new DownloadViewHolder(this);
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
            viewHolder = (DownloadViewHolder) convertView.getTag();
        }
        // Positions are set on every bind because a recycled row now shows a different position
        // than the one it was built for.
        PositionClickListener.setPosition(viewHolder.actionButton, position);
        PositionClickListener.setPosition(viewHolder.deleteButton, position);
        DownloadTaskDetail taskDetail = items.get(position);
        bindView(taskDetail, viewHolder);
        return convertView;
    }

    /**
     * 给视图绑定数据
     *
     * @param item       当前任务
     * @param viewHolder 当前项
     */
    private void bindView(DownloadTaskDetail item, DownloadViewHolder viewHolder) {
        TaskInfo taskInfo = item.getTaskInfo();
        String title = taskInfo.getTitle();
        viewHolder.title.setText(title);
        bindStateView(item, viewHolder);

        // The placeholder starts as pic_default_app; type 1034 switches it to
        // dw__pic_default_theme and type 1044 to dw__pic_default_rom. The two checks are separate,
        // and a type matches at most one of them.
        int imageResId = R.drawable.pic_default_app;
        if (taskInfo.getType() == 1034) {
            imageResId = R.drawable.dw__pic_default_theme;
        }
        if (taskInfo.getType() == 1044) {
            imageResId = R.drawable.dw__pic_default_rom;
        }
        String iconUrl = taskInfo.getIconUrl();
        // TextUtils.isEmpty turns both null and an empty URL into null. Picasso accepts null,
        // where it cancels any earlier load on this reused ImageView and shows the placeholder,
        // but it rejects an empty path.
        imageLoader.load(TextUtils.isEmpty(iconUrl) ? null : iconUrl).resizeDimen(DownloadDimens.image_icon_size,
                DownloadDimens.image_icon_size).placeholder(imageResId).into(viewHolder.icon);
    }

    /**
     * 绑定状态和操作的视图
     *
     * @param item       当前任务
     * @param viewHolder 当前项的缓存的视图
     */
    private void bindStateView(DownloadTaskDetail item, DownloadViewHolder viewHolder) {
        TaskInfo info = item.getTaskInfo();
        long taskId = item.getTaskId();
        int state = downloadManager.getTaskState(taskId);
        int percent = item.getPercent();
        // The color is reset before the switch because a recycled row may still carry
        // installedColor from an installed task it showed before.
        viewHolder.state.setTextColor(stateColor);
        switch (state) {
            case DownloadTask.STATE_FAILED:
                viewHolder.state.setText(R.string.download_state_completed);
                viewHolder.actionButton.setText(R.string.download_action_download);
                break;
            case DownloadTask.STATE_PREPARE:
                viewHolder.state.setText(R.string.download_state_prepare);
                viewHolder.actionButton.setText(R.string.download_action_cancel);
                break;
            case DownloadTask.STATE_WAITING:
                viewHolder.state.setText(R.string.download_state_wait);
                viewHolder.actionButton.setText(R.string.download_action_cancel);
                break;
            case DownloadTask.STATE_DOWNLOADING:
                viewHolder.state.setText(R.string.download_state_downloading);
                viewHolder.actionButton.setText(R.string.download_action_cancel);
                break;
            // Completed rows split three ways. Type 1044 checks only the saved file: if present,
            // the row shows completed with a flush button, and if missing, it shows file not
            // exists with re-download. Other types that are not installed show install and
            // uninstalled when the file exists, and the same file-not-exists and re-download pair
            // when it is missing. Installed tasks show open and installed in installedColor,
            // without checking the file.
            case DownloadTask.STATE_COMPLETED: {
                String filePath = item.getSavePath();
                if (info.getType() == 1044) {
                    if (new File(filePath).exists()) {
                        viewHolder.state.setText(R.string.download_state_completed);
                        viewHolder.actionButton.setText(R.string.dw__download_flush);
                    } else {
                        viewHolder.state.setText(R.string.dw__download_file_not_exists);
                        viewHolder.actionButton.setText(R.string.dw__re_download);
                    }
                } else if (!isItemInstalled((DownloadTaskDetail) downloadManager.getTask(taskId))) {
                    if (new File(filePath).exists()) {
                        viewHolder.actionButton.setText(R.string.download_action_install);
                        viewHolder.state.setText(R.string.download_state_uninstall);
                    } else {
                        viewHolder.state.setText(R.string.dw__download_file_not_exists);
                        viewHolder.actionButton.setText(R.string.dw__re_download);
                    }
                } else {
                    viewHolder.actionButton.setText(R.string.download_action_open);
                    viewHolder.state.setText(R.string.download_state_installed);
                    viewHolder.state.setTextColor(installedColor);
                }
            }
            break;
            case DownloadTask.STATE_PAUSED:
                viewHolder.state.setText(R.string.download_state_paused);
                viewHolder.actionButton.setText(R.string.download_action_continue);
                break;
            default:
                break;
        }
        viewHolder.progress.setProgress(percent);
        // GONE removes the bar's space from a completed row, while every other state keeps it
        // visible at the item's percent.
        if (state == DownloadTask.STATE_COMPLETED) {
            viewHolder.progress.setVisibility(View.GONE);
        } else {
            viewHolder.progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 执行任务操作
     *
     * @param taskDetail 任务详情
     */
    void performAction(DownloadTaskDetail taskDetail) {
        // Called by ActionClickListener for completed tasks. The install check is the
        // compareVersion test returning 2, the same test bindStateView applies.
        TaskInfo info = taskDetail.getTaskInfo();
        String packageName = info.getPackageName();
        int versionCode = info.getVersionCode();
        String filePath = taskDetail.getSavePath();
        // For an installed package, only type 1024 is launched; every other type just shows the
        // dw__tip_theme_installed toast.
        if (isPackageInstalled(packageName, versionCode)) {
            if (info.getType() == 1024) {
                PackageUtils.launchApp(packageName, context);
            } else {
                TextToast.buildToast(context, R.string.dw__tip_theme_installed,
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // When the saved file is present, type 1044 is handed as its TaskInfo to the module
            // registered under "romaster", and nothing happens if no such module is returned;
            // other types go to installApk.
            if (new File(filePath).exists()) {
                if (info.getType() == 1044) {
                    ModuleHandler moduleHandler = (ModuleHandler) ModuleOperator.getModule("romaster",
                            ModuleHandler.class);
                    if (moduleHandler != null) {
                        moduleHandler.handle(getContext(), info);
                    }
                } else {
                    PackageUtils.installApk(context, filePath);
                }
            } else {
                // When the saved file is missing, the task is removed from the store. The first
                // list entry with the same id is dropped through the iterator, which avoids a
                // ConcurrentModificationException, and then the list is redrawn without that row.
                long taskId = taskDetail.getTaskId();
                downloadManager.removeTask(taskId);
                Iterator<DownloadTaskDetail> iterator = items.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getTaskId() == taskId) {
                        iterator.remove();
                        break;
                    }
                }
                notifyDataSetChanged();
            }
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
        // Builds the dialog from layout_common_dialog, with bt_1 as cancel and bt_2 as delete.
        // Both listeners are attached after the dialog exists because both close it, and confirm
        // captures taskDetail so the chosen task is the one deleted.
        Context context = getContext();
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
        Dialog dialog = DialogUtils.createFullWidthDialog(context, view);
        cancel.setOnClickListener(new CancelDialogClickListener(this, dialog));
        confirm.setOnClickListener(new ConfirmDeleteClickListener(this, dialog, taskDetail));
        dialog.show();
    }
}
