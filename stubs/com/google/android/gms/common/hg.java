// Stand-in for a Play Services certificate-table entry (closed SDK, not served): no data.
package com.google.android.gms.common;

final class hg extends dk {
    @Override
    protected byte[] b() {
        return j00.a("");
    }

    hg(byte[] bytes) {
        super(bytes);
    }
}
