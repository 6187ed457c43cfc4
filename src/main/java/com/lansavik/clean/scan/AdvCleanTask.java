/*
 * Deletes the checked CleanFileInfo paths from disk one by one and records which items were
 * handled. execute walks items, deletes each checked path through deleteItem, fires an event per
 * item and collects the item in cleaned. getResult and getCleaned return that list, which stays
 * null until execute has run with a non-null list.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.CleanFileInfo;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.general.storage.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AdvCleanTask extends AbstractCleanTask {

    private List<CleanFileInfo> cleaned;
    private List<CleanFileInfo> items;

    public AdvCleanTask(Context context, List<CleanFileInfo> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getType() {
        return 1021;
    }

    @Override
    public Object getResult() {
        return getCleaned();
    }

    @Override
    public void execute(boolean isFastTask) {
        // A task that is already running or cancelled does nothing, so a second call cannot repeat
        // the deletions.
        if (getState() != TaskState.RUNNING && getState() != TaskState.CANCELED) {
            setState(TaskState.RUNNING);
            if (items != null) {
                cleaned = new ArrayList<CleanFileInfo>();
                String dir = null;
                for (CleanFileInfo item : items) {
                    // Cancellation is checked before each item, and the items handled so far stay
                    // in cleaned.
                    if (isCancelled()) {
                        break;
                    }
                    if (item.getChecked()) {
                        dir = item.getPath();
                        if (DebugLog.isEnabled()) {
                            DebugLog.getInstance().log("cleanTask: adv" + dir);
                        }
                        deleteItem(dir);
                        if (getEventListener() != null)
                            getEventListener().onEvent(getType(), item.getSize(), dir, null);
                        // The item is recorded and reported whether or not its path existed or was
                        // removed, since deleteItem returns nothing and only logs an IOException.
                        cleaned.add(item);
                    }
                }
            }
            finishIfNotCancelled();
            if (canNotifyProgress()) {
                getProgressListener().onProgress(getType());
            }
        }
    }

    /**
     * A missing path is skipped, a directory goes to FileUtils.deleteDirectory, and a plain file
     * goes to File.delete, whose result is ignored.
     */
    private void deleteItem(String dir) {
        File file = new File(dir);
        if (file.exists()) {
            if (file.isDirectory()) {
                try {
                    FileUtils.deleteDirectory(file, false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                file.delete();
            }
        }
    }

    public List<CleanFileInfo> getCleaned() {
        return cleaned;
    }

}
