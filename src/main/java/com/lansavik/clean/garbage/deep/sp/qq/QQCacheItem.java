/*
 * Shows one card for cache files and cleans all of them with one action. onFilesChanged sums the
 * file sizes and enables the button. A click checks every displayed file and starts a
 * DeepCleanTask, with this item as its listener. onProgress then sums and zeroes the sizes and
 * posts a CacheCleanCallback with that total. onDetach cancels the task if one was started.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.garbage.deep.sp.BaseDeepDetailPage;
import com.lansavik.clean.garbage.deep.sp.DeepCleanTask;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.device.FileSizeFormatter;

import java.util.List;

public class QQCacheItem extends BaseDeepDetailPage implements ProgressListener, TaskEventListener {
    protected ImageView icon;
    protected TextView title;
    protected TextView desc;
    /**
     * Null until the first click, so onDetach skips cancelling when no clean was started.
     */
    private DeepCleanTask cleanTask;

    public QQCacheItem(Activity activity) {
        super(activity);
    }

    @Override
    protected View createContentView(ViewGroup parent, LayoutInflater inflater) {
        View rootView = inflater.inflate(LayoutIds.item_clean_deep_qq_cache,
                parent, false);
        icon = (ImageView) ViewFinder.findView(rootView, ViewIds.content_icon);
        title = (TextView) ViewFinder.findView(rootView, ViewIds.content_title);
        desc = (TextView) ViewFinder.findView(rootView, ViewIds.content_desc);
        return rootView;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        Activity activity = getActivity();
        setTitle(activity.getString(StringRes2.sp_title_qq_cache));
        setActionText(activity.getString(StringRes2.sp_action_clean_safe));
        // Stays disabled until onFilesChanged receives at least one file.
        actionButton.setEnabled(false);
        icon.setImageResource(DrawableRes2.ic_d_sp_cache);
        title.setText(StringRes2.sp_item_title_cache_files);
        desc.setText(StringRes2.sp_item_desc_cache_files);
    }

    @Override
    protected void onFilesChanged(List<PackageCleanItem> files) {
        setProgressVisible(false);
        // A null or empty list shows the empty state and leaves the button disabled.
        if (files == null || files.isEmpty()) {
            showEmptyState();
        } else {
            // Summed as a long: items of 3,000 and 500 bytes give 3,500, which is passed to
            // setTotalSize and then formatted for display.
            long totalSize = 0;
            for (PackageCleanItem item : files) {
                totalSize += item.getSize();
            }
            setTotalSize(totalSize);
            setSize(FileSizeFormatter.formatFileSize(totalSize, true, null));
            actionButton.setEnabled(true);
        }
    }

    /**
     * Empty here; onFilesChanged calls it with the summed size before formatting.
     */
    protected void setTotalSize(long totalSize) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (cleanTask != null) {
            cleanTask.cancelClean();
        }
    }

    /**
     * Task events are ignored; only onProgress reacts to the clean.
     */
    @Override
    public void onEvent(int eventType, long value, String text, Object data) {
    }

    @Override
    public void onProgress(int progress) {
        // The progress value is not read. Each call sums the displayed sizes and then sets them to
        // 0, so a second call would sum 0. The zeroed items are the ones QQCleanFragment drops
        // from its info when the resulting PicturesCleanEvent arrives.
        long size = 0;
        for (PackageCleanItem item : displayedFiles) {
            size += item.getSize();
            item.setSize(0);
        }
        postTask(new CacheCleanCallback(this, size));
    }

    @Override
    public void onClick(View v) {
        if (v == actionButton) {
            actionButton.setEnabled(false);
            setProgressVisible(true);
            // Every displayed file is checked before the list is handed to DeepCleanTask.
            for (PackageCleanItem item : displayedFiles) {
                item.setChecked(true);
            }
            reportCleanStart();
            // The item itself is passed for both listener arguments, and the task is kept so
            // onDetach can cancel it.
            cleanTask = new DeepCleanTask(displayedFiles, getActivity(), this, this);
            cleanTask.execute();
        }
    }

    /**
     * Overridable stats hook, called once per click on the action button.
     */
    protected void reportCleanStart() {
        StatsReporter.getInstance().reportQqCache();
    }
}
