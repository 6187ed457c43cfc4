/*
 * Subclass of dk that hands its constructor bytes to the superclass and overrides b to return
 * bytes from j00.a.
 */
package com.google.android.gms.common;

final class fv extends dk
{
    fv(final byte[] array) {
        super(array);
    }
    
    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
