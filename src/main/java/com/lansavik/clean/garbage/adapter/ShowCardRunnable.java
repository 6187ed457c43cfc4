/*
 * Delivers a card's readiness to its callback later, skipping cards released in the meantime.
 */
package com.lansavik.clean.garbage.adapter;

class ShowCardRunnable implements Runnable {
    final AbstractCard card;

    ShowCardRunnable(AbstractCard card) {
        this.card = card;
    }

    @Override
    public void run() {
        if (!card.isDetached()) {
            card.notifyCallback();
        }
    }
}
