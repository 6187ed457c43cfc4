/*
 * Holds a static one-element j00 array containing an o00 built from j00.a output.
 */
package com.google.android.gms.common;

final class n00 {
    static final j00[] a = {
        new o00(j00.a(""))
    };
}
