/*
 * Fills a static j00 array once, at class load, with a jt and a ju, each built from bytes returned
 * by j00.a.
 */
package com.google.android.gms.common;

final class js
{
    static final j00[] a;
    
    static {
        a = new j00[] { new jt(j00.a("")), new ju(j00.a("")) };
    }
}
