/*
 * Switches the broadcast receivers of one startup item in the background through ReceiverManager
 * and records the change with the stats reporter. The fragment shows progress first and learns the
 * outcome through onToggleDone, which gets the same flag and item.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.helper.ReceiverManager;
import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.SimpleTask;

class StartupToggleTask extends SimpleTask<Integer> {
    final AbsStartupAppFragment fragment;
    private AutoStartItem item;
    private final boolean enable; // true switches the receivers off: the callers pass "disable"

    public StartupToggleTask(AbsStartupAppFragment fragment, boolean enable, AutoStartItem info) {
        this.fragment = fragment;
        this.item = info;
        this.enable = enable;
    }

    @Override
    protected void onPrepare() {
        // Progress is shown only while the fragment's view is usable.
        if (!this.fragment.isViewUnavailable()) {
            this.fragment.showToggleProgress(this.enable, this.item);
        }
    }

    @Override
    protected Integer computeResult() {
        return doToggle();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    protected Integer doToggle() {
        if (this.enable) {
            ReceiverManager.disableReceiver(this.item);
            StatsReporter.getInstance().reportStartupDisable(this.item.packageName);
        } else {
            ReceiverManager.enableReceiver(this.item);
            StatsReporter.getInstance().reportStartupEnable(this.item.packageName);
        }
        // Every toggle that completes returns 1, so the failure branch below handles only a null
        // or zero result.
        return Integer.valueOf(1);
    }

    @Override
    protected void onPostExecuteWithException(Integer result, Exception exception) {
        if (result == null || result.intValue() == 0) {
            // A failure is reported with the reason "unknown" before the fragment is told false.
            StatsReporter.getInstance().reportStartupFail("unknown");
            this.fragment.onToggleDone(this.enable, this.item, false);
        } else {
            this.fragment.onToggleDone(this.enable, this.item, true);
        }
    }
}
