/*
 * Builds one PrivacyPhoneRecord per distinct phone number in the call log. Rows are read newest
 * first, so the first row for a number creates its record: displayName holds that call's formatted
 * date and threadId starts at 1. Each later row for the same number only raises the count. The
 * body is the contact name from ContactNameResolver when the number is known, with type set to 1;
 * otherwise it is the number itself. One event is sent per row, and the task finishes even if the
 * query fails.
 */
package com.lansavik.clean.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.ContactNameResolver;
import com.lansavik.clean.PrivacyPhoneRecord;
import com.lansavik.clean.TaskState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 通话记录扫描
 */

public class CallLogScanner extends AbstractCleanTask {

    private List<PrivacyPhoneRecord> records;
    /**
     * Number-to-name map, loaded on the first scan and reused by later scans of this instance.
     */
    private HashMap<String, String> nameMap;
    private ContactNameResolver contactLookup= null;

    private ContentResolver resolver;

    @Override
    public Object getResult() {
        return getRecords();
    }

    public CallLogScanner(Context context) {
        super(context);
        records = new ArrayList<PrivacyPhoneRecord>();
        resolver = context.getContentResolver();
        contactLookup = new ContactNameResolver(resolver);
    }

    @Override
    public void execute(boolean isFastTask) {
        // A call while RUNNING returns at once; this task sends no progress callback.
        if (getState() == TaskState.RUNNING)
            return;
        scanCallLog();
    }

    @Override
    public int getType() {
        return 17;
    }

    private void scanCallLog() {
        Cursor csr = null;
        // resolveNames runs only while the map is still null, so later scans by this instance do
        // not reload contacts.
        if (nameMap == null)
            nameMap = contactLookup.resolveNames();
        
        final String[] projection = { "_id", CallLog.Calls.NUMBER,
                CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE,
                CallLog.Calls.CACHED_NAME, "numbertype", "numberlabel" };
        final String sortOrder = "date desc";
        {
            try {
                csr = resolver.query(CallLog.Calls.CONTENT_URI, projection,
                        null, null, sortOrder);
                if (csr != null) {
                    // Worked case: rows A at 10:05, B at 09:30 and A at 08:00 give two records. A
                    // has count 2 and date 10:05; B has count 1.
                    while (csr.moveToNext()) {
                        String address = csr.getString(csr
                                .getColumnIndex(CallLog.Calls.NUMBER));
                        boolean alreadyRecorded = false;
                        // This is a linear search over the records, so the cost grows with rows
                        // times distinct numbers. Numbers are compared by exact string equality.
                        for (PrivacyPhoneRecord rcd : records) {
                            if (rcd.getAddress().equals(address)) {
                                rcd.setThreadId(rcd.getThreadId()+1);
                                alreadyRecorded = true;
                                break;
                            }
                        }
                        if (!alreadyRecorded) {
                            Long longDate = csr.getLong(csr
                                    .getColumnIndex(CallLog.Calls.DATE));
                            PrivacyPhoneRecord rec = new PrivacyPhoneRecord();
                            rec.setAddress(address);
                            rec.setThreadId(1);
                            rec.setDisplayName(formatDate(longDate));
                            // Lookup uses the raw number string, so the same number stored in
                            // another format counts as unknown.
                            if (nameMap.containsKey(address))
                            {
                                rec.setType(1);
                                rec.setBody(nameMap.get(address));
                            }
                            else
                                rec.setBody(address);
                            records.add(rec);
                        }
                        if (canNotifyEvent())
                            getEventListener().onEvent(getType(), 1, "", null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (csr != null) {
                    try {
                        csr.close();
                        csr = null;
                    } catch (Exception e) {
                    }
                }

            }
            // Placed outside the try, so finishing happens even after an exception or a null
            // cursor.
            finishIfNotCancelled();
        }
    }

    public List<PrivacyPhoneRecord> getRecords() {
        return records;
    }

    public void setRecords(List<PrivacyPhoneRecord> records) {
        this.records = records;
    }

    public int getCount() {
        // Covers a null list passed to setRecords.
        return records != null ? records.size() : 0;
    }

    private String formatDate(Long date) {
        // SimpleDateFormat uses the device's default locale and time zone, and a new one is built
        // on each call.
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(date));
    }
}
