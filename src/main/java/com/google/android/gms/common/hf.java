/*
 * Holds a static two-entry j00 array, an hg and an hh instance, built once when the class
 * initializes.
 */
package com.google.android.gms.common;

final class hf {
    static final j00[] a = {
        new hg(j00.a("")),
        new hh(j00.a(""))
    };
}
