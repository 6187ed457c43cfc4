/*
 * Stops the scan animation on the fragment's scan animation view when run.
 */
package com.lansavik.clean.garbage.ui;

class StopRunnable implements Runnable {

    final CleanSimpleGarbageFragment fragment;

    StopRunnable(CleanSimpleGarbageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scanAnimView.stopScan();
    }
}
