/*
 * Keeps an in-memory copy of the garbage entries listed by the clean database, split into a
 * path-keyed map and a set of packages whose entry has no path. refresh() starts a RefreshThread
 * that calls reload(), which rebuilds both collections under the write lock, while containsPath
 * and isMatch read them under the read lock. init must run at least once before refresh, and
 * markDirty only flags the copy as stale; the data is reloaded on the next refresh.
 */
package com.lansavik.clean.helper;

import android.content.Context;
import android.text.TextUtils;

import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.c.model.CleanInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AppInfoCache {
    private static AppInfoCache instance;
    private HashMap<String, CleanInfo> infoByPath = new HashMap<String, CleanInfo>(64);
    private Set<String> emptyPackages = new HashSet<String>(32);
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private Context appContext;
    /**
     * Starts at 1 so the first refresh(false) loads; markDirty raises it and refresh resets it to
     * 0 before starting the thread.
     */
    private int dirtyCount = 1;
    public static AppInfoCache getInstance(){
        if (instance == null) {
            instance = new AppInfoCache();
        }
        return instance;
    }

    public void init(Context context){
        this.appContext = context.getApplicationContext();
    }


    /**
     * 懒加载
     * @param now 立即刷新
     */
    public void refresh(boolean now){
        // With now false and nothing marked dirty since the last refresh, no thread starts and
        // readers keep the old data.
        if(now || dirtyCount > 0){
            if (appContext == null) {
                throw new RuntimeException("Call init(context) first.(least one time)");
            }
            dirtyCount = 0;
            final RefreshThread thread = new RefreshThread(this, "refresh");
            thread.start();
        }
    }

    final void reload(){
        CleanDatabase cleaner = CleanDatabase.getInstance(appContext);
        // The database is read before the lock is taken, so readers are blocked only while the
        // collections are rebuilt.
        List<CleanInfo> infos = cleaner.listGarbage();
        lock.writeLock().lock();
        try {
            // Both collections are cleared first, so a null or empty list leaves the cache empty
            // rather than holding old entries.
            infoByPath.clear();
            emptyPackages.clear();
            if(infos == null || infos.isEmpty()){
                return;
            }
            for (CleanInfo info : infos){
                // Entries without a path can be matched only by package, so they go to the set;
                // two entries with the same path keep the later one.
                if(TextUtils.isEmpty(info.path)){
                    emptyPackages.add(info.pkg);
                }else{
                    infoByPath.put(info.path, info);
                }
            }

        } finally {
            lock.writeLock().unlock();
        }
    }

    private AppInfoCache() {
    }

    /**
     * 标记缓存为 '脏'(需要重新从DB中读取)
     */
    public void markDirty(){
        dirtyCount ++;
    }

    /**
     * 判断缓存路径是否存在于列表
     * @param path 缓存路径
     * @return true 存在; 否则false
     */
    public boolean containsPath(String path) {
        lock.readLock().lock();
        try {
            return infoByPath.containsKey(path);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 判断是否存在于列表, 并匹配pkg名
     * @param pkg pkg
     * @param path 缓存路径
     * @return true 存在; 否则false
     */
    public boolean isMatch(String pkg, String path) {
        boolean contain = false;
        lock.readLock().lock();
        try {
            // E.g. with path "/a" stored for pkg "x": isMatch("x","/a") and isMatch("","/a") are
            // true, isMatch("y","/a") is false; with an empty path only the package set is
            // checked.
            if(!TextUtils.isEmpty(path)){

                CleanInfo info = infoByPath.get(path);
                if(info == null || TextUtils.isEmpty(pkg)){
                    return info != null;
                }
                contain = TextUtils.equals(info.pkg, pkg);
            }else{
                contain = emptyPackages.contains(pkg);
            }

        } finally {
            lock.readLock().unlock();
        }
        return contain;
    }

}
