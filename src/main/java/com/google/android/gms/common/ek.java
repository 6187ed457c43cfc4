/*
 * Builds a shared two-slot j00 table once, during class initialization, from an el and an em
 * instance.
 */
package com.google.android.gms.common;

final class ek {
    static final j00[] a;

    static {
        j00[] entries = new j00[2];
        entries[0] = new el(j00.a(""));
        entries[1] = new em(j00.a(""));
        // Assigned only after both slots are filled, so the table holds no null slots.
        a = entries;
    }
}
