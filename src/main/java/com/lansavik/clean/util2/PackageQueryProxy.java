/*
 * Static entry point for package queries: each method forwards its arguments unchanged to the
 * replaceable delegate field and returns its result.
 */
package com.lansavik.clean.util2;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * 对PackageManager相关操作的统一代理
 */
public class PackageQueryProxy {

    /**
     * Every method forwards here. It starts as a DirectPackageQuery and may be replaced; set to
     * null, the calls throw NullPointerException.
     */
    public static PackageQuery delegate = new DirectPackageQuery();

    /**
     * The delegate field is read on every call, so replacing it affects all later calls, including
     * those made through PackageUtils.getInstalledPackages.
     */
    public static final List<ApplicationInfo> getInstalledApplications(PackageManager pm, int flags) {
        return delegate.getInstalledApplications(pm, flags);
    }

    public static final List<PackageInfo> getInstalledPackages(PackageManager pm, int flags) {
        return delegate.getInstalledPackages(pm, flags);
    }

    /**
     * A NameNotFoundException from the delegate reaches the caller unchanged.
     */
    public static final PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return delegate.getPackageInfo(pm, packageName, flags);
    }

    public static final List<ResolveInfo> queryIntentActivities(PackageManager pm, Intent intent, int flags) {
        return delegate.queryIntentActivities(pm, intent, flags);
    }

    public static final List<ResolveInfo> queryBroadcastReceivers(PackageManager pm, Intent intent, int flags) {
        return delegate.queryBroadcastReceivers(pm, intent, flags);
    }

}
