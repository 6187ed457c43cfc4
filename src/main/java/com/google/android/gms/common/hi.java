/*
 * Holds a static two-entry j00 array, an hj and an hk instance, built once when the class
 * initializes.
 */
package com.google.android.gms.common;

final class hi {
    static final j00[] a = {
        new hj(j00.a("")),
        new hk(j00.a(""))
    };
}
