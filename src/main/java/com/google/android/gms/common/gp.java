/*
 * Hands its constructor bytes to dk and overrides b to return the result of j00.a on a string
 * literal.
 */
package com.google.android.gms.common;

final class gp extends dk {
    gp(byte[] bytes) { super(bytes); }
    @Override protected byte[] b() { return j00.a(""); }
}
