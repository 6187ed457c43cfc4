/*
 * Retries a card's onAttach and markStarted after they threw, reposting itself on the UI handler
 * every 100 ms until the call succeeds or cancel is called. On success it removes itself from the
 * owner's pendingRetries set.
 */
package com.lansavik.clean.garbage.adapter;

import com.lansavik.clean.util2.UiHandler;
import com.lansavik.general.storage.DebugLog;

/**
 * A task for retrying to create a card if it failed on first attempt.
 */
class CreateRetryTask implements Runnable {
    final LifecycleLayoutManager owner;

    private boolean cancelled;

    final AbstractCard card;

    CreateRetryTask(LifecycleLayoutManager owner, AbstractCard card) {
        this.owner = owner;
        this.cancelled = false;
        this.card = card;
    }

    @Override
    public void run() {
        try {
            if (!card.isDetached()) {
                card.onAttach();
                card.markStarted();
            }
            // Also reached when the card was detached in the meantime, so a released card stops
            // being retried.
            owner.pendingRetries.remove(this);
        } catch (Exception e) {
            if (DebugLog.isEnabled()) {
                DebugLog.getLogger().debug(card.getClass().getSimpleName() + " , recreate failure");
            }
            if (!cancelled) {
                UiHandler.getInstance().postDelayed(this, 100);
            }
        }
    }

    public void cancel() {
        // The flag stops a run already in progress from reposting, and removeCallbacks drops any
        // run still queued.
        cancelled = true;
        UiHandler.getInstance().removeCallbacks(this);
    }
}
