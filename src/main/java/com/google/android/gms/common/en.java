/*
 * Holds a shared two-slot j00 table, built once at class initialization from entries constructed
 * with j00.a output.
 */
package com.google.android.gms.common;

final class en {
    static final j00[] a;

    static {
        j00[] entries = new j00[2];
        entries[0] = new eo(j00.a(""));
        entries[1] = new ep(j00.a(""));
        // Published only after both slots are set.
        a = entries;
    }
}
