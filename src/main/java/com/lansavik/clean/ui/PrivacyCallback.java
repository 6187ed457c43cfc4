package com.lansavik.clean.ui;

import com.lansavik.clean.garbage.handler.ProgressDispatcher;

class PrivacyCallback extends ProgressDispatcher {
    final ClearPrivacyFragment fragment;

    PrivacyCallback(ClearPrivacyFragment fragment){
        this.fragment = fragment;
    }
    /**
     * Forwards each reported category, the scanning task's type, to the fragment's checkItem.
     */
    @Override
    public void dispatchProgress(int category) {

        fragment.checkItem(category);
    }
}
