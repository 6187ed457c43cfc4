/*
 * Positive-button handler of the no-root dialog, holding the two flags that RootPermissionChecker
 * computed when it built the dialog. A click launches the su package if it was installed;
 * otherwise it launches the second checked package if the permission check passed; otherwise it
 * opens a download page in a browser.
 */
package com.velbenix.recommend.adapter;

import android.content.DialogInterface;

import com.lansavik.baseui.app.WebActivity;
import com.lansavik.general.device.PackageUtils;

class InstallDialogClickListener implements DialogInterface.OnClickListener {
    final RootPermissionChecker owner;

    /**
     * This flag is checked first, so it decides the action whenever both flags are true.
     */
    final boolean suInstalled;
    /**
     * Holds the hasSuPermission argument, not the result of isIRootInstalled().
     */
    final boolean hasSuPermission;

    InstallDialogClickListener(RootPermissionChecker owner, boolean suInstalled, boolean hasSuPermission) {
        this.owner = owner;
        this.suInstalled = suInstalled;
        this.hasSuPermission = hasSuPermission;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (suInstalled) {
            PackageUtils.launchApp("com.lansavik.shua.su", owner.activity);
        } else if (hasSuPermission) {
            PackageUtils.launchApp("com.iroot", owner.activity);
        } else {
            WebActivity.openInBrowser(owner.activity, "http://products.downloads.example/api/downjump?productcode=romastersu&channelcode=2074");
        }
    }
}
