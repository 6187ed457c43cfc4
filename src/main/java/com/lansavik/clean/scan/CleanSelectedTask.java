/*
 * Kills the process of each checked AppCacheTarget in the given list, marking its package in
 * CacheManager and reporting its memory per item through the event listener. totalSize sums the
 * memory of the checked items without touching any process.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.cache.CacheManager;
import com.lansavik.clean.process.ProcessItem;
import com.lansavik.clean.process.ProcessKiller;
import com.lansavik.general.storage.DebugLog;

import java.util.List;

/**
 * 清理选择的进程项
 */
public class CleanSelectedTask  extends AbstractCleanTask {

    private ItemFilter filter;
    private List<AppCacheTarget> items;
    private ProcessKiller cleaner;

    @Override
    public Object getResult() {
        return getItems();
    }

    public CleanSelectedTask(Context context, List<AppCacheTarget> items) {
        super(context);
        this.items = items;
        this.cleaner = new ProcessKiller(getContext());
    }

    @Override
    public int getType() {
        return 1001;
    }

    @Override
    public void execute(boolean isFastTask) {
        if(items != null){
            cleanItems();
        }
        // Runs whether or not the list was null, then reports progress with type 1001.
        finishIfNotCancelled();
        if(canNotifyProgress()){
            getProgressListener().onProgress(getType());
        }
    }

    private void cleanItems(){
        CacheManager manager = CacheManager.getInstance();
        for(AppCacheTarget item : items){
            // Checked before each item, so a cancel stops the loop but keeps earlier work.
            if(isCancelled()){
                break;
            }
            ProcessItem info = item.getInfo();
            if(filter != null && !filter.accept(item)){
                continue;
            }
            if(item.getChecked()){
                // Marked before the kill, so the package is marked even when killProcess throws.
                manager.mark(info.getPackageName());
                try{
                    if(DebugLog.isEnabled()){
                        DebugLog.getLogger().debug("clean process" + info.getPackageName());
                    }
                    cleaner.killProcess(info);
                } catch (Exception e){
                    e.printStackTrace();
                }
                if(canNotifyEvent()){
                    getEventListener().onEvent(getType(), info.memory, info.getPackageName(), null);
                }
            }
        }
    }

    public List<AppCacheTarget> getItems(){
        return items;
    }

    /**
     * Example: checked items of 30 and 20 with an unchecked 50 give 50; a null list gives 0.
     */
    public static final long totalSize(List<AppCacheTarget> items){
        long size = 0;
        if(items != null){
            for(AppCacheTarget item : items){
                if(item.getChecked()){
                    size += item.getInfo().memory;
                }
            }
        }
        return size;
    }
}
