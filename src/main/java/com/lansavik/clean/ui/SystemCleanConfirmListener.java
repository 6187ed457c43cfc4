/*
 * Dialog handler that, whichever button fires it, asks the system-clean fragment to uninstall the
 * captured package, passing false as the second argument.
 */
package com.lansavik.clean.ui;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;

class SystemCleanConfirmListener implements DialogInterface.OnClickListener {

    final SystemCleanFragment fragment;
    final PackageInfo info;

    SystemCleanConfirmListener(SystemCleanFragment fragment, PackageInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.uninstallPackage(info, false);
    }
}
