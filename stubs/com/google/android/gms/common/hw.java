// Stand-in for a Play Services certificate-table entry (closed SDK, not served): no data.
package com.google.android.gms.common;

final class hw extends dk {
    @Override
    protected byte[] b() {
        return j00.a("");
    }

    hw(byte[] bytes) {
        super(bytes);
    }
}
