/*
 * Ties an empty-state tip and its retry action to whether a shell is available, as reported by the
 * controller taken from ShellManager. When no shell is available, the tip is shown and a retry
 * opens a dialog. That dialog's positive button either launches an installed package or opens a
 * download page, chosen by version checks made while the dialog is built. Both the checks and the
 * dialog use the activity given to the constructor.
 */
package com.velbenix.recommend.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.majorui.EmptyTipListener;
import com.lansavik.shell.ShellManager;
import com.velbenix.recommend.RecommendIds;
import com.velbenix.recommend.RecommendLayouts;
import com.velbenix.recommend.StringIds;

import app.shell.ScreenCapController;

public class RootPermissionChecker implements EmptyTipListener {

    private boolean finishOnDismiss = false;
    /**
     * Fetched once, when the checker is constructed; isShellAvailable asks this same controller on
     * every call.
     */
    private ScreenCapController shellController = ShellManager.get();
    Activity activity;

    @Override
    public void onEmptyTipShown(TextView emptyTipView) {
        emptyTipView.setVisibility(isShellAvailable() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onEmptyTipHidden(TextView emptyTipView) {

    }

    @Override
    public boolean interceptRetry(TextView emptyTipView) {
        if (!isShellAvailable()) {
            showRootDialog();
            if (finishOnDismiss) {
                activity.finish();
            }
        }
        // Returns true on every call, including when a shell is available and nothing is shown.
        return true;
    }

    public RootPermissionChecker(Activity activity) {
        this.activity = activity;
    }

    public boolean isShellAvailable() {
        return shellController.isAvailable();
    }

    private void showRootDialog() {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setCancelable(false);

        View layout = LayoutInflater.from(activity).inflate(RecommendLayouts.rec_layout_no_root_alert, null);
        CheckBox check = (CheckBox) layout.findViewById(RecommendIds.check);
        // The inflated layout may lack the check box; when it has one, it is hidden.
        if (check != null) {
            check.setVisibility(View.GONE);
        }

        builder.setTitle(StringIds.dialog_title_no_root);
        builder.setCustomView(layout);

        if (isIRootInstalled() || !hasSuPermission()) {

        }

        // Both flags are captured once here and handed to the button handler, so installing or
        // removing packages while the dialog is open does not change what the button does. For
        // example, su not installed but the permission check true gives the launch label.
        boolean suInstalled = isSuInstalled();
        boolean hasSuPermission = hasSuPermission();

        int button = (suInstalled || hasSuPermission) ? StringIds.launch : StringIds.download;
        builder.setPositiveButton(button, new InstallDialogClickListener(this, suInstalled, hasSuPermission));
        builder.setNegativeButton(StringIds.global_cancel, new CancelDialogClickListener(this));
        builder.show();
    }

    public boolean isSuInstalled() {
        return PackageUtils.compareVersion(activity, "com.lansavik.shua.su", 1, false) == 2;
    }

    public boolean isIRootInstalled() {
        return PackageUtils.compareVersion(activity, "com.iroot", 1, false) == 2;
    }

    /**
     * Both su checks query the same package and differ only in the third argument. A result of 2
     * counts as true, and any other result as false.
     */
    public boolean hasSuPermission() {
        return PackageUtils.compareVersion(activity, "com.lansavik.shua.su", 32, false) == 2;
    }
}
