/*
 * Starts the scan animation on the fragment's scan animation view when run.
 */
package com.lansavik.clean.garbage.ui;

class RefreshRunnable implements Runnable {

    final CleanSimpleGarbageFragment fragment;

    RefreshRunnable(CleanSimpleGarbageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scanAnimView.startScan();
    }
}
