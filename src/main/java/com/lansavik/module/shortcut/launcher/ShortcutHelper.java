/*
 * Counts and manages home-screen shortcuts through the legacy launcher broadcasts and the
 * launcher's favorites content provider. Install and uninstall calls only send INSTALL_SHORTCUT or
 * UNINSTALL_SHORTCUT broadcasts and get no answer back. Counting turns a label resource into its
 * Chinese and English strings, then queries the launcher's favorites table for rows with each
 * title. The favorites URI is found once and cached statically for every instance. It is found
 * either by probing a default authority chosen by SDK level or by scanning installed providers for
 * a launcher READ_SETTINGS permission.
 */
package com.lansavik.module.shortcut.launcher;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.Locale;

public  class ShortcutHelper {

    /**
     * Supplies the content resolver, package manager and resources; set only by the constructor.
     */
    private Context context = null;

    public ShortcutHelper(Context context) {
        this.context = context;
    }

    /**
     * Passing a null package name means only shortcuts whose icon package is this app are counted.
     */
    public int getShortcutCount(int labelResId) {
       return getShortcutCountAcrossLocales(labelResId,null);
    }

    /**
     * Sums the favorites counts for the label in Chinese and in English. Returns -1 if the label
     * can't be resolved or either count is unknown. For example, counts of 1 and 0 give 1, while 1
     * and -1 give -1.
     */
    public int getShortcutCountAcrossLocales(int labelResId, final String packageName){
        int shortcutCount = -1;
        int favoriteCount = -1;
        String[] labels = getLocalizedNames(labelResId);
        if (labels != null && labels.length > 0) {
            shortcutCount = 0;
            for (int i = 0; i < labels.length; ++i) {
                favoriteCount = getFavoriteCount(labels[i], packageName);
                if (-1 != favoriteCount) {
                    shortcutCount += favoriteCount;
                } else {
                    // One unknown count makes the whole total unknown rather than a partial sum.
                    shortcutCount = -1;
                    break;
                }
            }
        }
        return (-1 != shortcutCount) ? shortcutCount : -1;
    }

