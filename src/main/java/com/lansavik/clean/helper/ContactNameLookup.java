/*
 * Builds a map from phone number to contact display name by querying the platform's phone data
 * rows through the given ContentResolver. Numbers are cut to their last 11 characters, so the same
 * number written with a longer prefix maps to one key.
 */
package com.lansavik.clean.helper;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.HashMap;

public class ContactNameLookup {
    /**
     * Column order fixes the indexes below: name is 0 and number is 1.
     */
    private static final String[] PROJECTION = new String[] {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
    };

    private ContentResolver resolver;
    final String threadIdColumn = "thread_id";
    final String addressColumn = "address";

    public ContactNameLookup(ContentResolver resolver) {
        this.resolver = resolver;
    }

    private static final int NAME_INDEX = 0;
    private static final int NUMBER_INDEX = 1;

    public HashMap<String, String> loadPhoneContacts() {
        Cursor cursor = null;
        HashMap<String, String> result = new HashMap<String, String>();
        try {
            cursor
                    = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION,
                    null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String phone = cursor.getString(NUMBER_INDEX);
                    if (TextUtils.isEmpty(phone)) {
                        continue;
                    }
                    int phoneLength = phone.length();
                    // E.g. "0012345678901" (13 characters) becomes "12345678901"; numbers of 11
                    // characters or fewer are kept as stored.
                    if (phoneLength > 11) {
                        phone = phone.substring(phoneLength - 11, phoneLength);
                    }
                    // When two rows share a key, the later row's name replaces the earlier one.
                    result.put(phone, cursor.getString(NAME_INDEX));
                }
            }
        } catch (Exception e) {
            // Errors are only printed, so the caller gets whatever rows were read before the
            // failure, possibly an empty map.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }

            }

        }

        return result;

    }
}
