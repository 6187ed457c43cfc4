/*
 * Collects NamedItems for a task type into one list that execute clears and refills. A fast run
 * calls the subclass's scan directly; a normal run first takes the module's cached items for the
 * type, keeping those still on disk, and only when none remain cancels a running singleton scanner
 * of the same type, reuses its results and hands their paths to scan as a skip cache.
 * scanDirectory is the shared walker: it reads directory entries through FileUtils handles,
 * recurses into subdirectories within the depth limit, and turns each file the filter accepts into
 * an item via createItem.
 */
package com.lansavik.clean.scan;

import android.content.Context;
import android.text.TextUtils;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.Cancelable;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.shua.core.XYFileDirent;
import com.mirilio.IModuleJunkCleaner;
import com.mirilio.model.NamedItem;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class ScanTask extends AbstractCleanTask implements FilenameFilter {

    /**
     * The same list object is cleared and refilled on each run and returned by getResult, so
     * earlier callers see it change.
     */
    private List<NamedItem> items = new ArrayList<NamedItem>();

    @Override
    public Object getResult() {
        return getItems();
    }

    public ScanTask(Context context) {
        super(context);
    }

    @Override
    public void execute(boolean isFastTask) {
        // A task that is running or cancelled keeps its list; finishing and progress still follow.
        if(getState() != TaskState.RUNNING && getState() != TaskState.CANCELED){
            items.clear();
            if(isFastTask){
                // The fast path uses no module cache and no skip cache.
                scan(items, null);
            } else {
                collectItems(this.items);
            }
        }
        finishIfNotCancelled();
        if(canNotifyProgress()){
            getProgressListener().onProgress(getType());
        }
    }

    public List<NamedItem> getItems(){
        return items;
    }

    /**
     * Appends accepted files under path to results and returns it. Entries at depth maxDepth or
     * deeper are not read, so maxDepth 1 covers only the root's own files. Cancellation is checked
     * only before each directory is opened.
     */
    public List<NamedItem> scanDirectory(int taskType, String path, List<NamedItem> results,
                           FilenameFilter filter, int depth, int maxDepth, boolean requireRecursive, TaskEventListener listener, Cancelable cancelable, HashMap<String, Boolean> cache) {
        // A null or empty path returns results unchanged.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if ( file == null ) {
                return results;
            }
            try{
                // A path FileUtils.isDeletable accepts is skipped whole; exceptions from these
                // checks are ignored and the walk goes on.
                if(FileUtils.isDeletable(file)){
                    return results;
                }
                if ( file.exists() == false )
                    return results;
            } catch (Exception e){}
            // Depth example: with maxDepth 1 the root at depth 0 is read, but its subdirectories
            // arrive at depth 1 and return without being read.
            if ( depth < maxDepth && file.exists() ) {
                if ( file.isDirectory() ) {

                    if ( cancelable != null && cancelable.isCancelled() )
                        return results;
                    // A handle of 0 means the directory could not be opened; the loop body is then
                    // skipped and nothing is read.
                    long handle = FileUtils.openDirectory( path );
                    // Runs once: the break after the inner loop always ends it.
                    for(;;)
                    {
                        while ( handle != 0 )
                        {
                            XYFileDirent dirent = new XYFileDirent( );
                            // When no entry is left the handle is closed and set to 0 before
                            // leaving.
                            if ( dirent != null && FileUtils.readNextEntry(handle, dirent) )
                            {
                                File entryFile = new File(path, dirent.name);
                                // 类型 10 为链接文件，忽略链接文件出现的异常
                                if ( entryFile != null && dirent.type != 10 )
                                {
                                    // 类型 4 为目录
                                    if ( dirent.type == 4 )
                                    {
                                        String filePath = entryFile.getPath();
                                        if (cache != null) {
                                            // Only subdirectory paths are looked up in the cache
                                            // here; files listed inside a directory are not.
                                            if (cache.get(filePath) != null) {
                                                continue;
                                            }
                                        }
                                        // The recursive call appends to the same results list.
                                        scanDirectory(taskType, filePath, results, filter, depth + 1, maxDepth, requireRecursive, listener, cancelable, cache);
                                    }
                                    else
                                    {
                                        // The filter gets the parent directory and the entry name,
                                        // as FilenameFilter expects.
                                        if ( filter.accept(file, dirent.name) ) {
                                            NamedItem item = createItem(entryFile);
                                            if(item != null){
                                                results.add(item);
                                                if(listener != null){
                                                    // The event reports the file's length and absolute
                                                    // path; data is null.
                                                    listener.onEvent(taskType, entryFile.length(), entryFile.getAbsolutePath(), null);
                                                }
                                            }
                                        }
                                    }

                                }
                            } else {
                                FileUtils.closeDirectory( handle );
                                handle = 0;
                                break;
                            }
                        }
                        break;
                    }
                }
                else if ( requireRecursive == false )
                {
                    // Reached when the path exists but is not a directory and requireRecursive is
                    // false, such as a root that is a file; it is tested unless its path is in the
                    // cache.
                    String filePath = file.getPath();
                    boolean validFilePath = cache == null || cache.get(filePath) == null;
                    if ( validFilePath )
                    {
                        if ( filter.accept(file, file.getName()) ){

                            NamedItem item = createItem(file);
                            if(item != null){
                                results.add(item);
                                if(listener != null){
                                    listener.onEvent(taskType, file.length(), file.getAbsolutePath(), null);
                                }
                            }
                        }
                    }
                }
            }
        }

        return results;

    }

    /**
     * Default item of path and size; a subclass may return null to leave a file out.
     */
    protected NamedItem createItem(File file) {
        return new NamedItem(file.getAbsolutePath(), file.length());
    }

    /**
     * Module-cached entries are read from a copy; entries whose file is gone are dropped, and each
     * kept one is reported with its current length, followed by a 10 ms pause when a listener is
     * set.
     */
    private void collectItems(List<NamedItem> items){
        HashMap<String, Boolean> cache = null;
        List<NamedItem> cacheItems = getCachedItems(getType());
        if(cacheItems != null && !cacheItems.isEmpty()){
            int len = cacheItems.size();
            List<NamedItem> copyItems = new ArrayList<NamedItem>(len);
            copyItems.addAll(cacheItems);
            for (int i=0; i<len; i++){
                NamedItem item = copyItems.get(i);
                File file = new File(item.name);
                // 获取文件大小
                if (file.exists()) {
                    if(getEventListener() != null){
                        getEventListener().onEvent(getType(), file.length(), file.getAbsolutePath(), null);
                        try {
                            Thread.sleep(10);
                        } catch (Exception e) {}
                    }
                    items.add(item);
                }
            }
        }
        // Scanning happens only when no cached entry survived.
        if(items.isEmpty()){
            AbstractCleanTask task = null;
            // Type 7 maps to LargeFileScanner and 6 to ApkScanTask; other types reuse nothing.
            if(getType() == 7){
                task = LargeFileScanner.getInstance(getContext());
            } else if(getType() == 6){
                task = ApkScanTask.getInstance(getContext());
            }
            //先取消其它的同类型任务，以便被利用起来
            if(task != null && task.getState() == TaskState.RUNNING){
                task.cancel();
                // A task still running after cancel is not reused.
                if(task.getState() == TaskState.CANCELED || task.getState() == TaskState.FINISHED){
                    List<NamedItem> reusedItems = (List<NamedItem>) task.getResult();
                    if(reusedItems != null && !reusedItems.isEmpty()){
                        int len = reusedItems.size();
                        // Every reused path goes into the cache, even one whose file is gone,
                        // while only existing files are added to items.
                        cache = new HashMap<String, Boolean>(len);
                        for (int i=0; i<len; i++){
                            NamedItem item = reusedItems.get(i);
                            File file = new File(item.name);
                            cache.put(item.name, Boolean.TRUE);
                            // 获取文件大小
                            if (file.exists()) {
                                if(getEventListener() != null){
                                    getEventListener().onEvent(getType(), file.length(), file.getAbsolutePath(), null);
                                    try {
                                        Thread.sleep(10);
                                    } catch (Exception e) {}
                                }
                                items.add(item);
                            }
                        }
                    }
                }
            }
            // Cache is null here unless reuse filled it.
            scan(items, cache);
        }
    }

    /**
     * Type 6 maps to the module's cached APK files and 7 to its cached large files. Other types, or
     * a missing module, give null.
     */
    private List<NamedItem> getCachedItems(int type){
        IModuleJunkCleaner m = (IModuleJunkCleaner) ModuleOperator.getModule("clean_garbage", IModuleJunkCleaner.class);
        if(m == null){
            return null;
        }
        List<NamedItem> list = null;
        switch (type) {
            case 6:
                list = m.getCachedApkFiles();
                break;
            case 7:
                list = m.getCachedLargeFiles();
                break;
        }
        return list;
    }

    /**
     * Subclasses fill the given list and return it; a non-null cache names paths to skip.
     */
    protected abstract List<NamedItem> scan(List<NamedItem> list, HashMap<String, Boolean> cache);

}
