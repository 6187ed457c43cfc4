/*
 * Starts the move animation of every MoveInfo in one batch queued by GroupedItemAnimator, passing
 * its stored start and end coordinates, then discards that batch.
 */
package com.lansavik.clean.garbage.deep;

import java.util.ArrayList;
import java.util.Iterator;

class MoveAnimationRunnable implements Runnable {
    final GroupedItemAnimator animator;
    final ArrayList moves;

    MoveAnimationRunnable(GroupedItemAnimator instance, ArrayList movesRef) {
        animator = instance;
        this.moves = movesRef;
    }

    @Override
    public void run() {
        Iterator iterator = moves.iterator();

        while(iterator.hasNext()) {
            MoveInfo moveInfo = (MoveInfo)iterator.next();
            animator.animateMoveImpl(moveInfo.holder, moveInfo.fromX, moveInfo.fromY, moveInfo.toX, moveInfo.toY);
        }

        moves.clear();
        // Removing the emptied batch keeps isRunning from counting it.
        animator.movesLists.remove(moves);
    }
}
