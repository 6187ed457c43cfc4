/*
 * Holds a shared static j00 array with a single fs instance, built once at class initialization.
 */
package com.google.android.gms.common;

final class fr
{
    static final j00[] a;
    
    static {
        a = new j00[] { new fs(j00.a("")) };
    }
}
