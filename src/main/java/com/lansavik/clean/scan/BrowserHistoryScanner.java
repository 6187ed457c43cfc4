/*
 * Reads the URL of each row from the browser bookmarks provider, newest date first, into a list
 * that getResult and getCount expose. Each URL is also reported as an event, and one progress
 * callback follows the scan. CleanerFactory pairs this task's type code, 9, with BookmarkCleaner.
 */
package com.lansavik.clean.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.TaskState;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览器历史记录扫描
 */

public class BrowserHistoryScanner extends AbstractCleanTask {

    private List<String> urls;

    private Context context;

    private ContentResolver resolver;

    @Override
    public Object getResult() {
        return getUrls();
    }

    public BrowserHistoryScanner(Context context) {
        super(context);
        urls = new ArrayList<String>();
        this.context = context;
        resolver = this.context.getContentResolver();
    }

    @Override
    public void execute(boolean isFastTask) {
        // A second call while the state is RUNNING returns without scanning.
        if (getState() == TaskState.RUNNING)
            return;
        scanHistory();
        if (canNotifyProgress())
            getProgressListener().onProgress(getType());
    }

    @Override
    public int getType() {
        return 9;
    }

    private void scanHistory() {
        Cursor cursor = null;
        {
            try {
                Uri BOOKMARKS_URI = Uri.parse("content://browser/bookmarks");
                // Rows whose date equals the string argument "null" are excluded, and "date desc"
                // puts the newest first.
                cursor = resolver.query(BOOKMARKS_URI, new String[] {
                        (BaseColumns._ID), "title", "url", "date"
                }, "date!=?", new String[] {
                    "null"
                }, "date desc");
                // The list is never cleared here, so scanning again appends the rows a second
                // time; a null cursor or zero rows adds nothing.
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        int url_index = cursor.getColumnIndex("url");
                        String url = cursor.getString(url_index);
                        urls.add(url);
                        if (canNotifyEvent())
                            getEventListener().onEvent(getType(), 1, url, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                        cursor = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // This sits after the finally block, so the task finishes even when the query throws
            // or returns no rows, and any URLs gathered before a failure are kept.
            finishIfNotCancelled();
        }
    }

    public List<String> getUrls() {
        return urls;
    }

    public int getCount() {
        return urls.size();
    }
}
