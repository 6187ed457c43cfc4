/*
 * Holds one SMS conversation for a checkable list: the messages added to it, a title from the name
 * or address, a timestamp with an optional formatted date, and a last body shown as the subtitle.
 */
package com.lansavik.clean.ui;

import android.text.TextUtils;
import android.widget.ImageView;

import com.lansavik.clean.checklist.CheckableListItem;
import com.lansavik.clean.data.sms.SmsEntry;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SmsConversation extends CheckableListItem implements Serializable {

    private List<SmsEntry> details = new ArrayList<SmsEntry>();

    public void addDetail(SmsEntry e) {
        details.add(e);
    }

    public List<SmsEntry> getDetails() {
        return details;
    }

    @Override
    public void loadIcon(ImageView targetView) {
    }

    @Override
    public CharSequence getTitle() {
        // An empty or null name falls back to the address as the title.
        return TextUtils.isEmpty(name) ? address : name;
    }

    @Override
    public int getSortOrder() {
        // The sort order is the number of messages, which SmsLoadTask sums into a group's count.
        return details.size();
    }

    long timestamp;

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        // Keeps dateValue in step with timestamp, so getDescription formats the same instant.
        this.dateValue = new Date(timestamp);
    }

    SimpleDateFormat dateFormat;
    private Date dateValue;

    @Override
    public String getDescription() {
        // Without a dateFormat no description is shown; SmsLoadTask sets it to null.
        return dateFormat != null ? dateFormat.format(dateValue) : null;
    }

    String lastBody;

    // Uses the body of the first message, or a "deleted" marker when none remain
    public void updateSubtitle() {
        if (!details.isEmpty()) {
            final SmsEntry e = details.get(0);
            lastBody = e.getBody();
        } else {
            lastBody = "[已删除]";
        }
    }

    @Override
    public String getSubtitle() {
        return lastBody;
    }

    String name;
    String address;
}
