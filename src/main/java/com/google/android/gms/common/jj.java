/*
 * Holds one static array of two j00 entries, a jk and a jl, each built from j00.a output.
 */
package com.google.android.gms.common;

final class jj {
    static final j00[] a = { new jk(j00.a("")),
            new jl(j00.a("")) };
}
