package com.lansavik.speedup;

/**
 * Runs the fragment's animated removal for the position held by the ConfirmIgnoreListener. It is
 * posted to the UI thread.
 */
class UiRemoveRunnable implements Runnable {
    final ConfirmIgnoreListener item;

    UiRemoveRunnable(ConfirmIgnoreListener item) {
        this.item = item;
    }

    @Override
    public void run() {
        item.fragment.animateRemove(item.position);
    }
}
