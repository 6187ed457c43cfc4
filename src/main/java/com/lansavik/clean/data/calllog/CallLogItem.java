/*
 * Data holder for one call-log row, filled by CallLogDao from its query columns, with the
 * inherited record id used for a matched contact, plus a status integer read through
 * isStatusEnabled.
 */
package com.lansavik.clean.data.calllog;

import com.lansavik.clean.data.RecordBase;

public class CallLogItem  extends RecordBase{
    /**
     * The call-log row id, kept apart from the inherited record id, which CallLogDao sets to a
     * contact id.
     */
    private long logId;
    private String number;
    private int type;
    private String contactName;
    private long duration;
    private long date;
    private int status;
    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public String getNumber() {
        return number;
    }


    public void setNumber(String number) {
        this.number = number;
    }


    public int getType() {
        return type;
    }


    public void setType(int type) {
        this.type = type;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public long getDuration() {
        return duration;
    }


    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
    /**
     * Only exactly 1 counts as enabled; 0, 2 or any negative value returns false.
     */
    public boolean isStatusEnabled() {
        return status == 1;
    }
}
