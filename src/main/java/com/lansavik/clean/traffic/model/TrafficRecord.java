/*
 * Plain holder for one traffic sample: received and transmitted byte counts, the uid they belong
 * to and the date they were taken.
 */
package com.lansavik.clean.traffic.model;

import java.util.Date;

public class TrafficRecord {
    private int uid;
    private long rxBytes;
    private long txBytes;
    private Date date;

    public TrafficRecord() {
    }

    /**
     * Leaves uid at 0 until setUid is called.
     */
    public TrafficRecord(long rxBytes, long txBytes, Date date) {
        this.rxBytes = rxBytes;
        this.txBytes = txBytes;
        this.date = date;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getRxBytes() {
        return rxBytes;
    }

    public void setRxBytes(long rxBytes) {
        this.rxBytes = rxBytes;
    }

    public long getTxBytes() {
        return txBytes;
    }

    public void setTxBytes(long txBytes) {
        this.txBytes = txBytes;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
