// Stand-in for the antivirus engine SDK's update callback (com.cyroza.engine).
package com.cyroza.engine;

public interface AVLUpdateCallback {
    void UpdateStart();

    void UpdateProgress(int progress);

    /** result >= 0: done; result < 0: failed. */
    void UpdateEnd(int result);
}
