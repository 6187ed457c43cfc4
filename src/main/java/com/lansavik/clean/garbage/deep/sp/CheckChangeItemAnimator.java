/*
 * Item animator that gives check changes their own animations. For child rows (view type 3) it
 * records the checkbox state before and after layout, then scales the thumbnail from the old scale
 * to the new one with an anticipate-overshoot curve. For group headers (view type 1) it spins the
 * checkbox one full turn. Any other type falls back to DefaultItemAnimator. The runningAnimations
 * map links each holder to its current animator, so a newer change or an endAnimation call can
 * cancel it, and the two listeners remove the entry when the animation ends.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.Interpolator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckChangeItemAnimator extends DefaultItemAnimator {
    /**
     * Holds at most one animator per holder; a new change on the same holder cancels the old
     * animator before replacing the entry.
     */
    Map<RecyclerView.ViewHolder, ViewPropertyAnimatorCompat> runningAnimations = new HashMap<>();
    Interpolator interpolator = new AnticipateOvershootInterpolator();

    @NonNull
    @Override
    public ItemHolderInfo recordPreLayoutInformation(@NonNull RecyclerView.State state, @NonNull RecyclerView.ViewHolder viewHolder, int changeFlags, @NonNull List<Object> payloads) {
        super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
        ItemHolderInfo info;
        // View type 3 is the child row in DeepDetailAdapter.getItemViewType; its info carries the
        // checked state, so animateChange can read the matching scale.
        if (viewHolder.getItemViewType() == 3) {
            CheckItemHolderInfo holderInfo = (CheckItemHolderInfo) (info = new CheckItemHolderInfo(this));
            DeepViewHolder holder = (DeepViewHolder) viewHolder;
            holderInfo.setChecked(holder.checkBox.isChecked());
            holderInfo.setFrom(holder);
        } else
            info = super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
        return info;
    }

    @NonNull
    @Override
    public ItemHolderInfo recordPostLayoutInformation(@NonNull RecyclerView.State state, @NonNull RecyclerView.ViewHolder viewHolder) {
        ItemHolderInfo info;
        // This is the same capture as before layout, taken after the rebind, so toggling a child
        // on gives a pre scale of 1.0 and a post scale of 0.8.
        if (viewHolder.getItemViewType() == 3) {
            CheckItemHolderInfo holderInfo = (CheckItemHolderInfo) (info = new CheckItemHolderInfo(this));
            DeepViewHolder holder = (DeepViewHolder) viewHolder;
            holderInfo.setChecked(holder.checkBox.isChecked());
            holderInfo.setFrom(holder);
        } else
            info = super.recordPostLayoutInformation(state, viewHolder);
        return info;
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Returning true lets RecyclerView hand the same holder in as both old and new, so the
        // animation runs on the visible view instead of cross-fading between two holders.
        return true;
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo preInfo, @NonNull ItemHolderInfo postInfo) {
        DeepViewHolder holder = (DeepViewHolder) newHolder;
        if (holder.getItemViewType() == 3) {
            // Both infos come from the record methods above for type 3, so these casts hold;
            // checking an item gives beginScale 1.0 and endScale 0.8.
            float beginScale = ((CheckItemHolderInfo) preInfo).scale;
            float endScale = ((CheckItemHolderInfo) postInfo).scale;

            // The rebind has already set the thumbnail to the final scale, so it is put back to
            // the start scale before animating.
            ViewCompat.setScaleX(holder.thumbView, beginScale);
            ViewCompat.setScaleY(holder.thumbView, beginScale);

            ViewPropertyAnimatorCompat animationX = ViewCompat.animate(holder.thumbView);
            // Cancel any animation still running on this holder, so two animators never drive the
            // same view.
            if (runningAnimations.containsKey(newHolder)) {
                runningAnimations.get(newHolder).cancel();
            }
            runningAnimations.put(newHolder, animationX);

            animationX
                    .scaleX(endScale)
                    .scaleY(endScale)
                    .setInterpolator(interpolator)
                    .setListener(new ScaleAnimationListener(this, holder, animationX))
                    .start();
        } else if (holder.getItemViewType() == 1) {

            // Group header: a still-running animation is cancelled first, the same as for
            // children.
            if (runningAnimations.containsKey(newHolder)) {
                runningAnimations.get(newHolder).cancel();
            }
            ViewPropertyAnimatorCompat rotationX = ViewCompat.animate(holder.checkBox);
            runningAnimations.put(newHolder, rotationX);
            // Reset to 0 so rotationBy(360) ends upright even if an earlier spin was cancelled
            // partway.
            ViewCompat.setRotation(holder.checkBox, 0f);
            rotationX.rotationBy(360f).setListener(new RotateAnimationListener(this, newHolder)).start();
        } else {
            return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
        }
        // False tells RecyclerView there is nothing to queue for runPendingAnimations, because
        // both animations were started right away.
        return false;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        super.endAnimation(item);
        // DefaultItemAnimator does not track these custom animators, so this holder's scale or
        // rotate animation is cancelled here as well.
        if (runningAnimations.get(item) != null)
            runningAnimations.get(item).cancel();
    }

    @Override
    public void endAnimations() {
        super.endAnimations();
        // Cancels every custom animator that is still in the map, in addition to the default ones.
        for (ViewPropertyAnimatorCompat animator : runningAnimations.values()) {
            animator.cancel();
        }
    }
}
