// Stand-in for the antivirus engine SDK's result-list listener (com.cyroza.engine.core.scan.listener).
package com.cyroza.engine.core.scan.listener;

import com.cyroza.engine.content.AvAppInfo;

import java.util.List;

public interface ScanResultListener {
    /** Hands over the malicious and the risky entries. */
    void onScanFinished(List malicious, List risky);

    void ignoreAll();

    boolean canUninstall(AvAppInfo info);

    boolean canUninstallFull(AvAppInfo info);
}
