/*
 * Holds a shared static two-element j00 array built from one r01 and one s01, each given j00.a of
 * a literal.
 */
package com.google.android.gms.common;

final class q01 {

    static final j00[] a = {
        new r01(j00.a("")),
        new s01(j00.a(""))
    };
}
