/*
 * Passes its constructor bytes to dk, and b returns whatever j00.a gives for a literal.
 */
package com.google.android.gms.common;

final class gq extends dk {
    gq(byte[] bytes) { super(bytes); }
    @Override protected byte[] b() { return j00.a(""); }
}
