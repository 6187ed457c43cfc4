/*
 * Holds one static array with two j00 entries, a z00 then an a01, created once when the class
 * initializes.
 */
package com.google.android.gms.common;

final class y00 {
    static final j00[] a = new j00[]{new z00(j00.a("")), new a01(j00.a(""))};

    y00() {
    }
}
