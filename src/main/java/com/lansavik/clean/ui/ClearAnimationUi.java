/*
 * Holds the fragment that plays the clean animation. It runs an optional start action, counts
 * 0–100% over a time scaled by the cleaned bytes, then shows the finished state. It hands off to
 * an AnimationRunnable after a short pause, or at once when cancelled.
 */
package com.lansavik.clean.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lansavik.baseui.app.BaseFragment;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.layout;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * The clean animation shown over a cleaning screen (built by ClearAnimationBuilder).
 */
public class ClearAnimationUi {

    /**
     * Runs the start action, counts a progress from 0 to 100 over a time derived from duration (the
     * cleaned bytes), then switches to the finished state and runs the end action while attached.
     */
    public static class ClearAnimationFragment extends BaseFragment {
        /**
         * Lower and upper bounds, in ms, on the counting time.
         */
        private static final long MIN_TIME = 1500L;
        private static final long MAX_TIME = 4000L;
        /**
         * How long the finished view stays up before the AnimationRunnable is posted.
         */
        private static final long FINISH_DELAY = 800L;

        /**
         * Cleaned bytes, not a time; it is turned into ms in onActivityCreated.
         */
        long duration;
        ImageView progressImage;
        View switcher;
        Runnable endAction;
        private Runnable startAction;
        private TextView percentText;
        private ValueAnimator animator;

        public void setStartAction(Runnable startAction) {
            this.startAction = startAction;
        }

        public void setEndAction(Runnable endAction) {
            this.endAction = endAction;
        }

        @Override
        protected int getLayoutResId() {
            return layout.layout_clear_animator;
        }

        @Override
        protected void initViews() {
            switcher = getContentView();
            progressImage = (ImageView) switcher.findViewById(ResourceIds.progress_img);
            percentText = (TextView) switcher.findViewById(ResourceIds.percent);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            if (startAction != null) {
                startAction.run();
            }
            // Queued on the view's UI thread rather than run here.
            progressImage.post(new ClearAnimationRunnable(this));
            // One second per 100 MB, within MIN_TIME and MAX_TIME.
            long time = Math.max(MIN_TIME, Math.min(MAX_TIME, duration / (100L * 1024L)));
            // The time comes from the clamp above. For example, 300 MB gives 314572800 / 102400 =
            // 3072 ms, 10 MB gives 102 ms, raised to 1500, and 1 GB gives 10240 ms, cut to 4000.
            animator = ValueAnimator.ofInt(0, 100);
            animator.setDuration(time);
            animator.addUpdateListener(new ClearAnimationUpdateListener(this));
            animator.addListener(new ClearAnimationListener(this));
            animator.start();
        }

        @Override
        public void onDestroyView() {
            if (animator != null) {
                // Listeners go first, because cancel() would otherwise call the end listener on a
                // view that is being torn down.
                animator.removeAllListeners();
                animator.cancel();
            }
            super.onDestroyView();
        }

        void updateProgress(int progress) {
            // Called once for each animated value, from 0 to 100.
            percentText.setText(progress + "%");
        }

        void showFinishState(boolean cancelled) {
            // Only a ViewSwitcher layout can flip to the finished view; a cancelled run skips the
            // flip.
            if (switcher instanceof ViewSwitcher && !cancelled) {
                ((ViewSwitcher) switcher).showNext();
            }
            // A cancelled run posts its follow-up with no delay; a normal run leaves the finished
            // view up for FINISH_DELAY first.
            switcher.postDelayed(new AnimationRunnable(this), cancelled ? 0L : FINISH_DELAY);
        }
    }
}
