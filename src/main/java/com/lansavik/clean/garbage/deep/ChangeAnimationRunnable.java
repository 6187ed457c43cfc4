/*
 * Starts the change animation of every ChangeInfo in one batch queued by GroupedItemAnimator, then
 * discards that batch.
 */
package com.lansavik.clean.garbage.deep;

import java.util.ArrayList;
import java.util.Iterator;

class ChangeAnimationRunnable implements Runnable {
    final GroupedItemAnimator animator;
    final ArrayList ref;

    ChangeAnimationRunnable(GroupedItemAnimator instance, ArrayList changesRef) {
        animator = instance;
        ref = changesRef;
    }

    @Override
    public void run() {
        Iterator iterator = ref.iterator();

        while(iterator.hasNext()) {
            ChangeInfo changeInfo = (ChangeInfo)iterator.next();
            animator.animateChangeImpl(changeInfo);
        }

        ref.clear();
        // Without this removal the empty list stays in changesLists and isRunning keeps reporting
        // true.
        animator.changesLists.remove(ref);
    }
}
