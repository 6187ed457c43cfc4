/*
 * Holds a static one-element j00 array whose single entry is an hu built from j00.a bytes.
 */
package com.google.android.gms.common;

final class ht {
    static final j00[] a = {new hu(j00.a(""))};
}
