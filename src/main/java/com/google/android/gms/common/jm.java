/*
 * Holds one static array of two j00 entries, a jn and a jo, each built from j00.a output.
 */
package com.google.android.gms.common;

final class jm {
    static final j00[] a = { new jn(j00.a("")),
            new jo(j00.a("")) };
}
