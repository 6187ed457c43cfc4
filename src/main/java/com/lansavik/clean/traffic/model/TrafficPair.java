package com.lansavik.clean.traffic.model;

/**
 * Public byte counts used today and this month, with no checks.
 */
public class TrafficPair {
    public long todayBytes;
    public long monthBytes;

    public TrafficPair(long todayBytes, long monthBytes) {
        this.todayBytes = todayBytes;
        this.monthBytes = monthBytes;
    }

}
