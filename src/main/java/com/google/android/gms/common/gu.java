/*
 * Forwards its constructor bytes to dk and overrides b with a call to j00.a.
 */
package com.google.android.gms.common;

final class gu extends dk {
    gu(byte[] bytes) { super(bytes); }
    @Override protected byte[] b() { return j00.a(""); }
}
