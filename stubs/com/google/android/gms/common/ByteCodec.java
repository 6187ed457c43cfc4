// Stand-in for Play Services' certificate-bytes type under its other name (closed SDK, not served).
package com.google.android.gms.common;

abstract class ByteCodec extends j00 {
    static byte[] toBytes(String text) {
        return a(text);
    }
}
