/*
 * Subclass of dk whose b() override returns a new byte array from j00.a on each call.
 */
package com.google.android.gms.common;

final class hu extends dk {
    hu(byte[] bytes) { super(bytes); }
    @Override protected byte[] b() { return j00.a(""); }
}
