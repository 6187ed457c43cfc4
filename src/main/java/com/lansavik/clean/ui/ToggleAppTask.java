/*
 * Toggles one app's enabled state in the background. The state captured when the task is built
 * drives the tip shown beforehand, the PackageUtils call, the result message and the stored
 * override. The adapter is refreshed afterwards so the row shows the outcome.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.model.AppEntry;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.general.async.SimpleTask;

class ToggleAppTask extends SimpleTask<Boolean> {
    final SystemCleanFragment fragment;
    private AppEntry info;
    private String label;
    private final boolean wasEnabled;

    public ToggleAppTask(SystemCleanFragment fragment, AppEntry info) {
        this.fragment = fragment;
        this.info = info;
        // Read once here, so later changes to the entry, including the override set on success, do
        // not change which way this task toggles or which message it picks.
        this.wasEnabled = info.isEnabled();
    }

    @Override
    protected void onPrepare() {
        String packageName = this.info.packageName;
        // The label is loaded up front and reused for the result message.
        this.label = this.info.packageInfo.applicationInfo.loadLabel(this.fragment.packageManager).toString();
        this.fragment.showToggleTip(this.wasEnabled, this.label);
        // Only re-enabling is reported at this point.
        if (!this.wasEnabled) {
            StatsReporter.getInstance().reportAppEnable(packageName);
        }
    }

    @Override
    protected Boolean computeResult() {
        return doToggle();
    }

    protected Boolean doToggle() {
        // The captured state is passed straight through, and the boolean that comes back becomes
        // the task result.
        return Boolean.valueOf(PackageUtils.setPackageEnabledAfterFh(this.fragment.getActivity(), this.info.packageName, this.wasEnabled));
    }

    @Override
    protected void onPostExecuteWithException(Boolean result, Exception exception) {
        if (!this.fragment.isViewUnavailable()) {
            // A true wasEnabled picks the disable messages and a false one the enable messages;
            // each string takes the label as its argument.
            boolean success = result != null && result.booleanValue();
            int resId = this.wasEnabled ? success ? ResourceIds2.tip_disable_success : ResourceIds2.tip_disable_failure : success ? ResourceIds2.tip_enable_success : ResourceIds2.tip_enable_failure;
            // Only a failed enable is reported as a failure here.
            if (!this.wasEnabled && !success) {
                StatsReporter.getInstance().reportAppEnableFail("unknown");
            }
            // Fragment.getString needs the fragment to be attached to an activity, which is why
            // isAdded is checked first.
            if (this.fragment.isAdded()) {
                this.fragment.showToast(this.fragment.getString(resId, this.label));
                this.fragment.dismissProgress();
            }
            // Set to the opposite of the captured state when the toggle succeeded, so the row shows the
            // toggled state after notifyDataSetChanged.
            if (success) {
                this.info.setEnabledOverride(!this.wasEnabled);
            }
            if (this.fragment.adapter != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
