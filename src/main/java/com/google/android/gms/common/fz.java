/*
 * Holds a shared static j00 array of one ga and one gb instance, built once at class
 * initialization.
 */
package com.google.android.gms.common;

final class fz
{
    static final j00[] a;
    
    static {
        a = new j00[] { new ga(j00.a("")), new gb(j00.a("")) };
    }
}
