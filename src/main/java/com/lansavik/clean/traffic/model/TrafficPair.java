package com.lansavik.clean.traffic.model;

/**
 * Public received and sent byte counts, with no checks.
 */
public class TrafficPair {
    public long rxBytes;
    public long txBytes;

    public TrafficPair(long rxBytes, long txBytes) {
        this.rxBytes = rxBytes;
        this.txBytes = txBytes;
    }

}
