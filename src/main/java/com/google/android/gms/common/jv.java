/*
 * Holds one static array of two j00 entries, a jw and a jx, which is built once when jv is first
 * initialized.
 */
package com.google.android.gms.common;

final class jv {
    static final j00[] a = new j00[]{new jw(j00.a("")), new jx(j00.a(""))};
}
