/*
 * Holds a shared static array of two j00 entries, created once when the class is initialized.
 */
package com.google.android.gms.common;

final class hl {
    static final j00[] a = new j00[]{new hm(j00.a("")), new hn(j00.a(""))};
}
