/*
 * Holds a static two-element j00 array, an hz then an ia, each built from j00.a bytes.
 */
package com.google.android.gms.common;

final class hy {
    static final j00[] a = {new hz(j00.a("")), new ia(j00.a(""))};
}
