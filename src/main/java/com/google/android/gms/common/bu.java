/*
 * Holds a static array of two j00 entries, a bv and a bw, each built from bytes that j00.a
 * returns.
 */
package com.google.android.gms.common;

final class bu {
    static final j00[] a = new j00[]{new bv(j00.a("")), new bw(j00.a(""))};
}
