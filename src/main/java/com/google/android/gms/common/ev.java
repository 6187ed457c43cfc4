/*
 * Holds a static array, built once at class load, containing one ew and one ex.
 */
package com.google.android.gms.common;

final class ev {
    static final j00[] a = {
            new ew(j00.a("")),
            new ex(j00.a(""))
    };
}
