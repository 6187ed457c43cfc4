/*
 * Keeps an AppListAdapter's flat list and its optional malicious and risk lists in step, and
 * reports their sizes.
 */
package com.cyroza.engine.ui.adapter;

import com.cyroza.engine.common.manager.listener.ItemActionListener;
import com.cyroza.engine.content.AvAppInfo;

/**
 * Drops a handled entry from a flat list and reports the new counts.
 */
final class ListItemRemovedListener implements ItemActionListener {
    final AppListAdapter adapter;

    ListItemRemovedListener(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemRemoved(AvAppInfo appInfo) {
        // The flat list always exists; the two category lists may be null and are checked first.
        adapter.items.remove(appInfo);
        if (adapter.maliciousList != null) {
            adapter.maliciousList.remove(appInfo);
        }
        if (adapter.riskList != null) {
            adapter.riskList.remove(appInfo);
        }
        // Counts are only reported when both lists exist. Example: 3 malicious and 2 risk entries,
        // removing a risk one, reports (3, 1).
        if (adapter.callback != null && adapter.maliciousList != null && adapter.riskList != null) {
            adapter.callback.ScanResult(adapter.maliciousList.size(), adapter.riskList.size());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onReset() {
        adapter.notifyDataSetChanged();
    }
}
