/*
 * Ties the cards' lifecycle to the RecyclerView's window attachment. Attaching inflates each
 * card's view, wires the adapter as its callback and starts the card, queueing a CreateRetryTask
 * when onAttach throws. Detaching cancels pending retries, clears callbacks, calls onDetach on
 * ready cards and releases every card. onShow and onHide forward only to cards that are ready and
 * not detached; while cards is null, attach and detach do nothing.
 */
package com.lansavik.clean.garbage.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lansavik.clean.util2.UiHandler;
import com.lansavik.general.storage.DebugLog;

import java.util.HashSet;

/**
 * A layout manager that drives the cards' lifecycle with its RecyclerView.
 */
class LifecycleLayoutManager extends LinearLayoutManager implements LifecycleListener {
    ExpandableGarbageAdapter cards;

    /**
     * Retries still in flight; a task removes itself on success, and all of them are cancelled on
     * detach.
     */
    HashSet<CreateRetryTask> pendingRetries = new HashSet<CreateRetryTask>();

    public LifecycleLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);

        if (cards != null) {
            for (AbstractCard card : cards.items) {
                // The view is created before onAttach runs, so a card whose onAttach fails stays
                // not ready until a retry succeeds.
                card.attachView(view);
                card.setCallback(cards);
                try {
                    if (!card.isDetached()) {
                        card.onAttach();
                        card.markStarted();
                    }
                } catch (Exception e) {
                    if (DebugLog.isEnabled()) {
                        DebugLog.getLogger().debug(card.getClass().getSimpleName() + " , create failure");
                    }
                    // The first retry is posted with no delay; later ones use the task's own 100
                    // ms delay.
                    CreateRetryTask task = new CreateRetryTask(this, card);
                    pendingRetries.add(task);
                    UiHandler.getInstance().post(task);
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);

        if (cards != null) {
            if (pendingRetries != null) {
                // Cancelled tasks stay in pendingRetries; they only stop reposting.
                for (CreateRetryTask task : pendingRetries) {
                    task.cancel();
                }
            }
            for (AbstractCard card : cards.items) {
                card.setCallback(null);
                // onDetach is called only for cards that completed onAttach, while release runs
                // for every card.
                if (card.isReady() && !card.isDetached()) {
                    card.onDetach();
                }
                card.release();
            }
        }
    }

    @Override
    public void onShow() {
        for (AbstractCard card : cards.items) {
            if (card.isReady() && !card.isDetached()) {
                card.onShow();
            }
        }
    }

    @Override
    public void onHide() {
        for (AbstractCard card : cards.items) {
            if (card.isReady() && !card.isDetached()) {
                card.onHide();
            }
        }
    }
}
