/*
 * Keeps a static two-element j00 array of a ct and a cu, each built from the byte array that j00.a
 * returns.
 */
package com.google.android.gms.common;

final class cs {
    static final j00[] a = new j00[]{new ct(j00.a("")), new cu(j00.a(""))};
}
