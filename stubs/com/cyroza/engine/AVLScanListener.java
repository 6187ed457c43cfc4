// Stand-in for the antivirus engine SDK's scan listener (com.cyroza.engine); the SDK itself is not available.
package com.cyroza.engine;

public interface AVLScanListener {
    void ScanStart();

    void ScanCount(int count);

    void ScanSingleIng(String label, String packageName, String path);

    void ScanSingleEnd(int result, String virusName, String packageName, String path);

    void ScanStop();

    void ScanFinished();

    void onCrash();
}
