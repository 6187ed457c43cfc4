/*
 * Resolves a phone number to one contact by querying the contacts provider's phone lookup filter
 * and copying the first row.
 */
package com.lansavik.clean.data.contact;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

/**
 * Finds the contact of a phone number through the PhoneLookup filter.
 */
public class ContactLookup {

    /**
     * Returns null for an empty number, no match, or a provider that can't be read.
     */
    public static ContactInfo lookupByNumber(ContentResolver resolver, String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        Cursor cursor = null;
        try {
            // Uri.encode escapes the number so characters such as '#' or '/' stay inside one path
            // segment.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            cursor = resolver.query(uri, new String[]{
                    ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER,
                    ContactsContract.PhoneLookup.DISPLAY_NAME
            }, null, null, null);
            // Only the first matching row is used, and the column indices follow the projection
            // order.
            if (cursor != null && cursor.moveToFirst()) {
                ContactInfo info = new ContactInfo();
                info.id = cursor.getLong(0);
                info.number = cursor.getString(1);
                info.name = cursor.getString(2);
                return info;
            }
        } catch (Exception ex) {
            // Any failure, such as a missing contacts permission, is printed and falls through to
            // null. The finally block closes the cursor on every path.
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
