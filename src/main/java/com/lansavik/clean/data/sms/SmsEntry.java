package com.lansavik.clean.data.sms;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One row of the SMS provider, with the contact it was matched to (contactId -1 when none).
 */
public class SmsEntry implements Serializable {
    private static final int SUMMARY_LENGTH = 40;

    long id;
    String address;
    String body;
    long date;
    int type;
    String name;
    long contactId = -1;

    public long getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        return body;
    }

    public long getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean hasName() {
        return !TextUtils.isEmpty(name);
    }

    public long getContactId() {
        return contactId;
    }

    public boolean isContact() {
        return contactId >= 0;
    }

    /**
     * The body on one line, cut to SUMMARY_LENGTH characters.
     */
    public String getSummary() {
        if (body == null) {
            return "";
        }
        String line = body.replace('\n', ' ');
        return line.length() > SUMMARY_LENGTH ? line.substring(0, SUMMARY_LENGTH) + "..." : line;
    }
}
