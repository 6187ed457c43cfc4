/*
 * Loading-state callbacks for the whitelist add screen: retry reloads the apps through loadApps,
 * and the empty action does nothing.
 */
package com.lansavik.clean.ui;

import z.hol.loadingstate.LoadingStateListener;

class WhiteListLoadingListener implements LoadingStateListener {

    final StartupWhiteListAddFragment fragment;

    WhiteListLoadingListener(StartupWhiteListAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.loadApps();
    }

    @Override
    public void onEmptyAction() {
    }
}
