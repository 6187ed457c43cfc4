// Stand-in for a Play Services certificate-table entry (closed SDK, not served): no data.
package com.google.android.gms.common;

final class ByteBlobFirst extends ByteBlob {
    ByteBlobFirst(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] defaultBytes() {
        return toBytes("");
    }
}
