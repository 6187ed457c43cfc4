// Stand-in for the antivirus engine SDK's result-row listener (com.cyroza.engine.scan.listener).
package com.cyroza.engine.scan.listener;

import com.cyroza.engine.content.AvAppInfo;

public interface InstallScanListener {
    void onItemClick(AvAppInfo appInfo);

    void onUninstallClick(AvAppInfo appInfo);
}
