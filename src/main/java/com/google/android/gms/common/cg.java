/*
 * Keeps a static two-element j00 array of a ch and a ci, each constructed from the byte array that
 * j00.a returns.
 */
package com.google.android.gms.common;

final class cg {
    static final j00[] a = new j00[]{new ch(j00.a("")), new ci(j00.a(""))};
}
