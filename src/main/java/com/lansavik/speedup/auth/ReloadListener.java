/*
 * Lets the list view's reload action restart loading on ProcessWhiteListAddFragment; cancelling a
 * reload does nothing.
 */
package com.lansavik.speedup.auth;

import z.hol.loadingstate.ReloadingListener;

class ReloadListener implements ReloadingListener {
    final ProcessWhiteListAddFragment fragment;
    ReloadListener(ProcessWhiteListAddFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCancelReload() {

    }

    @Override
    public void onReload() {
        fragment.startLoading();
    }
}
