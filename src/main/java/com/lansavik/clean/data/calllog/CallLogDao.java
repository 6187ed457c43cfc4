/*
 * Reads and deletes entries in the system call log through a ContentResolver, returning counts or
 * CallLogItem lists. Each method catches query or delete exceptions, prints them, and falls back
 * to zero or null rather than throwing. queryCalls can also replace each row's number and name
 * with those of a contact found through ContactLookup.
 */
package com.lansavik.clean.data.calllog;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import com.lansavik.clean.data.contact.ContactInfo;
import com.lansavik.clean.data.contact.ContactLookup;

import java.util.ArrayList;
import java.util.List;

public class CallLogDao {
    public static int countCalls(Context context) {
        Cursor cursor = null;
        try {

            // Only the id column is requested, since only the row count is used.
            cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{
                    CallLog.Calls._ID
            }, null, null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Stays 0 when the query threw or returned no cursor, so a failure reads the same as an
        // empty log.
        int result = 0;
        if (cursor != null) {
            result = cursor.getCount();
            try {
                cursor.close();
            } catch (Exception ex) {
                // ignore
            }
        }
        return result;
    }

    public static List<CallLogItem> queryCalls(ContentResolver resolver, String order, boolean resolveContact) {
        Cursor cursor = null;
        String[] columns = new String[]{
                CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.CACHED_NAME,
                CallLog.Calls.DURATION, CallLog.Calls.DATE
        };
        // A null order defaults to newest first, so a call with a later date timestamp comes
        // before an earlier one.
        if (order == null) {
            order = CallLog.Calls.DATE + " DESC";
        }
        try {
            cursor = resolver.query(CallLog.Calls.CONTENT_URI, columns, null, null, order);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Stays null when the query fails, so callers must tell null (failure) apart from an empty
        // list (no calls).
        List<CallLogItem> result = null;
        if (cursor != null) {
            result = new ArrayList<CallLogItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                CallLogItem item = new CallLogItem();
                // Indexes 0 to 5 follow the order of the columns array, so reordering that array
                // would misread every field.
                item.setLogId(cursor.getLong(0));
                String number = cursor.getString(1);
                item.setNumber(number);
                item.setType(cursor.getInt(2));
                item.setContactName(cursor.getString(3));
                item.setDuration(cursor.getLong(4));
                item.setDate(cursor.getLong(5));
                if (resolveContact) {
                    // Take number and name from the matching contact
                    ContactInfo info = ContactLookup.lookupByNumber(resolver, number);
                    // With a match, the inherited record id becomes the contact id and the
                    // contact's number and name replace the log's; with no match the log values
                    // stay and the record id stays -1.
                    if (info != null) {
                        item.setRecordId(info.id);
                        item.setNumber(info.number);
                        item.setContactName(info.name);
                    }
                }
                result.add(item);
            }
            try {
                cursor.close();
            } catch (Exception ex) {
                // ignore
            }
        }
        return result;
    }

    public static int deleteCall(ContentResolver resolver, long logId) {
        int result = 0;
        // The id is a long, so the selection becomes e.g. _id=42 and needs no selection args.
        String where = CallLog.Calls._ID + "=" + logId;
        try {
            result = resolver.delete(CallLog.Calls.CONTENT_URI, where, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
