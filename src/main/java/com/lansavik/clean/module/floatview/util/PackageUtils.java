package com.lansavik.clean.module.floatview.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The home launchers of the device, for showing the float window only on the home screen.
 */
public class PackageUtils {

    /**
     * Package names of every app that handles the HOME intent.
     */
    public static List<String> getWhitelist(Context context) {
        List<String> names = new ArrayList<String>();
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(homeIntent(),
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : infos) {
            names.add(info.activityInfo.packageName);
        }
        return names;
    }

    /**
     * The package of the default home app, or "" when there is none.
     */
    public static String getHomePackage(Context context) {
        ResolveInfo info = context.getPackageManager().resolveActivity(homeIntent(),
                PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null ? info.activityInfo.packageName : "";
    }

    private static Intent homeIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        return intent;
    }
}
