/*
 * Deletes the checked PackageCleanItem paths, except that in simpleclean mode names matched
 * against SIMPLE_CLEAN_SKIP_DIRS are left on disk. execute walks items, decides skipDelete for
 * each item and calls deleteFile when it is false. Every checked item is reported and recorded in
 * cleaned either way. getResult and getCleaned return that list, which stays null until execute
 * runs with non-null items.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.util2.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileCleanTask extends AbstractCleanTask {

    /**
     * Two relative paths, consulted only when mode is CleanMode.simpleclean.
     */
    public static final String[] SIMPLE_CLEAN_SKIP_DIRS = new String[] {
            "Android/data/cn.wps.moffice_eng/.cache/kingsoftOffice/.backup",
            "Android/data/cn.wps.moffice_eng/.cache/kingsoftOffice/.autosave" };

    private List<PackageCleanItem> cleaned;
    private List<PackageCleanItem> items;
    /**
     * Set at construction, and only simpleclean changes behaviour in execute.
     */
    private CleanMode mode;

    public FileCleanTask(Context context, List<PackageCleanItem> items, CleanMode mode) {
        super(context);
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getType() {
        return 1010;
    }

    @Override
    public Object getResult() {
        return getCleaned();
    }

    @Override
    public void execute(boolean isFastTask) {
        // A running or cancelled task returns without touching any file.
        if (getState() != TaskState.RUNNING && getState() != TaskState.CANCELED) {
            setState(TaskState.RUNNING);
            if (items != null) {
                cleaned = new ArrayList<PackageCleanItem>();
                String dir = null;
                for (PackageCleanItem item : items) {
                    // Checked before each item, so a cancel keeps the items processed so far in
                    // cleaned.
                    if (isCancelled()) {
                        break;
                    }
                    if (item.getChecked()) {
                        dir = item.getName();
                        // Reset for each item so that a match on one item never carries over to
                        // the next.
                        boolean skipDelete = false;
                        if (mode == CleanMode.simpleclean && SIMPLE_CLEAN_SKIP_DIRS != null) {
                            for (String skipDir : SIMPLE_CLEAN_SKIP_DIRS) {
                                // The test is skipDir.contains(dir), so an item name that is any
                                // substring of an entry matches. For example, "Android/data"
                                // matches both entries.
                                if (skipDir.contains(dir)) {
                                    skipDelete = true;
                                    break;
                                }
                            }
                        }
                        if (!skipDelete) {
                            deleteFile(dir);
                        }
                        // Skipped items are still reported with their size and added to cleaned,
                        // so listeners count them as cleaned.
                        if (getEventListener() != null)
                            getEventListener().onEvent(getType(), item.getSize(), dir, item);
                        cleaned.add(item);
                    }
                }
            }
            finishIfNotCancelled();
            // Progress is sent once, after the loop, with only the type code 1010.
            if (canNotifyProgress()) {
                getProgressListener().onProgress(getType());
            }
        }
    }

    /**
     * Every existing path, file or directory, goes through deleteDirectory with false. An
     * IOException is only logged.
     */
    private void deleteFile(String dir) {
        File file = new File(dir);
        if (file.exists()) {
            try {
                FileUtils.deleteDirectory(file, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public List<PackageCleanItem> getCleaned() {
        return cleaned;
    }

}
