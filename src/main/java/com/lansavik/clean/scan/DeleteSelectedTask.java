/*
 * Deletes the checked items of the checked NamedCleanGroup entries and returns those groups as the
 * result. execute runs deleteSelected and stores its list in result for getResult and
 * getCleanedGroups, then finishes and notifies progress. Each deleted item fires an event that
 * carries the NamedItem itself.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.NamedCleanGroup;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.util2.FileUtils;
import com.mirilio.model.NamedItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DeleteSelectedTask extends AbstractCleanTask {

    private List<NamedCleanGroup> groups;
    private List<NamedCleanGroup> result;

    public DeleteSelectedTask(Context context, List<NamedCleanGroup> groups) {
        super(context);
        this.groups = groups;
    }

    @Override
    public int getType() {
        return 1022;
    }

    @Override
    public Object getResult() {
        return getCleanedGroups();
    }

    @Override
    public void execute(boolean isFastTask) {
        // A running or cancelled task returns at once, and result keeps its earlier value, which
        // is null if the task never ran.
        if (getState() != TaskState.RUNNING && getState() != TaskState.CANCELED) {
            result = deleteSelected();
            finishIfNotCancelled();
            if (canNotifyProgress()) {
                getProgressListener().onProgress(getType());
            }
        }
    }

    private List<NamedCleanGroup> deleteSelected() {
        if (groups == null) {
            return null;
        }
        ArrayList<NamedCleanGroup> result = new ArrayList<NamedCleanGroup>(groups.size());
        for (NamedCleanGroup g : groups) {
            // Cancellation is checked only between groups, so a group that has already started has
            // all its checked items deleted.
            if (isCancelled()) {
                break;
            }
            if (!g.getChecked()) {
                continue;
            }
            List<NamedItem> items = g.getItems();
            for (NamedItem item : items) {
                if (item.getChecked()) {
                    // Each item's name is used as the file path. A path that is not a directory,
                    // including one that does not exist, goes to File.delete, whose result is
                    // ignored.
                    File file = new File(item.name);
                    if (file.isDirectory()) {
                        try {
                            FileUtils.deleteDirectory(file, true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        file.delete();
                    }
                    TaskEventListener listener = getEventListener();
                    if (listener != null) {
                        listener.onEvent(getType(), item.size, item.name, item);
                    }
                }
            }
            // A checked group is added whole, including any unchecked items that were left on
            // disk.
            result.add(g);
        }
        return result;
    }

    public List<NamedCleanGroup> getCleanedGroups() {
        return result;
    }

}
