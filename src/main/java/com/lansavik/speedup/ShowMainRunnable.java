/*
 * ScanTask calls run directly, with allClean true, when a scan finds nothing. The transaction is
 * committed with state loss allowed, then the result view and the float permission check follow.
 */
package com.lansavik.speedup;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Shows the "main" fragment again, drops "clearAnimation" if it is present, then shows the result
 * view.
 */
class ShowMainRunnable implements Runnable {
    final CleanUpSpeedFragment fragment;
    public boolean allClean;

    public ShowMainRunnable(CleanUpSpeedFragment fragment, boolean allClean) {
        this.fragment = fragment;
        this.allClean = allClean;
    }

    @Override
    public void run() {
        FragmentManager fm = fragment.getFragmentManager();
        FragmentTransaction transaction = fm
                .beginTransaction()
                .show(fm.findFragmentByTag("main"));
        // The "clearAnimation" removal is added to the transaction only when that fragment is
        // found.
        if (fm.findFragmentByTag("clearAnimation") != null) {
            transaction.remove(fm
                    .findFragmentByTag("clearAnimation"));
        }

        transaction.commitAllowingStateLoss();
        // The commit is asynchronous, so the result is shown before the "main" fragment is
        // actually visible again.
        fragment.showResult(allClean);
        fragment.checkFloatPermission();
    }
}
