/*
 * Holds a shared static j00 array of one fx and one fy instance, built once at class
 * initialization.
 */
package com.google.android.gms.common;

final class fw
{
    static final j00[] a;
    
    static {
        a = new j00[] { new fx(j00.a("")), new fy(j00.a("")) };
    }
}
