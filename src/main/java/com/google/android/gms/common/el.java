/*
 * Subclass that hands constructor bytes to its superclass and gets b() output from j00.a.
 */
package com.google.android.gms.common;

final class el extends dk {
    el(byte[] bytes) {
        super(bytes);
    }

    /**
     * The override's result comes from a j00.a call made on every invocation.
     */
    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
