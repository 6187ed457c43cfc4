package com.lansavik.speedup;

import android.view.View;

import com.lansavik.clean.settings.StatsReporter;

/**
 * Whitelists an app from its row dialog. It adds the package to the white list, shows a toast,
 * closes the dialog, and removes the row at once, without the removal animation. It then takes the
 * app's size off the total and refreshes the text and the button. When the list empties, it shows
 * the all-clean result.
 */
class WhiteListClickListener implements View.OnClickListener {
    final CleanUpSpeedFragment fragment;
    final String packageName;
    final String appLabel;
    final AppScanItem app;
    final int position;

    WhiteListClickListener(CleanUpSpeedFragment fragment, String packageName, String label, AppScanItem item, int position) {
        this.fragment = fragment;
        this.packageName = packageName;
        this.appLabel = label;
        this.app = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        fragment.cleanDb.addToWhiteList(packageName,
                0);
        fragment.showToast(fragment.getString(StringIds.tip_white_list_added,
                appLabel));
        fragment.dialog.dismiss();

        // The size is subtracted before the row is removed, using the item captured at
        // construction. The position must still point at that same row.
        fragment.totalBytes -= app.getSize();

        fragment.adapter.removeItemAt(position);
        fragment.updateSizeText();
        fragment.updateCleanButton();

        // When the last row is removed, the result view is shown.
        if (fragment.adapter.getItems().size() == 0) {
            fragment.showResult(true);
        }

        // Needs app.appInfo to be non-null, meaning the package was resolved during the scan.
        StatsReporter.getInstance().reportBoostProcessProc(app.appInfo.packageName);
    }
}
