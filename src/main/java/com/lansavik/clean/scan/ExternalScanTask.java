/*
 * Scans the primary root, then the external root if it exists, into one shared result list using
 * the subclass's filter, depth limit and event listener. Subclasses set path and externalPath.
 */
package com.lansavik.clean.scan;

import android.content.Context;
import android.text.TextUtils;

import com.lansavik.general.storage.DebugLog;
import com.mirilio.model.NamedItem;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public abstract class ExternalScanTask extends ScanTask {
    protected String path;
    protected String externalPath;

    public ExternalScanTask(Context context) {
        super(context);
    }

    public String getPath() {
        return path;
    }

    public String getExternalPath() {
        return externalPath;
    }

    public boolean hasExternalPath(){
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().debug("isNeedExScan:" + externalPath);
        }
        // Null or empty paths, or ones that don't exist on disk, return false.
        if(!TextUtils.isEmpty(externalPath)){
            File f = new File(externalPath);
            if(f.exists()){
                return true;
            }
        }
        return false;
    }

    public int getMaxDepth(){
        // Default of 1 reads only each root's own files, no subdirectories.
        return 1;
    }
    
    public boolean isRecursive(){
        // False lets scanDirectory test a root that is itself a file.
        return false;
    }

    @Override
    protected List<NamedItem> scan(List<NamedItem> items, HashMap<String, Boolean> cache) {
        scanDirectory(getType(), getPath(), items, this, 0, getMaxDepth(), isRecursive(), getEventListener(), this, cache);
        if(hasExternalPath()){
            scanDirectory(getType(), getExternalPath(), items, this, 0, getMaxDepth(), isRecursive(), getEventListener(), this, cache);
        }
        return items;
    }
}
