/*
 * Fills a static j00 array once, at class load, with a jq and a jr, each built from bytes returned
 * by j00.a.
 */
package com.google.android.gms.common;

final class jp
{
    static final j00[] a;
    
    static {
        a = new j00[] { new jq(j00.a("")), new jr(j00.a("")) };
    }
}
