/*
 * Deletes each checked NamedItem, treating its name as a file system path: directories through
 * FileUtils.deleteDirectory and plain files through FileUtils.deleteFile. Each deletion is added
 * to the deleted list, which is the task's result, and reported to the event listener with the
 * item's size.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.general.storage.DebugLog;
import com.mirilio.model.NamedItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class FileDeleteTask2 extends AbstractCleanTask {

    private List<NamedItem> deleted;
    private List<NamedItem> targets;

    @Override
    public Object getResult() {
        return getDeleted();
    }

    public FileDeleteTask2(Context context, List<NamedItem> targets) {
        super(context);
        this.targets = targets;
    }

    @Override
    public void execute(boolean isFastTask) {
        if(targets != null){
            // When targets is null this list is never created, so getResult returns null.
            deleted = new ArrayList<NamedItem>(targets.size());
            for(NamedItem item : targets){
                if(isCancelled()){
                    // Returning here skips finishIfNotCancelled and the progress callback; deleted
                    // keeps the items handled so far.
                    return;
                }
                if(item.getChecked()){
                    File f = new File(item.name);
                    if(DebugLog.isEnabled()){
                        DebugLog.getLogger().debug("cleanTask:" + item.name +  "type:" + getType());
                    }
                    if(f.isDirectory()){
                        try {
                            FileUtils.deleteDirectory(f, false);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // A directory counts as deleted even when deleteDirectory throws.
                        deleted.add(item);
                        if(canNotifyEvent()){
                            getEventListener().onEvent(getType(), item.size, item.name, item);
                        }
                    } else {
                        try {
                            // Unlike directories, a file is recorded and reported only when
                            // deleteFile does not throw.
                            FileUtils.deleteFile(f, false);
                            deleted.add(item);
                            if(canNotifyEvent()){
                                getEventListener().onEvent(getType(), item.size, item.name, item);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Reached even with null targets, so the task still finishes and reports progress.
        finishIfNotCancelled();
        if(canNotifyProgress()){
            getProgressListener().onProgress(getType());
        }
    }

    public List<NamedItem> getDeleted(){
        return deleted;
    }
}
