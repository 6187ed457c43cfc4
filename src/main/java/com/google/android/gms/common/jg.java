/*
 * Holds one static array of two j00 entries, a jh and a ji, each built from j00.a output.
 */
package com.google.android.gms.common;

final class jg {
    static final j00[] a = { new jh(j00.a("")),
            new ji(j00.a("")) };
}
