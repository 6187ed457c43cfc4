/*
 * Walks the given items and collects the checked ones as the result, sending an event with each
 * one's size and path; no file or process is touched.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.SizedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 只是选择的项目，未实现具体的清理操作
 */
public class ItemSelectTask  extends AbstractCleanTask {

    private List<SizedItem> cleanedItems;
    private List<SizedItem> items;

    public ItemSelectTask(Context context, List<SizedItem> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getType() {
        return 1049;
    }

    @Override
    public void execute(boolean isFastTask) {
        if(items != null){
            cleanedItems = new ArrayList<SizedItem>(items.size());
            for(SizedItem item : items){
                if(isCancelled()){
                    // Cancel returns without finishIfNotCancelled; cleanedItems holds the items
                    // taken so far.
                    return;
                }
                if(item.getChecked()){
                    try {
                        // Paces the events: 50 checked items take at least 500 ms.
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    cleanedItems.add(item);
                    if(canNotifyEvent()){
                        getEventListener().onEvent(getType(), item.size, item.path, null);
                    }
                }
            }
        }
        // Unlike the delete tasks, no progress callback follows.
        finishIfNotCancelled();
    }

    @Override
    public Object getResult() {
        return cleanedItems;
    }
}
