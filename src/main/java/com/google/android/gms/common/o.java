/*
 * Holds a static two-element j00 array: a p, then a q, each built from j00.a output.
 */
package com.google.android.gms.common;

final class o {
    static final j00[] a = {
        new p(j00.a("")),
        new q(j00.a("")),
    };
}
