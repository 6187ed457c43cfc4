// Stand-in for the antivirus engine SDK's result-row listener base (com.cyroza.engine.scan.listener).
package com.cyroza.engine.scan.listener;

public abstract class ScanResultListener implements InstallScanListener {
}
