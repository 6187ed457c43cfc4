/*
 * Keeps a static one-element j00 array whose only entry is a gs built from j00.a.
 */
package com.google.android.gms.common;

final class gr {
    static final j00[] a = new j00[] {new gs(j00.a(""))};
}
