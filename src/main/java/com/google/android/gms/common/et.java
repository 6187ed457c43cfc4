/*
 * Holds a shared one-slot j00 table, built once at class initialization from an entry constructed
 * with j00.a output.
 */
package com.google.android.gms.common;

final class et {
    static final j00[] a;

    static {
        // The length is one, so a[0] is the table's only entry.
        j00[] entries = new j00[1];
        entries[0] = new eu(j00.a(""));
        a = entries;
    }
}
