// Stand-in for Play Services' certificate-bytes type (closed SDK, not served): only what the first commit's tables call.
package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;

abstract class j00 {
    static byte[] a(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
