// Stand-in for a Play Services certificate-table entry (closed SDK, not served): no data.
package com.google.android.gms.common;

final class fy extends dk {
    @Override
    protected byte[] b() {
        return j00.a("");
    }

    fy(byte[] bytes) {
        super(bytes);
    }
}
