/*
 * Holds a static two-element j00 array, an hw then an hx, each built from j00.a bytes.
 */
package com.google.android.gms.common;

final class hv {
    static final j00[] a = {new hw(j00.a("")), new hx(j00.a(""))};
}
