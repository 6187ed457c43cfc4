/*
 * Holds a static two-element j00 array, a j then a k, each built from j00.a bytes.
 */
package com.google.android.gms.common;

final class i {
    static final j00[] a = {new j(j00.a("")), new k(j00.a(""))};
}
