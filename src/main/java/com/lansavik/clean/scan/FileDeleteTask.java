/*
 * Deletes a given list of paths one by one through Eva.delFile and fires one event per path.
 * getResult returns the same input list, whatever the outcome of each delete.
 */
package com.lansavik.clean.scan;

import android.content.Context;
import android.text.TextUtils;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.shua.core.Eva;

import java.util.ArrayList;
import java.util.List;

public class FileDeleteTask extends AbstractCleanTask {

    private List<String> paths = new ArrayList<String>();

    @Override
    public Object getResult() {
        return getPaths();
    }

    public FileDeleteTask(Context context, List<String> paths) {
        super(context);
        this.paths = paths;
    }

    @Override
    public int getType() {
        return 1009;
    }

    @Override
    public void execute(boolean isFastTask) {
        deletePaths();
        finishIfNotCancelled();
    }

    private void deletePaths() {
        for (String path : paths) {
            // The boolean result is ignored, so an event with value 1 is sent for every path,
            // including empty ones and failed deletes.
            deleteFile(path);

            if (canNotifyEvent()) {
                getEventListener().onEvent(getType(), 1, "", null);
            }
        }
    }

    /**
     * Returns false without calling delFile for null or empty paths, and turns any Throwable into
     * a printed stack trace and false.
     */
    private boolean deleteFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                return Eva.delFile(filePath);
            } catch (Throwable err) {
                err.printStackTrace();
            }
        }
        return false;
    }

    public List<String> getPaths() {
        return paths;
    }
}
