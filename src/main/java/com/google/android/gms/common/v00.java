/*
 * Holds one static array with two j00 entries, a w00 then an x00, created once when the class
 * initializes.
 */
package com.google.android.gms.common;

final class v00 {
    static final j00[] a = new j00[]{new w00(j00.a("")), new x00(j00.a(""))};

    v00() {
    }
}