    /**
     * Returns the number of favorites rows titled title for packageName, or -1 when title is empty
     * or the provider can't be read. The first call from any instance fixes the static favorites
     * URI under the lock; later calls only query that cached URI.
     */
    public int getFavoriteCount(String title,String packageName){
        int iconPackageCount = -1;
        if (TextUtils.isEmpty(title)) {
            return iconPackageCount;
        }
        // Double-checked so that only one thread probes and resolves the URI; threads that waited
        // on the lock find it set and skip the block.
        if(TextUtils.isEmpty(cachedFavoritesUri)) {
            synchronized(lock) {
                if(TextUtils.isEmpty(cachedFavoritesUri)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                        authority = launcherAuthorities[1];
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        authority = launcherAuthorities[2];
                    } else {
                        authority = launcherAuthorities[3];
                    }
                    final String favoritesUriStr = "content://" + authority + "/favorites?notify=true";
                    // When this probe result is non-negative it is returned as the answer, which
                    // saves the second query below.
                    iconPackageCount = countFavoritesInProvider(favoritesUriStr, title,packageName);
                    if (iconPackageCount < 0) {
                        // The default authority gave no usable answer, so installed providers are
                        // scanned. resolveFavoritesUri never returns an empty string, so the cache
                        // is set either way and the default is never probed again.
                        cachedFavoritesUri = resolveFavoritesUri();
                    } else {
                        cachedFavoritesUri = favoritesUriStr;
                    }
                }
            }
        }
        // use cached Uri
        if (iconPackageCount < 0 && !TextUtils.isEmpty(cachedFavoritesUri)) {
            // Reached when the probe failed or this thread did not run it, which leaves the count
            // at -1.
            iconPackageCount = countFavoritesInProvider(cachedFavoritesUri, title,packageName);
        }
        return iconPackageCount;
    }

    /**
     * Returns the row count for title and packageName. The result is 0 when the URI or title is
     * empty or no row matches that pair, and -1 when neither query can be read. A null cursor or
     * an exception on the first query falls back to matching the title alone; there, zero rows
     * also give -1.
     */
    private int countFavoritesInProvider(final String favoritesUriStr,String title,String packageName) {
        int shortcutCount = 0;
        Cursor cursor = null;

        if (TextUtils.isEmpty(favoritesUriStr) || TextUtils.isEmpty(title)) {
            return shortcutCount;
        }

        try {
            final ContentResolver contentResolver = context.getContentResolver();

            // An empty package name means shortcuts created by this application.
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getApplicationContext().getPackageName();
            }

            try {
                cursor = contentResolver.query(Uri.parse(favoritesUriStr),
                        new String[]{"title","iconPackage"},
                        "title=? and iconPackage=?",
                        new String[]{title,packageName}, null);
                if (cursor != null) {
                    // Zero matching rows leave the count at 0, which is not negative, so the
                    // title-only fallback does not run.
                    if(cursor.getCount() > 0){
                        shortcutCount = cursor.getCount();
                    }

                } else {
                    shortcutCount = -1;
                }
            } catch (Exception e) {
                // on failure, fall back to the title-only query below
                shortcutCount = -1;
            } finally {
                // Closed here so the fallback query can reuse the variable; clearing it stops the
                // outer finally from closing it a second time.
                if (cursor != null) {
                    try {
                        cursor.close();
                        cursor = null;
                    } catch (Exception e) {
                    }
                }
            }

            // Only reached after the first query returned no cursor or threw.
            if (shortcutCount < 0) {
                cursor = contentResolver.query(Uri.parse(favoritesUriStr),
                        new String[]{"title"},
                        "title=?",
                        new String[]{title}, null);
                if (cursor != null) {
                    if(cursor.getCount() > 0){
                        shortcutCount = cursor.getCount();
                    } else {
                        shortcutCount = -1;
                    }
                } else {
                    shortcutCount = -1;
                }
            }
        } catch (Exception e) {
            // Covers a throw from the fallback query or from getContentResolver; the count becomes
            // -1.
            shortcutCount = -1;
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
            }
        }

        return shortcutCount;
    }

    /**
     * Builds a favorites URI from the first provider whose read or write permission matches a
     * launcher READ_SETTINGS permission. It tries the base launcher name first, then the current
     * home app, then each known launcher package. When nothing matches, it falls back to an
     * authority picked by SDK level, so the result is never empty.
     */
    private String resolveFavoritesUri() {
        String authority = "";
        PackageManager pm = context.getPackageManager();
        final List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PROVIDERS | PackageManager.GET_RECEIVERS);

        // Runs launcherPackages.length + 2 times, here 5. Indexes 0 and 1 are the special cases;
        // indexes 2 to 4 map to launcherPackages entries 0 to 2.
        for(int readPermissionCount = 0; readPermissionCount < launcherPackages.length + 2; ++readPermissionCount) {
            String readPermission = "";
            switch(readPermissionCount) {
                case 0:
                    readPermission = launcherAuthorities[0]+".permission.READ_SETTINGS";
                    authority = findProviderAuthority(packages,readPermission);
                    break;
                case 1:
                    String homeLauncherPackage = getHomePackageName();
                    // With no home app found the permission stays empty, findProviderAuthority
                    // returns empty for it, and the loop moves on.
                    if(!TextUtils.isEmpty(homeLauncherPackage)) {
                        readPermission = homeLauncherPackage + ".permission.READ_SETTINGS";
                    }
                    authority = findProviderAuthority(packages,readPermission);
                    break;
                default:
                    readPermission = launcherPackages[readPermissionCount - 2] + ".permission.READ_SETTINGS";
                    authority = findProviderAuthority(packages,readPermission);
            }
            if (!TextUtils.isEmpty(authority)) {
                break;
            }
        }

        if(TextUtils.isEmpty(authority)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                authority = launcherAuthorities[0];
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                authority = launcherAuthorities[1];
            } else {
                authority = launcherAuthorities[2];
            }
        }

        String favoritesUriStr = "content://" + authority + "/favorites?notify=true";

        return favoritesUriStr;
    }

    /**
     * Returns the authority of the first provider, in package order, whose readPermission or
     * writePermission equals readPermission. Returns an empty string when nothing matches, when
     * the inputs are null or empty, or when the scan throws.
     */
    private String findProviderAuthority(List<PackageInfo> packages,String readPermission) {
        String authority = "";
        Log.e("ShortCutUtils","getAuthority: "+readPermission);
        if (packages == null || TextUtils.isEmpty(readPermission)) {
            return authority;
        }

        try {
            for(int i = 0; i < packages.size(); i++) {
                PackageInfo pi = packages.get(i);
                if (pi.providers != null) {
                    for (int j = 0; j < pi.providers.length; j++) {
                        ProviderInfo pr = pi.providers[j];
                        Log.e("ShortCutUtils","authority: "+pr.authority);
                        Log.e("ShortCutUtils","readPermission: "+pr.readPermission);
                        Log.e("ShortCutUtils","writePermission: "+pr.writePermission);
                        boolean skip = false;
                        // Starts at 1, so providers with the authorities in entries 1 to 3 are
                        // never returned, while entry 0 can still match.
                        for (int k = 1; k < launcherAuthorities.length; ++k) {
                            if(launcherAuthorities[k].equals(pr.authority)) {
                                skip = true;
                                break;
                            }
                        }

                        if (!skip) {
                            if(readPermission.equals(pr.readPermission) || (readPermission.equals(pr.writePermission))) {
                                authority = pr.authority;
                                break;
                            }
                        }
                    }
                }
                // Stops the outer package loop once the inner loop has found a match.
                if (!TextUtils.isEmpty(authority)) {
                    break;
                }
            }
        } catch(Exception e) {
            authority = "";
        }

        return authority;
    }


    /**
     *
     * @param label 需要创建图标的名字
     * @param iconResId  需要创建图标的图片资源
     * @param isDuplicate  是否可以重复创建
     * @param cls 当点击图片的时候需要打开的 Intent
     */
    public void installShortcutWithResource(String label, int iconResId, boolean isDuplicate, Intent cls) {
        // The broadcast is one-way: whether the launcher adds the shortcut is not reported back.
        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        /** 是否允许重复创建 */
        intent.putExtra("duplicate",isDuplicate);
        /** 快捷方式的标题 */
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);

        // 快捷方式的图标
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(
                        context,
                        iconResId
                )
        );
        /**快捷方式的动作*/
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, cls);
        context.sendBroadcast(intent);
    }

    /**
     *
     * @param label 需要创建的快捷方式的名称
     * @param iconBitmap 快捷方式的图标（参数为一个bitmap）
     * @param isDuplicate 是否允许重复创建
     * @param cls 当点击图标的时候需要打开的 Intent
     */
    public void installShortcutWithBitmap(String label, Bitmap iconBitmap, boolean isDuplicate,Intent cls) {
        // Same broadcast as installShortcutWithResource, but the icon travels as a bitmap extra
        // instead of a resource reference.
        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        /** 是否允许重复创建 */
        intent.putExtra("duplicate",isDuplicate);

        /** 快捷方式的标题 */
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
        // 快捷方式的图标
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON,iconBitmap);
        /**快捷方式的动作*/
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, cls);
        context.sendBroadcast(intent);
    }


    /**
     * Sends one uninstall broadcast for each non-empty localized name of titleId, so shortcuts
     * created under either the Chinese or the English label are targeted. Nothing is sent when the
     * resource can't be resolved.
     */
    public void uninstallShortcutsForResource(int titleId, Intent cls){

        String[] labels = getLocalizedNames(titleId);
        if (labels != null && labels.length > 0) {
            for (int i = 0; i < labels.length; ++i) {
                if (!TextUtils.isEmpty(labels[i])) {
                    uninstallShortcut(labels[i],cls);
                }
            }
        }
    }
    /**
     * Removal is requested by name together with cls; the broadcast carries no result back.
     */
    public void uninstallShortcut( String name, Intent cls) {
        Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        /** 快捷方式的名称 */
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        intent.putExtra("duplicate",false);
        /**快捷方式的动作*/
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, cls);
        context.sendBroadcast(intent);
    }

    /**
     * Asks the package manager which activity handles the HOME intent and returns its package.
     * Returns an empty string when nothing resolves or the name has no dot.
     */
    public String getHomePackageName() {
        String HomePackageName = "";
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        PackageManager pm = context.getPackageManager();
        ResolveInfo info = pm.resolveActivity(intent,0);
        if (info != null && info.activityInfo != null) {
            HomePackageName = info.activityInfo.packageName;
        }

        if (TextUtils.isEmpty(HomePackageName) || !HomePackageName.contains(".")) {
            HomePackageName = "";
        }

        return HomePackageName;
    }

    /**
     * Returns the label in Chinese at index 0 and in English at index 1. Returns null if either
     * lookup throws, for example when the resource id doesn't exist.
     */
    private String[] getLocalizedNames(int labelResId) {
        final Locale configLocale =  context.getResources().getConfiguration().locale;
        String[] names = new String[2];
        try {
            names[0] = getLocalizedResources(Locale.CHINA).getString(labelResId);
            names[1] = getLocalizedResources(Locale.ENGLISH).getString(labelResId);
        } catch (Exception e) {
            names = null;
        } finally {
            getLocalizedResources(configLocale);
        }
        return names;
    }

    /**
     * Copies the current configuration before changing its locale, so the context's own Resources
     * keep their locale; the new Resources share the same assets and display metrics.
     */
    private Resources getLocalizedResources(Locale targetLocale) {
        Resources resources = context.getResources();

        Configuration config = new Configuration(resources.getConfiguration());
        config.locale = targetLocale;

        return new Resources(resources.getAssets(), resources.getDisplayMetrics(),
                config);
    }

    /**
     * Launcher settings authorities. Entries are picked by SDK level as default authorities, entry
     * 0 also serves as a permission prefix, and entries 1 to 3 are excluded from the provider
     * scan.
     */
    private static final String[] launcherAuthorities = new String[]{"com.android.launcher","com.android.launcher.settings","com.android.launcher2.settings","com.android.launcher3.settings"};
    /**
     * Launcher packages whose READ_SETTINGS permissions are tried, in this order, after the base
     * name and the home app.
     */
    private static final String[] launcherPackages = new String[]{"com.google.android.launcher","com.huawei.android.launcher","com.meizu.flyme.launcher"};
    /**
     * Static, so one resolved favorites URI is shared by every ShortcutHelper in the process; it
     * is null until the first count.
     */
    private static String cachedFavoritesUri = null;
    /**
     * Holds the default authority chosen by SDK level during the first probe.
     */
    private String authority = "";
    /**
     * Guards the one-time initialisation of cachedFavoritesUri.
     */
    private static Integer lock = new Integer(0);


}
