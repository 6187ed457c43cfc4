/*
 * Deletes browser bookmark rows through the browser content provider and then finishes. The URL
 * list given at construction only sets how many delete events are reported.
 */
package com.lansavik.clean.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.lansavik.clean.AbstractCleanTask;

import java.util.List;

/**
 * 书签清理任务
 *
 * @desc 通过Browser的ContentProvider实现
 */

public class BookmarkCleaner extends AbstractCleanTask {

    private List<String> urls;

    private Context context;

    @Override
    public Object getResult() {
        return getUrls();
    }

    public BookmarkCleaner(Context context, List<String> urls) {
        super(context);
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getType() {
        return 1009;
    }

    @Override
    public void execute(boolean isFastTask) {
        deleteBookmarks();
        finishIfNotCancelled();
    }

    private void deleteBookmarks() {
        ContentResolver cr = context.getContentResolver();
        // The selection "1=1" matches every row, so all bookmarks at this URI are removed, not
        // just the listed URLs.
        cr.delete(Uri.parse("content://browser/bookmarks"), "1=1", null);
        // One event is sent per list entry, after the single delete; an empty list sends none.
        for (int i = 0; i < urls.size(); i++) {
            if (canNotifyEvent())
                getEventListener().onEvent(getType(), 1, "", null);
        }
    }

    public List<String> getUrls() {
        return null;
    }

}
