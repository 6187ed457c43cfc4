/*
 * One stat entry, holding the fields log fills in plus the fields the upload path reads.
 */
package com.lansavik.stat;

import java.io.Serializable;
import java.util.Map;

public class StatRecord implements Serializable {

    /**
     * 日志类型
     */
    public String logType;

    public String subType;

    /**
     * 日志的等级
     */
    public int level;

    /**
     * 日志数据
     */
    public String data;

    public int priority;

    /**
     * 时间戳
     */
    public long timestamp;

    /**
     * Sent as the user id field; log does not set it.
     */
    public String userId;

    public Map<String, String> params;

    /**
     * The id the upload task passes to deleteRecords after a successful send.
     */
    public long recordId;

}
