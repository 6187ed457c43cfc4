/*
 * Holds a shared static one-element j00 array, built when the class is first initialized.
 */
package com.google.android.gms.common;

final class ho {
    static final j00[] a = new j00[]{new hp(j00.a(""))};
}
