/*
 * Hides the fragment tagged "main" using a commit that tolerates saved state. It then passes the
 * fragment's current scanResult to onScanFinished.
 */
package com.lansavik.clean.garbage.ui;

import android.support.v4.app.FragmentManager;

class HideMainRunnable implements Runnable {

    final CleanSimpleGarbageFragment fragment;

    HideMainRunnable(CleanSimpleGarbageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FragmentManager fm = fragment.getFragmentManager();
        fm.beginTransaction()
                .hide(fm.findFragmentByTag("main"))
                .commitAllowingStateLoss();
        fragment.onScanFinished(fragment.scanResult);
    }
}
