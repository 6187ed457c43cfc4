// Stand-in for the antivirus engine SDK's usage counter (com.cyroza.engine.report): counts events by code in memory.
package com.cyroza.engine.report;

import android.util.SparseIntArray;

public final class SecondEncoder {
    private static final SparseIntArray COUNTS = new SparseIntArray();

    private SecondEncoder() {
    }

    public static synchronized void encode(int code) {
        COUNTS.put(code, COUNTS.get(code) + 1);
    }
}
