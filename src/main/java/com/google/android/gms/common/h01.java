/*
 * Holds a static two-entry j00 array, an i01 and a j01 instance, built once when the class
 * initializes.
 */
package com.google.android.gms.common;

final class h01 {
    static final j00[] a = new j00[]{
        new i01(j00.a("")), 
        new j01(j00.a(""))
    };
}
