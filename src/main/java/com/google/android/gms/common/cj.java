/*
 * Keeps a static two-element j00 array of a ck and a cl, each built from j00.a bytes when the
 * class initializes.
 */
package com.google.android.gms.common;

final class cj {
    static final j00[] a = new j00[]{new ck(j00.a("")), new cl(j00.a(""))};
}
