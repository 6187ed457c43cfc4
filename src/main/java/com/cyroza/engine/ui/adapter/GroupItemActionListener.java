/*
 * Keeps an AppGroupAdapter's two groups in step with entries handled elsewhere.
 */
package com.cyroza.engine.ui.adapter;

import com.cyroza.engine.common.manager.listener.ItemActionListener;
import com.cyroza.engine.content.AvAppInfo;

/**
 * Drops a handled entry from its group and refreshes the list.
 */
final class GroupItemActionListener implements ItemActionListener {
    final AppGroupAdapter adapter;

    GroupItemActionListener(AppGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemRemoved(AvAppInfo appInfo) {
        // An entry sits in one group only; remove on the other list finds nothing and changes
        // nothing.
        adapter.maliciousList.remove(appInfo);
        adapter.riskList.remove(appInfo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onReset() {
        adapter.notifyDataSetChanged();
    }
}
