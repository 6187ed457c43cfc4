/*
 * Gson model for a response: a table of StatRecord keyed by Long, plus a time value.
 */
package com.lansavik.stat;

import com.google.gson.annotations.SerializedName;

import java.util.Hashtable;

public class StatResponse {

    @SerializedName("gg")
    public Hashtable<Long, StatRecord> records;


    @SerializedName("fb")
    public long lastTime;
}
