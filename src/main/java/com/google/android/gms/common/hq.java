/*
 * Holds a shared static array of two j00 entries, an hr and an hs, built at class initialization.
 */
package com.google.android.gms.common;

final class hq {
    static final j00[] a = new j00[]{new hr(j00.a("")), new hs(j00.a(""))};
}
