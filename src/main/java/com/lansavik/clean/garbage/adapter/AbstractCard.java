/*
 * Base for a card shown in a RecyclerView, with its lifecycle driven from outside. attachView
 * inflates the card's view through createCardView, markStarted is a separate step, and isReady is
 * true only after both have run. Once release clears the activity, the card counts as detached,
 * and postTask and postTaskDelayed then refuse to queue work on the shared UI handler.
 * scheduleNotify reports to the callback 100 ms later, and the runnable checks detachment again
 * before calling it.
 */
package com.lansavik.clean.garbage.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.TaskUtils;
import com.lansavik.clean.util2.UiHandler;

/**
 * 此抽象类表示一个卡片。
 */
public abstract class AbstractCard {

    public int sortOrder = 0;

    private View view;
    /**
     * Set by attachView; together with started it decides isReady.
     */
    private boolean viewCreated = false;

    private boolean started = false;

    protected AbstractCleanTask task;

    private CardCallback callback;

    private Activity activity;

    public AbstractCard(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public CharSequence getText(int id) {
        // Returns null once the card has been released instead of touching a cleared activity.
        return activity != null ? activity.getText(id) : null;
    }

    public final void attachView(RecyclerView parent) {
        view = createCardView(parent, LayoutInflater.from(getActivity()));
        viewCreated = true;
    }

    final void markStarted() {
        started = true;
    }

    public final boolean isReady() {
        return viewCreated && started;
    }

    public void setTask(AbstractCleanTask task) {
        // Rejects any task that TaskUtils does not accept, so an invalid task never replaces the
        // current one through this setter.
        if (!TaskUtils.isTaskValid(task)) {
            throw new IllegalArgumentException("task not a scan task. " + task);
        }
        this.task = task;
    }

    protected abstract View createCardView(RecyclerView parent, LayoutInflater inflater);

    public void onAttach() {
    }

    /**
     * 获取卡片的view.
     */
    @NonNull
    public View getView() {
        return view;
    }

    protected boolean postTask(Runnable task) {
        // Returns false without posting when the card is detached, so no work is queued for a
        // released card.
        return isDetached() ? false : UiHandler.getInstance().post(task);
    }

    protected boolean postTaskDelayed(Runnable task, long delayMillis) {
        return isDetached() ? false : UiHandler.getInstance().postDelayed(task, delayMillis);
    }

    /**
     * 当此卡片被绑定到某个位置后，可以使用此方法通知卡片。
     */
    public void onBindPosition(int position) {

    }

    /**
     * 当此卡片被detached时调用。
     */
    public void onDetach() {
    }

    /**
     * 一旦被detach, 此card与adapter不再有联系.
     */
    final void release() {
        // Clearing the activity is what makes isDetached true; getText then returns null and
        // posting stops.
        activity = null;
    }

    public boolean isDetached() {
        return activity == null;
    }

    /**
     * 当此卡片被隐藏时调用。
     */
    public void onHide() {
    }

    /**
     * 当此卡片即将开始被展示时，通知卡片。
     */
    public void onShow() {
    }

    public void setCallback(CardCallback callback) {
        this.callback = callback;
    }

    public void notifyCallback() {
        if (callback != null) {
            callback.onCardReady(this);
        }
    }

    public void scheduleNotify() {
        // Nothing is posted if the card is already detached, and ShowCardRunnable checks
        // detachment again when it runs.
        postTaskDelayed(new ShowCardRunnable(this), 100);
    }
}
