package com.cyroza.engine.ui.adapter;

import android.view.View;

/**
 * A row view with its tag, made or reused by AppGroupAdapter.
 */
final class RowHolder {
    final AppGroupAdapter adapter;
    View view;
    ItemHolder holder;

    RowHolder(AppGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
