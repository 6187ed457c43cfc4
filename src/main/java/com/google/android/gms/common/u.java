/*
 * Holds a static two-element j00 array built once, when the class is initialized, from a v
 * instance and a w instance.
 */
package com.google.android.gms.common;

final class u {
    static final j00[] a = {new v(j00.a("")), new w(j00.a(""))};
}
