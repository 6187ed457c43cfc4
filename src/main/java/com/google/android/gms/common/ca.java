/*
 * Holds a static array of two j00 entries, a cb and a cc, each built from j00.a bytes.
 */
package com.google.android.gms.common;

final class ca {
    static final j00[] a = new j00[]{new cb(j00.a("")), new cc(j00.a(""))};
}
