/*
 * Implements PackageQuery by passing each call, with the same arguments, straight to the matching
 * PackageManager method. It keeps no state and adds no filtering or caching.
 */
package com.lansavik.clean.util2;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * The PackageQuery that PackageQueryProxy uses unless another is set: asks the PackageManager
 * directly.
 */
public class DirectPackageQuery implements PackageQuery {

    @Override
    public List<ApplicationInfo> getInstalledApplications(PackageManager pm, int flags) {
        return pm.getInstalledApplications(flags);
    }

    @Override
    public List<PackageInfo> getInstalledPackages(PackageManager pm, int flags) {
        return pm.getInstalledPackages(flags);
    }

    @Override
    public PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        // NameNotFoundException from the PackageManager reaches the caller unchanged.
        return pm.getPackageInfo(packageName, flags);
    }

    @Override
    public List<ResolveInfo> queryIntentActivities(PackageManager pm, Intent intent, int flags) {
        // Returns whatever list the PackageManager gives for the intent and flags.
        return pm.queryIntentActivities(intent, flags);
    }

    @Override
    public List<ResolveInfo> queryBroadcastReceivers(PackageManager pm, Intent intent, int flags) {
        return pm.queryBroadcastReceivers(intent, flags);
    }
}
