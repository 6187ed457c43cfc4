/*
 * Records which user action opened the stop-scan dialog, which decides what confirming does.
 */
package com.lansavik.module.virusscan.ui;

enum ExitReason {
    TITLEBACK, KEY_BACK, SCAN_STOP
}
