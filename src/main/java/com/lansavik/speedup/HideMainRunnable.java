/*
 * Hides the fragment tagged "main". ShowMainRunnable shows it again.
 */
package com.lansavik.speedup;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

class HideMainRunnable implements Runnable {
    final CleanUpSpeedFragment fragment;

    HideMainRunnable(CleanUpSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FragmentManager fm = fragment.getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction()
                .hide(fm.findFragmentByTag("main"));
        // Committing with state loss allowed keeps the commit from throwing after the activity has
        // saved its state.
        transaction.commitAllowingStateLoss();
    }
}
