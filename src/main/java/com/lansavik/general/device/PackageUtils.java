/*
 * Wraps PackageManager and intent calls for installing, uninstalling, launching and inspecting
 * apps. The static block prepares GeneralConstants before any method here reads apkMimeType. The
 * install and launch methods report failure as false or null instead of throwing, while
 * uninstallPackage lets ActivityNotFoundException through.
 */
package com.lansavik.general.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import com.lansavik.general.GeneralConstants;
import com.lansavik.shua.crypto.FieldDecryptor;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 包管理工具类
 */
public class PackageUtils {
    /**
     * Results of compareVersion: UNKNOWN when the package is not installed, OLDER when the
     * installed version code is lower, otherwise NEWER.
     */
    public static final int VERSION_UNKNOWN = 0;
    public static final int VERSION_OLDER = 1;
    public static final int VERSION_NEWER = 2;

    static {
        // Runs once when the class loads, and calls decryptFields only when GeneralConstants is
        // not already marked decrypted, so setup done elsewhere is not repeated.
        if (!GeneralConstants.isDecrypted()) {     // 同时使用其他的初始化方法, 初始化一次就可以
            FieldDecryptor.decryptFields(GeneralConstants.class);
        }
    }

    /**
     * 使用系统安装器安装应用
     */
    public static boolean installApk(Context context, String pathName) {
        File file = new File(pathName);
        Intent i = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-activity context such as the
        // application context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    // 直接进入安装界面
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.fromFile(file), GeneralConstants.apkMimeType);

        boolean started = false;
        try {
            context.startActivity(i);
            // True only means the installer activity started, not that installation succeeded.
            started = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return started;
    }

    /**
     * 构造安装所使用的 Intent
     *
     * @param context  上下文环境
     * @param pathName 安装文件所在的目录
     * @return 返回安装需要的
     */
    public static Intent buildInstallIntent(Context context, String pathName) {
        // Builds the same intent as installApk, for callers that start it themselves.
        File file = new File(pathName);
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  // 直接进入安装界面
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.fromFile(file), GeneralConstants.apkMimeType);
        return i;
    }

    /**
     * 使用系统删除器卸载应用
     *
     * @throws android.content.ActivityNotFoundException
     */
    public static void uninstallPackage(Context context, String packageName) {
        // No existence check is made before starting the delete activity.
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
        context.startActivity(intent);
    }

    /**
     * 判断应用是否已经安装
     *
     * @param context     上下文环境
     * @param packageName 包名
     * @return 已安装返回true
     */
    public static boolean isInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = true;

        try {
            // GET_GIDS only shapes the returned info; what matters is whether the call throws
            // NameNotFoundException.
            pm.getPackageInfo(packageName, PackageManager.GET_GIDS);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    /**
     * An installed version 5 against versionCode 7 gives OLDER; against 5 or 3 it gives NEWER, so
     * equal versions count as NEWER.
     */
    public static int compareVersion(Context context, String pkg, int versionCode, boolean allowReinstall) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return VERSION_UNKNOWN;
        }

        //TODO 此处没有考虑完善, 比如版本名字相同, 签名不同
        return pi != null && pi.versionCode < versionCode ? VERSION_OLDER : VERSION_NEWER;
    }

    /**
     * 获取启动 Intent
     *
     * @param packageName 包名
     * @param context     上下文
     * @return 指定包名的应用的启动 Intent 或 null
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        Intent intent = null;
        try {
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    /**
     * 启动指定包名的应用
     *
     * @param packageName 包名
     * @param context     上下文
     * @return 是否成功
     */
    public static boolean launchApp(String packageName, Context context) {
        // An app without a launch intent gives a null intent and false.
        Intent intent = getLaunchIntent(packageName, context);
        if (intent != null) {
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 比较两个包的签名是否相同
     *
     * @param pi1 包信息
     * @param pi2 包信息
     * @return 如果相同则    <code>true</code>
     */
    public static boolean hasSameSignature(PackageInfo pi1, PackageInfo pi2) {
        if (pi1 == null || pi2 == null) return false;
        // Signatures are compared as sets, so order and repeats don't matter; null arrays become
        // empty sets, so two packages without signatures match.
        return signatureSet(pi1.signatures).equals(signatureSet(pi2.signatures));
    }

    private static Set<Signature> signatureSet(Signature[] signatures) {
        Set<Signature> set = new HashSet<Signature>();
        if (signatures != null) set.addAll(Arrays.asList(signatures));
        return set;
    }

    /**
     * 计算 PackageInfo 今新签名的 HashCode
     */
    private static int signatureHash(Signature[] signatures) {
        int hash = 0;
        if (signatures != null) {
            for (Signature sig : signatures) {
                // 打印出来签名以便 NB 上查看
                System.out.println(sig.toCharsString());
                if (hash == 0) {
                    hash = sig.hashCode();
                } else {
                    hash *= sig.hashCode();
                }
            }
        }
        return hash;
    }

    public static PackageInfo getArchivePackageInfo(Context con, String path) {
        File arc = new File(path);
        // A missing path or a directory gives null without calling PackageManager;
        // getPackageArchiveInfo can also return null for an archive it cannot parse.
        if (!arc.exists() || !arc.isFile()) return null;
        return con.getPackageManager().getPackageArchiveInfo(path, 0);
    }
}
