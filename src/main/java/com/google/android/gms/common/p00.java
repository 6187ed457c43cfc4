/*
 * Holds a static two-element j00 array: a q00, then an r00, each built from j00.a output.
 */
package com.google.android.gms.common;

final class p00 {
    static final j00[] a = {
        new q00(j00.a("")),
        new r00(j00.a("")),
    };
}
