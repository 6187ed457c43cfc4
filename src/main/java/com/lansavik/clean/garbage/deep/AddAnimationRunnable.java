/*
 * Starts the fade-in of every holder in one batch of additions queued by GroupedItemAnimator, then
 * discards that batch.
 */
package com.lansavik.clean.garbage.deep;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

class AddAnimationRunnable implements Runnable {
    final GroupedItemAnimator animator;
    final ArrayList additions;

    AddAnimationRunnable(GroupedItemAnimator instance, ArrayList additionsRef) {
        animator = instance;
        this.additions = additionsRef;
    }

    @Override
    public void run() {
        Iterator iterator = additions.iterator();

        while(iterator.hasNext()) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)iterator.next();
            animator.animateAddImpl(holder);
        }

        additions.clear();
        // Dropping the emptied batch from additionsLists lets isRunning report idle once the
        // started fade-ins also end.
        animator.additionsLists.remove(additions);
    }
}
