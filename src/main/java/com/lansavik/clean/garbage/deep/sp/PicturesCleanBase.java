/*
 * The deep-detail page for pictures. It inflates a content view whose picture list is bound
 * through an AdapterViewBinder. When the file list changes, it sums the file sizes, enables the
 * action button and starts PicturesScanTask. The scan walks each displayed entry's directory;
 * accept turns each entry of kind 8 into a DeepFileItem in scannedItems, and the task later shows
 * those items. The scan task is cancelled when files change again and on detach, so at most one
 * scan writes scannedItems and totalSize at a time.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.majorui.view.AdapterViewBinder;
import com.mirilio.model.SelectableItem;
import z.hol.util.TimedCounter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 专删
 */
public class PicturesCleanBase extends BaseDeepDetailPage implements FileMatchCallback {

    protected TextView contentText;
    protected LinearLayoutCompat pictureList;

    public AdapterViewBinder pictureContainer;
    protected TimedCounter mediaFilter = new TimedCounter();
    protected ArrayList<DeepFileItem> scannedItems = null;
    /**
     * Set first from the clean items' sizes and then replaced by the scan task with the sum of the
     * scanned file lengths.
     */
    protected long totalSize;
    private PicturesScanTask scanTask;

    public PicturesCleanBase(Activity activity) {
        super(activity);
    }

    @Override
    protected View createContentView(ViewGroup container, LayoutInflater inflater) {
        View content = inflater.inflate(LayoutIds.item_clean_deep_qq_pictures, container, false);

        contentText = (TextView) ViewFinder.findView(content, ViewIds.content_result);
        pictureList = (LinearLayoutCompat) ViewFinder.findView(content, ViewIds.picture_list);
        pictureContainer = new AdapterViewBinder(pictureList, null, 3);

        return content;
    }


    @Override
    public void onAttach() {
        super.onAttach();
        Activity activity = getActivity();
        setTitle(activity.getString(StringRes2.sp_title_pictures));
        setActionText(activity.getString(StringRes2.sp_action_goto_clean));

        // The button stays disabled until onFilesChanged receives a non-empty file list.
        actionButton.setEnabled(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        TaskUtils.cancelIfActive(scanTask);
    }

    @Override
    protected void onFilesChanged(List<PackageCleanItem> files) {
        setProgressVisible(false);
        // A scan still running from an earlier file list is cancelled before a new one starts.
        TaskUtils.cancelIfActive(scanTask);

        if (files != null && !files.isEmpty()) {
            // For example, clean items of 300 and 700 bytes give 1000, which is shown until the
            // scan reports real file sizes.
            long totalSize = 0L;
            for (PackageCleanItem f : files) {
                totalSize += f.getSize();
            }
            this.totalSize = totalSize;
            setSize(FileSizeFormatter.formatFileSize(totalSize, true, null));

            scanTask = new PicturesScanTask(this);
            scanTask.execute(new Object[0]);
            actionButton.setEnabled(true);
        } else {
            showEmptyState();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean accept(SelectableItem g, String path, String name, int kind) {
        // Only kind 8 adds an item; every kind, including 8, returns true.
        switch (kind) {
            case 8:
                FileUtils.getFileExtension(name);
                // The list is created on first use, so it stays null when nothing of kind 8 is
                // seen.
                if (scannedItems == null) {
                    scannedItems = new ArrayList<>(16);
                }

                File file = new File(path + File.separator + name);
                DeepFileItem item = new DeepFileItem(Uri.fromFile(file), g);
                item.file = file;
                // File.length() returns 0 for a file that does not exist, so such an entry adds
                // nothing to the total.
                item.size = file.length();
                scannedItems.add(item);

                break;
            default:
                break;
        }
        return true;
    }
}
