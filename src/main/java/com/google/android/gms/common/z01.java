/*
 * Keeps one shared static j00 array with two entries, an a_2 and a b_2, each built from j00.a
 * bytes.
 */
package com.google.android.gms.common;

final class z01 {

    static final j00[] a = { new a_2(j00.a("")), new b_2(j00.a(""))};
}
