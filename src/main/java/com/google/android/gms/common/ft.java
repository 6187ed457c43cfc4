/*
 * Holds a shared static j00 array of one fu and one fv instance, built once at class
 * initialization.
 */
package com.google.android.gms.common;

final class ft
{
    static final j00[] a;
    
    static {
        a = new j00[] { new fu(j00.a("")), new fv(j00.a("")) };
    }
}
