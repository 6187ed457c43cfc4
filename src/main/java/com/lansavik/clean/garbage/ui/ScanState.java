/*
 * Stages the cleaning screen moves through: ready, scanning and scan-finished, then cleaning and
 * clean-finished.
 */
package com.lansavik.clean.garbage.ui;

public enum ScanState {
    READY, SCANNING, SCAN_FINISH, CLEANNING, CLEAN_FINISH
}
