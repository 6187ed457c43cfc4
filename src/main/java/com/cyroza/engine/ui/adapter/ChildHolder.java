package com.cyroza.engine.ui.adapter;

import com.cyroza.engine.ui.widget.ScanResultItem;

/**
 * Row tag of the scan result list: the row view itself.
 */
final class ChildHolder extends ItemHolder {
    final ScanResultAdapter adapter;
    ScanResultItem item;

    ChildHolder(ScanResultAdapter adapter) {
        this.adapter = adapter;
    }
}
