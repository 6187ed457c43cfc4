/*
 * One checkable row that gathers the call-log entries of one contact or number, with a title,
 * subtitle and timestamp for display. setTime stores the time and also builds the Date that the
 * shared dateFormat formats. getSortOrder reports how many entries the row holds.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lansavik.clean.checklist.CheckableListItem;
import com.lansavik.clean.module.R;
import com.lansavik.clean.data.calllog.CallLogItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CallLogGroup extends CheckableListItem {

    private List<CallLogItem> items = new ArrayList<CallLogItem>();
    long time;
    SimpleDateFormat dateFormat;
    String name;
    String number;
    private Date date;
    private String todayLabel;

    public CallLogGroup(Context context) {
        todayLabel = context.getString(R.string.last_call_log);
    }

    public void addItem(CallLogItem item) {
        items.add(item);
    }

    public List<CallLogItem> getItems() {
        return items;
    }

    @Override
    public void loadIcon(ImageView view) {
    }

    @Override
    public CharSequence getTitle() {
        // Falls back to the number when no contact name is set.
        return TextUtils.isEmpty(name) ? number : name;
    }

    @Override
    public int getSortOrder() {
        return items.size();
    }

    @Override
    public long getTimestamp() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
        date = new Date(this.time);
    }

    @Override
    public String getDescription() {
        // date stays null until setTime runs, so setTime must come first.
        return dateFormat != null ? dateFormat.format(date) : null;
    }

    @Override
    public String getSubtitle() {
        // Without a date format the subtitle is the raw millisecond time as text.
        return dateFormat != null ? todayLabel + getDescription() : String.valueOf(time);
    }
}
