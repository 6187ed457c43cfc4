/*
 * Keeps a two-element j00 array that is built once when the class initializes, and whose elements
 * are a ce and a cf.
 */
package com.google.android.gms.common;

final class cd {
    static final j00[] a = new j00[]{new ce(j00.a("")), new cf(j00.a(""))};
}
