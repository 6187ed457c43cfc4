/*
 * Supplies in-memory content providers for tests. Each provider keeps its rows as maps from column
 * name to value, filled through add and registered with Robolectric under an authority by the
 * factory methods at the end. Queries of the SMS and call-log tables return every row newest
 * first, projected onto the requested columns. The contacts table instead filters by the phone
 * number at the end of the query Uri. Deletes remove rows by "_id", so a test can read rows
 * directly to see what the code under test removed.
 */
package com.lansavik.clean.ui;


import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * Small in-memory SMS, call log and contacts providers for the privacy tests.
 */
final class FakeProviders {
    private FakeProviders() {
    }

    /** Rows of one table, newest first on query; deletes by "_id". */
    abstract static class TableProvider extends ContentProvider {
        /**
         * Tests write to this list before a query and read it after a delete. It keeps insertion
         * order, and delete removes entries in place, so the rows that remain stay in that order.
         */
        final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

        /**
         * Takes alternating column names and values: add("_id", 1L, "date", 1000L) gives the row
         * {_id=1, date=1000}. Every even position must be a String, and an odd argument count
         * fails at keyValues[i + 1].
         */
        void add(Object... keyValues) {
            Map<String, Object> row = new HashMap<String, Object>();
            for (int i = 0; i < keyValues.length; i += 2) {
                row.put((String) keyValues[i], keyValues[i + 1]);
            }
            rows.add(row);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Sorts a copy, so rows itself keeps insertion order for tests that inspect it by
            // index. Selection, arguments and sortOrder are ignored, and every row is returned.
            List<Map<String, Object>> sorted = new ArrayList<Map<String, Object>>(rows);
            Collections.sort(sorted, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    // Sorts descending by comparing b before a, so dates 1000, 2000 and 1500 come
                    // out as 2000, 1500, 1000. Every row must hold a Number under "date".
                    return Long.compare(((Number) b.get("date")).longValue(), ((Number) a.get("date")).longValue());
                }
            });
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : sorted) {
                // A requested column that the row lacks comes out as null in the cursor.
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The id comes from the first selection argument when one is given. Otherwise it is
            // the text after the first '=' in selection, so both "_id=3" and "_id = 3" give "3".
            String id = args != null && args.length > 0 ? args[0] : selection.substring(selection.indexOf('=') + 1).trim();
            int count = 0;
            for (Iterator<Map<String, Object>> it = rows.iterator(); it.hasNext(); ) {
                // Compares as strings, so a Long id of 3 matches "3". Every matching row is
                // removed and counted.
                if (String.valueOf(it.next().get("_id")).equals(id)) {
                    it.remove();
                    count++;
                }
            }
            return count;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts and updates change nothing: insert returns null and update reports zero
            // rows.
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static class Sms extends TableProvider {
    }

    static class Calls extends TableProvider {
    }

    /** PhoneLookup: the last path segment is the number. */
    static class Contacts extends TableProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // For a lookup Uri ending in "5553", only rows whose "number" equals "5553" exactly
            // are returned, in insertion order and without sorting.
            String number = uri.getLastPathSegment();
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : rows) {
                if (number.equals(row.get("number"))) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        values[i] = row.get(projection[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }
    }

    static Sms sms() {
        // Registers the instance under the "sms" authority, so resolver calls to that authority
        // during the test reach the rows returned here.
        return Robolectric.setupContentProvider(Sms.class, "sms");
    }

    static Calls calls() {
        return Robolectric.setupContentProvider(Calls.class, "call_log");
    }

    static Contacts contacts() {
        return Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
    }
}
