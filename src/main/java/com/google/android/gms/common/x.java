/*
 * Holds one static array with two j00 entries, a y then a z_2, created once when the class
 * initializes.
 */
package com.google.android.gms.common;

final class x {
    static final j00[] a = new j00[]{new y(j00.a("")), new z_2(j00.a(""))};

    x() {
    }
}
