// Stand-in for a Play Services certificate-table entry (closed SDK, not served): no data.
package com.google.android.gms.common;

final class cq extends dk {
    @Override
    protected byte[] b() {
        return j00.a("");
    }

    cq(byte[] bytes) {
        super(bytes);
    }
}
