package com.mirilio.model;

import com.google.gson.annotations.SerializedName;

/**
 * Short serialized names are the JSON keys. "tc" here is unrelated to CleanRecord's "tc".
 */
public final class CleanStats {

    @SerializedName("tc")
    public long trashCleanCount;

    @SerializedName("mc")
    public long memoryCleanCount;

    @SerializedName("lcat")
    public long lastCleanAllTime;

    @SerializedName("lst")
    public long lastScanTime;

    @SerializedName("lrt")
    public long lastRunTime;

    @SerializedName("qct")
    public int quickCleanTimes;
}
