/*
 * Lists the PackageManager queries that PackageQueryProxy forwards. Each takes the PackageManager
 * explicitly, so an implementation can answer them in its own way.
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
public interface PackageQuery {

    /**
     * The flags arrive exactly as the proxy's caller passed them.
     */
    List<ApplicationInfo> getInstalledApplications(PackageManager pm, int flags);

    List<PackageInfo> getInstalledPackages(PackageManager pm, int flags);

    PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags)
            throws PackageManager.NameNotFoundException;

    List<ResolveInfo> queryIntentActivities(PackageManager pm, Intent intent, int flags);

    List<ResolveInfo> queryBroadcastReceivers(PackageManager pm, Intent intent, int flags);
}
