/*
 * Holds a static array of two j00 entries, each built from bytes that j00.a returns.
 */
package com.google.android.gms.common;

final class bx {
    static final j00[] a = new j00[]{new by(j00.a("")), new bz(j00.a(""))};
}
