/*
 * Checked exception that carries an integer code, fixed at construction in field a.
 */
package com.google.android.gms.common;

public final class c00 extends Exception {
    public c00(int code) {
        this.a = code;
    }
    public final int a;
}
