/*
 * Stages of a quick clean: the scan task sets SCANNING and SCAN_FINISH, and the clean task sets
 * CLEANNING and CLEAN_FINISH.
 */
package com.lansavik.clean.module.floatview.ui;

public enum CleanStage {
    READY,
    SCANNING,
    SCAN_FINISH,
    CLEANNING,
    CLEAN_FINISH;
}
