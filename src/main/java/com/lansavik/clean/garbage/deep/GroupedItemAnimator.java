/*
 * RecyclerView item animator that collects remove, move, change and add requests in pending lists
 * and plays them in runPendingAnimations. Removals slide the item right by the root view's width,
 * moves slide back from an offset to zero, changes cross-fade old and new views, and additions
 * fade in. Moves and changes wait for removals; additions wait for removals plus the longer of
 * moves and changes. Waiting batches sit in movesLists, changesLists or additionsLists, and
 * running holders sit in the *Animations lists until their listeners end them. isRunning checks
 * all of these, and endAnimation and endAnimations jump items to their final state.
 */
package com.lansavik.clean.garbage.deep;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupedItemAnimator extends SimpleItemAnimator {

    /**
     * Requests recorded by the animate* calls but not yet started; runPendingAnimations empties
     * all four.
     */
    private ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList();
    private ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList();
    private ArrayList<MoveInfo> pendingMoves = new ArrayList();
    private ArrayList<ChangeInfo> pendingChanges = new ArrayList();
    /**
     * Batches handed to a delayed or immediate runnable; each runnable removes its own batch after
     * starting it, and endAnimation or endAnimations can remove entries earlier.
     */
    ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsLists = new ArrayList();
    ArrayList<ArrayList<MoveInfo>> movesLists = new ArrayList();
    ArrayList<ArrayList<ChangeInfo>> changesLists = new ArrayList();
    /**
     * Holders whose view animation has started and not yet ended; the listeners remove them on
     * end, and isRunning reads them.
     */
    ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList();
    ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList();
    ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList();
    ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList();

    /**
     * Starts removals at once and schedules the other kinds behind them, moving each pending list
     * into a batch so new requests can collect meanwhile.
     */
    @Override
    public void runPendingAnimations() {
        // Nothing happens when all four pending lists are empty.
        boolean removalsPending = !this.pendingRemovals.isEmpty();
        boolean movesPending = !this.pendingMoves.isEmpty();
        boolean changesPending = !this.pendingChanges.isEmpty();
        boolean additionsPending = !this.pendingAdditions.isEmpty();
        if(removalsPending || movesPending || additionsPending || changesPending) {
            // Removals start first because every other kind is timed after them.
            Iterator removals = this.pendingRemovals.iterator();

            while(removals.hasNext()) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)removals.next();
                this.animateRemoveImpl(holder);
            }

            this.pendingRemovals.clear();
            if(movesPending) {
                // The batch is a copy, so pendingMoves can be cleared and refilled while this
                // batch waits.
                final ArrayList moves = new ArrayList();
                moves.addAll(this.pendingMoves);
                this.movesLists.add(moves);
                this.pendingMoves.clear();
                Runnable mover = new MoveAnimationRunnable(this, moves);
                if(removalsPending) {
                    // The delayed start is posted on the first move's view, giving the removals
                    // getRemoveDuration to finish before items slide into their place.
                    View view = ((MoveInfo)moves.get(0)).holder.itemView;
                    ViewCompat.postOnAnimationDelayed(view, mover, this.getRemoveDuration());
                } else {
                    mover.run();
                }
            }

            if(changesPending) {
                final ArrayList changes = new ArrayList();
                changes.addAll(this.pendingChanges);
                this.changesLists.add(changes);
                this.pendingChanges.clear();
                Runnable changer = new ChangeAnimationRunnable(this, changes);
                if(removalsPending) {
                    View view = ((ChangeInfo)changes.get(0)).oldHolder.itemView;
                    ViewCompat.postOnAnimationDelayed(view, changer, this.getRemoveDuration());
                } else {
                    changer.run();
                }
            }

            if(additionsPending) {
                final ArrayList additions = new ArrayList();
                additions.addAll(this.pendingAdditions);
                this.additionsLists.add(additions);
                this.pendingAdditions.clear();
                Runnable adder = new AddAnimationRunnable(this, additions);
                // With nothing else pending, additions start at once; otherwise they wait for the
                // other kinds.
                if(!removalsPending && !movesPending && !changesPending) {
                    adder.run();
                } else {
                    long removeDuration = removalsPending?this.getRemoveDuration():0L;
                    long moveDuration = movesPending?this.getMoveDuration():0L;
                    long changeDuration = changesPending?this.getChangeDuration():0L;
                    // Moves and changes run side by side, so only the longer counts; for example,
                    // durations of 120 for remove, 250 for move and none for change give a delay
                    // of 370.
                    long delay = removeDuration + Math.max(moveDuration, changeDuration);
                    View view = ((RecyclerView.ViewHolder)additions.get(0)).itemView;
                    ViewCompat.postOnAnimationDelayed(view, adder, delay);
                }
            }

        }
    }

    /**
     * Ends anything still running on the holder, queues it for removal and returns true, so
     * RecyclerView will call runPendingAnimations.
     */
    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        this.endAnimation(holder);
        this.pendingRemovals.add(holder);
        return true;
    }

    /**
     * Slides the item right by the root view's width over getRemoveDuration;
     * RemoveAnimatorListener reports start and end and takes the holder out of removeAnimations.
     */
    private void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
        this.removeAnimations.add(holder);
        animation.setDuration(this.getRemoveDuration()).translationX((float)view.getRootView().getWidth()).setListener(new RemoveAnimatorListener(this, holder, animation)).start();
    }

    /**
     * Alpha is set to 0 right away so the new item stays invisible until its delayed fade-in
     * starts.
     */
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        this.endAnimation(holder);
        ViewCompat.setAlpha(holder.itemView, 0.0F);
        this.pendingAdditions.add(holder);
        return true;
    }

    /**
     * Fades from the zero alpha set in animateAdd up to 1 over getAddDuration, with
     * ItemAddAnimatorListener handling the end.
     */
    final void animateAddImpl(final RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
        this.addAnimations.add(holder);
        animation.alpha(1.0F).setDuration(this.getAddDuration()).setListener(new ItemAddAnimatorListener(this, holder, animation)).start();
    }

    /**
     * Offsets the view by the negative move distance so it still appears at its old place;
     * animateMoveImpl later animates that offset back to 0. For example, a move from y 100 to y 40
     * with no translation sets translationY to 60. A zero distance finishes the move at once and
     * returns false.
     */
    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The current translation is read before endAnimation, which may reset it, so an
        // interrupted move restarts from where the view is drawn.
        fromX = (int)((float)fromX + ViewCompat.getTranslationX(holder.itemView));
        fromY = (int)((float)fromY + ViewCompat.getTranslationY(holder.itemView));
        this.endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if(deltaX == 0 && deltaY == 0) {
            this.dispatchMoveFinished(holder);
            return false;
        } else {
            if(deltaX != 0) {
                ViewCompat.setTranslationX(view, (float)(-deltaX));
            }

            if(deltaY != 0) {
                ViewCompat.setTranslationY(view, (float)(-deltaY));
            }

            this.pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
            return true;
        }
    }

    /**
     * Sets the target translation to 0 on each axis that moved and starts the view's single
     * animator, which ViewCompat.animate returns for every call on the same view;
     * MoveAnimationListener receives the deltas to finish the move.
     */
    final void animateMoveImpl(final RecyclerView.ViewHolder holder, int fromX, final int fromY, final int toX, int toY) {
        View view = holder.itemView;
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if(deltaX != 0) {
            ViewCompat.animate(view).translationX(0.0F);
        }

        if(deltaY != 0) {
            ViewCompat.animate(view).translationY(0.0F);
        }

        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
        this.moveAnimations.add(holder);
        animation.setDuration(this.getMoveDuration()).setListener(new MoveAnimationListener(this, holder, deltaX, deltaY, animation)).start();
    }

    /**
     * Saves the old view's translation and alpha, ends its animations, then restores those values
     * so it fades out from where it stands. The new view is shifted back by the remaining distance
     * and made transparent. For example, fromY 0, toY 80 and an old translation of 20 give deltaY
     * 60, so the new view starts at translationY -60.
     */
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        float prevTranslationX = ViewCompat.getTranslationX(oldHolder.itemView);
        float prevTranslationY = ViewCompat.getTranslationY(oldHolder.itemView);
        float prevAlpha = ViewCompat.getAlpha(oldHolder.itemView);
        this.endAnimation(oldHolder);
        int deltaX = (int)((float)(toX - fromX) - prevTranslationX);
        int deltaY = (int)((float)(toY - fromY) - prevTranslationY);
        ViewCompat.setTranslationX(oldHolder.itemView, prevTranslationX);
        ViewCompat.setTranslationY(oldHolder.itemView, prevTranslationY);
        ViewCompat.setAlpha(oldHolder.itemView, prevAlpha);
        if(newHolder != null && newHolder.itemView != null) {
            this.endAnimation(newHolder);
            ViewCompat.setTranslationX(newHolder.itemView, (float)(-deltaX));
            ViewCompat.setTranslationY(newHolder.itemView, (float)(-deltaY));
            ViewCompat.setAlpha(newHolder.itemView, 0.0F);
        }

        this.pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * The old view moves by the full from-to distance while fading to 0; the new view slides to
     * translation 0 and fades to 1, both over getChangeDuration. Either holder may be null, and
     * each view that starts is tracked in changeAnimations.
     */
    void animateChangeImpl(ChangeInfo changeInfo) {
        View newView = null;
        RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
        View oldView = oldHolder == null?null:oldHolder.itemView;
        RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
        if(newHolder != null) {
            newView = newHolder.itemView;
        }

        if(oldView != null) {
            ViewPropertyAnimatorCompat oldViewAnim = ViewCompat.animate(oldView).setDuration(this.getChangeDuration());
            this.changeAnimations.add(changeInfo.oldHolder);
            oldViewAnim.translationX((float)(changeInfo.toX - changeInfo.fromX));
            oldViewAnim.translationY((float)(changeInfo.toY - changeInfo.fromY));
            oldViewAnim.alpha(0.0F).setListener(new OldViewAnimatorListener(this, changeInfo, oldViewAnim)).start();
        }

        if(newView != null) {
            ViewPropertyAnimatorCompat newViewAnimation = ViewCompat.animate(newView);
            this.changeAnimations.add(changeInfo.newHolder);
            newViewAnimation.translationX(0.0F).translationY(0.0F).setDuration(this.getChangeDuration()).alpha(1.0F).setListener(new NewViewAnimatorListener(this, changeInfo, newViewAnimation, newView)).start();
        }

    }

    /**
     * Walks backwards, ends the holder's side of each change and drops a change once neither
     * holder is left.
     */
    private void removeHolderFromChanges(List<ChangeInfo> changeList, RecyclerView.ViewHolder holder) {
        for(int i = changeList.size() - 1; i >= 0; --i) {
            ChangeInfo change = changeList.get(i);
            if(this.endChangeForHolder(change, holder) && change.oldHolder == null && change.newHolder == null) {
                changeList.remove(change);
            }
        }

    }

    /**
     * Ends each side of the change that is still set.
     */
    private void endChangeIfNeeded(ChangeInfo change) {
        if(change.oldHolder != null) {
            this.endChangeForHolder(change, change.oldHolder);
        }

        if(change.newHolder != null) {
            this.endChangeForHolder(change, change.newHolder);
        }

    }

    /**
     * Clears the side of the change that matches the holder, checking the new side first, resets
     * its alpha and translation, and reports the change finished with oldItem true only for the
     * old side. Returns false and changes nothing when the holder is on neither side.
     */
    private boolean endChangeForHolder(ChangeInfo change, RecyclerView.ViewHolder item) {
        boolean oldItem = false;
        if(change.newHolder == item) {
            change.newHolder = null;
        } else {
            if(change.oldHolder != item) {
                return false;
            }

            change.oldHolder = null;
            oldItem = true;
        }

        ViewCompat.setAlpha(item.itemView, 1.0F);
        ViewCompat.setTranslationX(item.itemView, 0.0F);
        ViewCompat.setTranslationY(item.itemView, 0.0F);
        this.dispatchChangeFinished(item, oldItem);
        return true;
    }

    /**
     * Cancels the holder's view animation, jumps every queued or batched request for it to its end
     * state with the matching finished callback, and reports idle if nothing is left.
     */
    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        ViewCompat.animate(view).cancel();

        int i;
        // Loops run backwards so that remove(i) does not skip the following entry.
        for(i = this.pendingMoves.size() - 1; i >= 0; --i) {
            MoveInfo pendingMove = this.pendingMoves.get(i);
            if(pendingMove.holder == item) {
                ViewCompat.setTranslationY(view, 0.0F);
                ViewCompat.setTranslationX(view, 0.0F);
                this.dispatchMoveFinished(item);
                this.pendingMoves.remove(i);
            }
        }

        this.removeHolderFromChanges(this.pendingChanges, item);
        if(this.pendingRemovals.remove(item)) {
            ViewCompat.setAlpha(view, 1.0F);
            this.dispatchRemoveFinished(item);
        }

        if(this.pendingAdditions.remove(item)) {
            ViewCompat.setAlpha(view, 1.0F);
            this.dispatchAddFinished(item);
        }

        // Batches emptied here are removed so isRunning no longer counts them.
        for(i = this.changesLists.size() - 1; i >= 0; --i) {
            ArrayList changes = (ArrayList)this.changesLists.get(i);
            this.removeHolderFromChanges(changes, item);
            if(changes.isEmpty()) {
                this.changesLists.remove(i);
            }
        }

        for(i = this.movesLists.size() - 1; i >= 0; --i) {
            ArrayList moves = (ArrayList)this.movesLists.get(i);

            for(int j = moves.size() - 1; j >= 0; --j) {
                MoveInfo moveInfo = (MoveInfo)moves.get(j);
                if(moveInfo.holder == item) {
                    ViewCompat.setTranslationY(view, 0.0F);
                    ViewCompat.setTranslationX(view, 0.0F);
                    this.dispatchMoveFinished(item);
                    moves.remove(j);
                    if(moves.isEmpty()) {
                        this.movesLists.remove(i);
                    }
                    break;
                }
            }
        }

        for(i = this.additionsLists.size() - 1; i >= 0; --i) {
            ArrayList additions = (ArrayList)this.additionsLists.get(i);
            if(additions.remove(item)) {
                ViewCompat.setAlpha(view, 1.0F);
                this.dispatchAddFinished(item);
                if(additions.isEmpty()) {
                    this.additionsLists.remove(i);
                }
            }
        }

        // Taking the holder out of the running lists lets dispatchFinishedIfIdle see the real
        // state; its view animation was already cancelled above.
        if(this.removeAnimations.remove(item)) {
             ;
        }

        if(this.addAnimations.remove(item)) {
             ;
        }

        if(this.changeAnimations.remove(item)) {
             ;
        }

        if(this.moveAnimations.remove(item)) {
             ;
        }

        this.dispatchFinishedIfIdle();
    }

    /**
     * True while any request is pending, any batch is waiting for its runnable, or any holder is
     * still animating.
     */
    @Override
    public boolean isRunning() {
        return !this.pendingAdditions.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() || !this.pendingRemovals.isEmpty() || !this.moveAnimations.isEmpty() || !this.removeAnimations.isEmpty() || !this.addAnimations.isEmpty() || !this.changeAnimations.isEmpty() || !this.movesLists.isEmpty() || !this.additionsLists.isEmpty() || !this.changesLists.isEmpty();
    }

    /**
     * Called after each finished piece of work, so the last one to end sends
     * dispatchAnimationsFinished.
     */
    final void dispatchFinishedIfIdle() {
        if(!this.isRunning()) {
            this.dispatchAnimationsFinished();
        }

    }

    /**
     * First finishes all pending requests. If batches or running animations remain, it jumps them
     * to their end states, cancels the running view animations and reports everything finished.
     */
    @Override
    public void endAnimations() {
        int count = this.pendingMoves.size();

        int i;
        for(i = count - 1; i >= 0; --i) {
            MoveInfo item = this.pendingMoves.get(i);
            View view = item.holder.itemView;
            ViewCompat.setTranslationY(view, 0.0F);
            ViewCompat.setTranslationX(view, 0.0F);
            this.dispatchMoveFinished(item.holder);
            this.pendingMoves.remove(i);
        }

        for(i = this.pendingRemovals.size() - 1; i >= 0; --i) {
            RecyclerView.ViewHolder holder = this.pendingRemovals.get(i);
            // A pending removal has not moved the view yet, so only the callback is needed.
            this.dispatchRemoveFinished(holder);
            this.pendingRemovals.remove(i);
        }

        for(i = this.pendingAdditions.size() - 1; i >= 0; --i) {
            RecyclerView.ViewHolder holder = this.pendingAdditions.get(i);
            ViewCompat.setAlpha(holder.itemView, 1.0F);
            this.dispatchAddFinished(holder);
            this.pendingAdditions.remove(i);
        }

        for(i = this.pendingChanges.size() - 1; i >= 0; --i) {
            this.endChangeIfNeeded(this.pendingChanges.get(i));
        }

        // endChangeIfNeeded clears the holders but leaves the entries, so the list is cleared
        // here.
        this.pendingChanges.clear();
        if(this.isRunning()) {
            int j;
            ArrayList list;
            for(i = this.movesLists.size() - 1; i >= 0; --i) {
                list = (ArrayList)this.movesLists.get(i);

                for(j = list.size() - 1; j >= 0; --j) {
                    MoveInfo moveInfo = (MoveInfo)list.get(j);
                    View view = moveInfo.holder.itemView;
                    ViewCompat.setTranslationY(view, 0.0F);
                    ViewCompat.setTranslationX(view, 0.0F);
                    this.dispatchMoveFinished(moveInfo.holder);
                    list.remove(j);
                    if(list.isEmpty()) {
                        this.movesLists.remove(list);
                    }
                }
            }

            for(i = this.additionsLists.size() - 1; i >= 0; --i) {
                list = (ArrayList)this.additionsLists.get(i);

                for(j = list.size() - 1; j >= 0; --j) {
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)list.get(j);
                    ViewCompat.setAlpha(holder.itemView, 1.0F);
                    this.dispatchAddFinished(holder);
                    list.remove(j);
                    if(list.isEmpty()) {
                        this.additionsLists.remove(list);
                    }
                }
            }

            for(i = this.changesLists.size() - 1; i >= 0; --i) {
                list = (ArrayList)this.changesLists.get(i);

                for(j = list.size() - 1; j >= 0; --j) {
                    this.endChangeIfNeeded((ChangeInfo)list.get(j));
                    if(list.isEmpty()) {
                        this.changesLists.remove(list);
                    }
                }
            }

            // Running view animations are cancelled where they stand before the finished report.
            this.cancelAnimations(this.removeAnimations);
            this.cancelAnimations(this.moveAnimations);
            this.cancelAnimations(this.addAnimations);
            this.cancelAnimations(this.changeAnimations);
            this.dispatchAnimationsFinished();
        }

    }

    /**
     * Cancels the view animation of each holder in the list, last one first.
     */
    void cancelAnimations(List<RecyclerView.ViewHolder> holders) {
        for(int i = holders.size() - 1; i >= 0; --i) {
            ViewCompat.animate(holders.get(i).itemView).cancel();
        }

    }
}
