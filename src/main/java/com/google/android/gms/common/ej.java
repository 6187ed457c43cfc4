/*
 * Subclass whose b() override gets its bytes from j00.a.
 */
package com.google.android.gms.common;

final class ej extends dk {
    @Override
    protected byte[] b() {
        return j00.a("");
    }

    /**
     * The constructor passes its byte array unchanged to the superclass constructor.
     */
    ej(byte[] bytes) {
        super(bytes);
    }
}
