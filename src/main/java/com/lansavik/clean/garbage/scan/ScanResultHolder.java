/*
 * Process-wide singleton that holds scan and clean results between screens: result lists, files
 * grouped by a string key, a scanning flag, pending and cleaned byte counts, and a lazily created
 * ScanResult. getInstance creates it on first use. The list setters and getters are synchronized
 * on the instance, while the other fields are plain fields.
 */
package com.lansavik.clean.garbage.scan;

import com.lansavik.clean.garbage.service.ScanResult;
import com.mirilio.model.ItemInfo;
import com.mirilio.model.NamedItem;

import java.util.HashMap;
import java.util.List;

public final class ScanResultHolder {

    /**
     * A synchronized static method locks the class, so two threads calling this together cannot
     * create two instances.
     */
    public static synchronized ScanResultHolder getInstance() {
        if (instance == null) {
            instance = new ScanResultHolder();
        }
        return instance;
    }

    private static ScanResultHolder instance;

    private ScanResultHolder() {

    }

    private List<NamedItem> scanResults;
    private List<NamedItem> cleanResults;
    private HashMap<String, List<ItemInfo>> groupedFiles;
    private boolean scanning = false;
    private long pendingSize = 0;
    private long cleanedSize = 0;
    private ScanResult cleanService;
    private int count = 0;

    public boolean isScanning() {
        return scanning;
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    /**
     * Stores the list reference itself. The lock covers only swapping the reference, not later
     * changes made to the list.
     */
    public synchronized void setScanResults(List<NamedItem> items) {
        this.scanResults = items;
    }

    public synchronized List<NamedItem> getScanResults() {
        return this.scanResults;
    }

    public synchronized void setCleanResults(List<NamedItem> items) {
        this.cleanResults = items;
    }

    public synchronized List<NamedItem> getCleanResults() {
        return this.cleanResults;
    }

    public long getCleanedSize() {
        return cleanedSize;
    }

    public void setCleanedSize(long cleanedSize) {
        this.cleanedSize = cleanedSize;
    }

    public long getPendingSize() {
        return pendingSize;
    }

    public void setPendingSize(long pendingSize) {
        this.pendingSize = pendingSize;
    }

    public HashMap<String, List<ItemInfo>> getGroupedFiles() {
        return groupedFiles;
    }

    public void setGroupedFiles(HashMap<String, List<ItemInfo>> groupedFiles) {
        this.groupedFiles = groupedFiles;
    }

    public int getCount() {
         return count;
    }

    public ScanResult getCleanService() {
        // Created on the first call, and the same object is returned afterwards.
        if(cleanService == null){
            cleanService = new ScanResult();
        }
        return cleanService;
    }

}
