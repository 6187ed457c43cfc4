/*
 * Holds a shared static two-element j00 array built from one t00 and one u00, each given j00.a of
 * a literal.
 */
package com.google.android.gms.common;

final class s00 {

    static final j00[] a = {
        new t00(j00.a("")),
        new u00(j00.a(""))
    };
}
