/*
 * Mutable per-application traffic record filled through setters. It holds identity (package, uid,
 * process id), byte counters and a timestamp. It implements raw Comparable so that sorting a list
 * of these puts the largest totalBytes first; the ordering reads totalBytes alone.
 */
package com.lansavik.clean.traffic.model;

import android.content.pm.ApplicationInfo;

import java.util.Date;

/**
 * Raw Comparable makes compareTo take Object, so the element type is not checked at compile time.
 */
public class AppTrafficInfo implements Comparable{
    private String packageName;
    private int uid;

    private int category;
    private int flags;
    private int processId;
    private long uploadBytes;
    private long downloadBytes;
    /**
     * Stored as given; nothing in this class derives it from uploadBytes and downloadBytes. It is
     * the only field the ordering reads.
     */
    private long totalBytes;
    private Date lastUpdate;

    /**
     * Mobile and Wi-Fi counts are kept apart from the upload and download counts and are set
     * independently.
     */
    private long mobileBytes;
    private long wifiBytes;

    /**
     * Public, and not read or written by any method here; callers access it directly.
     */
    public ApplicationInfo applicationInfo;

    public AppTrafficInfo(){

    }

    public long getMobileBytes() {
        return mobileBytes;
    }

    public void setMobileBytes(long mobileBytes) {
        this.mobileBytes = mobileBytes;
    }

    public long getWifiBytes() {
        return wifiBytes;
    }

    public void setWifiBytes(long wifiBytes) {
        this.wifiBytes = wifiBytes;
    }

    public int getProcessId() {
        return processId;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public long getUploadBytes() {
        return uploadBytes;
    }

    public void setUploadBytes(long uploadBytes) {
        this.uploadBytes = uploadBytes;
    }

    public long getDownloadBytes() {
        return downloadBytes;
    }

    public void setDownloadBytes(long downloadBytes) {
        this.downloadBytes = downloadBytes;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    @Override
    public int compareTo(Object another) {
        // Any argument other than an AppTrafficInfo throws ClassCastException. A null argument
        // passes the cast but throws NullPointerException when compareByTotalBytes reads its
        // field.
        AppTrafficInfo other = (AppTrafficInfo) another;
        return compareByTotalBytes(other);
    }
    /**
     * Returns -1 when this total is greater, 0 when equal, so larger totals come first. For example,
     * 500 against 200 gives -1.
     */
    public int compareByTotalBytes(AppTrafficInfo other) {
        if(totalBytes > other.totalBytes) {
            return -1;
        } else if(totalBytes == other.totalBytes) {
            return 0;
        } else {
            return 1;
        }
    }
}
