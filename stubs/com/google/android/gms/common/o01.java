// Stand-in for a Play Services certificate-table entry (closed SDK, not served): no data.
package com.google.android.gms.common;

final class o01 extends dk {
    @Override
    protected byte[] b() {
        return j00.a("");
    }

    o01(byte[] bytes) {
        super(bytes);
    }
}
