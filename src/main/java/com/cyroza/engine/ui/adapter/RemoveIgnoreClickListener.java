package com.cyroza.engine.ui.adapter;

import android.view.View;

import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.data.IgnoredAppStore;

/**
 * Takes one app off the ignore list, so the next result list shows it again.
 */
final class RemoveIgnoreClickListener implements View.OnClickListener {
    final IgnoreListAdapter adapter;
    final AvAppInfo app;

    RemoveIgnoreClickListener(IgnoreListAdapter adapter, AvAppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public final void onClick(View v) {
        new IgnoredAppStore(adapter.context).remove(app);
        adapter.itemListener.onItemRemoved(app);
    }
}
