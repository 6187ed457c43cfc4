/*
 * Subclass of dk that passes its byte array to dk and overrides b to return the bytes from j00.a.
 */
package com.google.android.gms.common;

final class jr extends dk
{
    
    jr(final byte[] bytes) {
        super(bytes);
    }
    
    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
