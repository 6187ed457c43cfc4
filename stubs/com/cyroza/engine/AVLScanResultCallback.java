// Stand-in for the antivirus engine SDK's result-screen callback (com.cyroza.engine).
package com.cyroza.engine;

public interface AVLScanResultCallback {
    void ScanResult(int malwareCount, int riskyCount);

    void doIgnore();

    /** Returns true when the host handled the uninstall itself. */
    boolean doUninstall(String first, String second, String virusName);
}
