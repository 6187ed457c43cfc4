/*
 * Keeps a static two-element j00 array of a cq and a cr, each constructed from j00.a bytes when
 * the class initializes.
 */
package com.google.android.gms.common;

final class cp {
    static final j00[] a = new j00[]{new cq(j00.a("")), new cr(j00.a(""))};
}
