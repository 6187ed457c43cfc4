/*
 * Holds a static two-element j00 array: an o01, then a p01, each built from j00.a output.
 */
package com.google.android.gms.common;

final class n01 {
    static final j00[] a = {
        new o01(j00.a("")),
        new p01(j00.a("")),
    };
}
