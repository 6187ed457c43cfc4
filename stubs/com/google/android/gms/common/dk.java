// Stand-in for Play Services' certificate-table entry base (closed SDK, not served): no data.
package com.google.android.gms.common;

abstract class dk extends j00 {
    dk(byte[] bytes) {
    }

    protected abstract byte[] b();
}
