/*
 * Holds one static array with two j00 entries, an x01 then a y01, each built from what j00.a
 * returns; since x01 extends dk, dk instances fit in a j00 array.
 */
package com.google.android.gms.common;

final class w01 {
    static final j00[] a = new j00[]{new x01(j00.a("")), new y01(j00.a(""))};

    w01() {
    }
}
