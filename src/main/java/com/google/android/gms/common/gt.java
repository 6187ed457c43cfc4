/*
 * Keeps a static two-element j00 array, with a gu first and a gv second.
 */
package com.google.android.gms.common;

final class gt {
    static final j00[] a = new j00[] {new gu(j00.a("")), new gv(j00.a(""))};
}
