/*
 * Holds a static array, built once at class load, containing one ez and one fa.
 */
package com.google.android.gms.common;

final class ey {
    static final j00[] a = {
            new ez(j00.a("")),
            new fa(j00.a(""))
    };
}
