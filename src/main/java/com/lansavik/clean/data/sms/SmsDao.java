/*
 * Wraps the SMS content provider: it counts rows, lists them as SmsEntry objects with an optional
 * contact lookup per sender, and deletes one row by id. Each method catches provider failures and
 * returns a neutral value (0 or null) instead of throwing, and closes its cursor in a finally
 * block.
 */
package com.lansavik.clean.data.sms;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads, counts and deletes rows of the SMS provider (content://sms).
 */
public class SmsDao {
    static final Uri SMS_URI = Uri.parse("content://sms");

    /**
     * Returns 0 when the provider can't be read.
     */
    public static int getCount(Context context) {
        Cursor cursor = null;
        try {
            // Only _id is projected, since just the row count is needed.
            cursor = context.getContentResolver().query(SMS_URI, new String[]{"_id"}, null, null, null);
            // The count is read before finally closes the cursor.
            return cursor != null ? cursor.getCount() : 0;
        } catch (Exception ex) {
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns null when the provider can't be read. A null order sorts newest first. With
     * resolveContact each address is looked up in the contacts.
     */
    public static List<SmsEntry> query(ContentResolver resolver, String order, boolean resolveContact) {
        if (order == null) {
            order = "date DESC";
        }
        Cursor cursor = null;
        try {
            // Columns are read back by position 0 to 4, in this projection's order.
            cursor = resolver.query(SMS_URI, new String[]{"_id", "address", "body", "date", "type"}, null, null, order);
            if (cursor == null) {
                return null;
            }
            List<SmsEntry> result = new ArrayList<SmsEntry>(cursor.getCount());
            while (cursor.moveToNext()) {
                SmsEntry entry = new SmsEntry();
                entry.id = cursor.getLong(0);
                entry.address = cursor.getString(1);
                entry.body = cursor.getString(2);
                entry.date = cursor.getLong(3);
                entry.type = cursor.getInt(4);
                // Each resolved address costs one more provider query while the SMS cursor stays
                // open, so 200 messages can mean 200 lookups.
                if (resolveContact && entry.address != null) {
                    lookupContact(resolver, entry);
                }
                result.add(entry);
            }
            return result;
        } catch (Exception ex) {
            // A failure partway through discards the rows already read and returns null.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * On no match the entry keeps contactId -1 and name null, so isContact() and hasName() stay
     * false.
     */
    private static void lookupContact(ContentResolver resolver, SmsEntry entry) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(entry.address));
            cursor = resolver.query(uri, new String[]{ContactsContract.PhoneLookup._ID,
                    ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                entry.contactId = cursor.getLong(0);
                entry.name = cursor.getString(1);
            }
        } catch (Exception ex) {
            // no contacts provider: the sender stays a stranger
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the number of rows deleted, 0 when none matched or the delete failed.
     */
    public static int delete(ContentResolver resolver, long id) {
        try {
            // The id goes in as a selection argument, bound rather than spliced into the where
            // clause. An unknown id deletes nothing and returns 0.
            return resolver.delete(SMS_URI, "_id=?", new String[]{String.valueOf(id)});
        } catch (Exception ex) {
            return 0;
        }
    }
}
