/*
 * Maps a finished scan task to the cleaner that removes what it found. The cleaner is chosen by
 * the scan task's type code and is handed the scan's result list. Null is returned for a null task
 * or an unmapped type, so callers must check for it.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.CleanTask;
import com.lansavik.general.storage.DebugLog;

import java.util.List;

/**
 * 清理任务工厂
 */

public class CleanerFactory {

    /**
     * 根据扫描任务创建相应的清理任务
     */
    public static CleanTask createCleaner(Context context, CleanTask task, CleanMode cleanMode) {
        // Stays null for a null task and for any type without a case.
        AbstractCleanTask cleaner = null;
        if (task != null) {
            // Results are passed as raw List casts, so each cleaner must accept the element type
            // its paired scanner produces. For example, type 9 from BrowserHistoryScanner gives
            // BookmarkCleaner the URL strings.
            switch (task.getType()) {
                case 1:
                    cleaner = new CleanSelectedTask(context, (List) task.getResult());
                    break;
                case 2:
                    cleaner = new DeleteEntriesTask(context, (List) task.getResult());
                    break;
                case 3:
                    cleaner = new FileDeleteTask1003(context, (List) task.getResult());
                    break;
                case 6:
                    cleaner = new DeleteFilesTask(context, (List) task.getResult());
                    break;
                case 7:
                    cleaner = new ApkFileCleaner(context, (List) task.getResult());
                    break;
                case 9:
                    cleaner = new BookmarkCleaner(context, (List) task.getResult());
                    break;
                case 10:
                    // Only this branch uses cleanMode; type 10 is GarbageScanner's code.
                    cleaner = new FileCleanTask(context, (List) task.getResult(), cleanMode);
                    break;
                // Types 12, 13, 14 and 18 all get a plain FileDeleteTask.
                case 12:
                case 13:
                case 14:
                    cleaner = new FileDeleteTask(context, (List) task.getResult());
                    break;
                case 15:
                    // Clearing needs no scan result, so the text read by ClipboardScanner is not
                    // passed on.
                    cleaner = new ClipboardCleaner(context);
                    break;
                case 18:
                    cleaner = new FileDeleteTask(context, (List) task.getResult());
                    break;
                case 20:
                    cleaner = new FileDeleteTask1020(context, (List) task.getResult());
                    break;
                case 21:
                    cleaner = new AdvCleanTask(context, (List) task.getResult());
                    break;
                case 22:
                    cleaner = new DeleteSelectedTask(context, (List) task.getResult());
                    break;
                case 23:
                    cleaner = new SystemCacheCleanTask(context, (List) task.getResult());
                    break;
                case 49:
                    cleaner = new ItemSelectTask(context, (List) task.getResult());
                    break;
                default:
                    // Unmapped types, such as CallLogScanner's 17, only log a warning, and only
                    // when debug logging is on.
                    if (DebugLog.isEnabled())
                        DebugLog.getLogger().warn("Cleaner no found, for " + task);
            }
        }
        return cleaner;
    }

}
