// Stand-in for a Play Services certificate-table entry (closed SDK, not served): no data.
package com.google.android.gms.common;

final class gb extends dk {
    @Override
    protected byte[] b() {
        return j00.a("");
    }

    gb(byte[] bytes) {
        super(bytes);
    }
}
