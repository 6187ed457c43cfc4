package com.lansavik.speedup;

/**
 * Phases in order. Progress events count bytes only during SCANNING and CLEANNING.
 */
public enum ScanState {
    // 准备阶段
    READY,
    // 扫描阶段
    SCANNING,
    // 扫描结束
    SCAN_FINISH,
    // 清理中
    CLEANNING,
    // 清理结束
    CLEAN_FINISH
}
