/*
 * Holds a static two-element j00 array built once, when the class is initialized, from a u01
 * instance and a v01 instance.
 */
package com.google.android.gms.common;

final class t01 {
    static final j00[] a = {new u01(j00.a("")), new v01(j00.a(""))};
}
