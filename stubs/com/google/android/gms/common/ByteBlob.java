// Stand-in for Play Services' certificate-table entry base under its other name (closed SDK, not served): no data.
package com.google.android.gms.common;

abstract class ByteBlob extends ByteCodec {
    ByteBlob(byte[] bytes) {
    }

    protected abstract byte[] defaultBytes();
}
