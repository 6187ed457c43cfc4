/*
 * Holds a static two-entry j00 array, an hd and an he instance, built once when the class
 * initializes.
 */
package com.google.android.gms.common;

final class hc {
    static final j00[] a = {
        new hd(j00.a("")),
        new he(j00.a(""))
    };
}
