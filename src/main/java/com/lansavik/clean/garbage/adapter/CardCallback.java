package com.lansavik.clean.garbage.adapter;

/**
 * A callback interface that cards notify.
 */
public interface CardCallback {
    /**
     * Called when the given card notifies its callback.
     */
    void onCardReady(AbstractCard card);
}
