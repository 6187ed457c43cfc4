/*
 * Static helpers about installed apps and the device. They cover package listing through
 * PackageQueryProxy, name-based classification, enabling or disabling packages through a shell
 * controller, MIUI version checks read with getprop, app-op checks by reflection, and opening a
 * store page with a browser fallback. Most failures are swallowed into null, false or an empty
 * string, while some lookups wrap them in AppException.
 */
package com.lansavik.clean.util2;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lansavik.baseui.app.WebActivity;
import com.lansavik.general.exception.AppException;
import com.lansavik.modules.config.AppConfig;
import com.lansavik.clean.model.SwitchDrawableIds;
import com.lansavik.shell.ShellManager;
import app.shell.ScreenCapController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;

public class PackageUtils {
	public static final String MIUI_V5 = "V5";
	public static final String MIUI_V6 = "V6";
	public static final int defaultFlags = 0;

	/**
	 * An updated system app also carries FLAG_SYSTEM, so the update flag is checked first to yield
	 * 2. Plain system apps give 1 and all others 0.
	 */
	public static int getAppType(ApplicationInfo info) {
		if ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
			return 2;
		}
		if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
			return 1;
		}
		return 0;
	}

	/**
	 * Any listing failure is wrapped in AppException, and a null list gives a null set rather than
	 * an empty one.
	 */
	public static HashSet<String> getInstalledPackageNames(Context context) throws AppException {
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packages = null;
		try {
			packages = getInstalledPackages(context);
		} catch (Exception e) {
			throw new AppException(e);
		}
		HashSet<String> result = null;
		if (packages != null) {
			int size = packages.size();
			result = new HashSet<String>(size + 16);
			for (PackageInfo pi : packages) {
				result.add(pi.packageName);
			}
		}
		return result;
	}

	/**
	 * Lists through the proxy with GET_GIDS, so whichever delegate is installed decides the
	 * result.
	 */
	public static List<PackageInfo> getInstalledPackages(Context context) {
		final PackageManager pm = context.getPackageManager();
		return PackageQueryProxy.getInstalledPackages(pm, PackageManager.GET_GIDS);
	}

	/** 隐私状态设置的配置名称 */
	public static String privacyPrefsName = "mirilio_privacy";

	/** 是否确定过隐私状态. */
	public static boolean isPrivacyConfirmed(Context c) {
		// privacyPrefsName is a mutable static, so reassigning it changes which preference file is
		// read.
		SharedPreferences sp = c.getSharedPreferences(privacyPrefsName,
				Context.MODE_PRIVATE);
		return sp.getBoolean("isConfirm", false);
	}

	/**
	 * Lowercases and trims the name first, so " Com.Android.Phone" counts as not third party; a
	 * null name throws NullPointerException.
	 */
	public static boolean isThirdPartyPackage(String pkgname) {
		pkgname = pkgname.toLowerCase().trim();
		return !pkgname.equals("android")
				&& !pkgname.startsWith("com.android.")
				&& !pkgname.startsWith("com.google.android");
	}

	/**
	 * Unlike isThirdPartyPackage, this check is case-sensitive and does not trim, and null gives
	 * false.
	 */
	public static boolean isSystemPackage(String pkgname) {
        return (pkgname != null)&& (pkgname.equals("android") || pkgname.startsWith("com.android.") ||
                pkgname.startsWith("com.cyanogenmod.") || pkgname.startsWith("com.htc.") ||
                pkgname.startsWith("com.samsung.") || pkgname.startsWith("com.sony.")
                || pkgname.startsWith("com.motorola.")
                || pkgname.startsWith("com.huawei.")
                || pkgname.startsWith("com.zte.")
                || pkgname.startsWith("com.lenovo."));
	}

	/**
	 * 不支持，总是返回 false
	 */
	public static Boolean setPackageEnabledUnsupported(FragmentActivity context,
			PackageInfo packageInfo, int flag) {
		return false;
	}
	/**
	 * Sends the opposite of the current state: wasEnabled true runs the disable command for the
	 * package, and false runs the enable command. True means only that the shell was available and
	 * the command was sent; the command's outcome is not checked.
	 */
	public static Boolean setPackageEnabledAfterFh(FragmentActivity context,
			String packageName, boolean wasEnabled) {
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		ScreenCapController shellCtr = ShellManager.get();
		if (shellCtr.isAvailable()) {
			if (wasEnabled) {
				shellCtr.execute(false, AppConfig.CMD_PM_DISALBE + packageName);
			} else {
				shellCtr.execute(false, AppConfig.CMD_PM_ENABLE + packageName);
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns null for an unknown package or any failure, logging the AppException instead of
	 * throwing it.
	 */
	public static PackageInfo getPackageInfoSafe(Context pContext,
			String pPackageName) {
		PackageManager mPm = pContext.getPackageManager();
		PackageInfo pInfo = null;
		try {
			pInfo = getPackageInfo(mPm, pPackageName);
		} catch (AppException e) {
			e.printStackTrace();
		}
		return pInfo;
	}

	/**
	 * Queries with flags 0. An unknown package is logged and gives null, while other exceptions
	 * become AppException.
	 */
	public static PackageInfo getPackageInfo(PackageManager pm,
			String packageName) throws AppException {
		PackageInfo packageInfo = null;

		try {
			packageInfo = pm.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			throw new AppException(e);
		}
		return packageInfo;
	}

	/**
	 * 加载应用显示的名称
	 *
	 * @param obj
	 *            该参数只能是 {@link ApplicationInfo} 或 {@link PackageInfo}
	 */
	public static CharSequence loadAppLabel(PackageManager pm, Object obj)
			throws AppException {
		// An object of any other type, including null, falls through to null. A failure while
		// loading, such as a PackageInfo without applicationInfo, becomes AppException.
		try {
			if (obj instanceof ApplicationInfo) {
				return ((ApplicationInfo) obj).loadLabel(pm);
			} else if (obj instanceof PackageInfo) {
				return ((PackageInfo) obj).applicationInfo.loadLabel(pm);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new AppException(e);
		}
		return null;
	}

	/**
	 * 检查是否中文文本环境
	 */
	public static boolean isChineseLocale(Context c) {
		// Checks only the language code of the configuration locale, so "zh" matches whatever the
		// country.
		return c.getResources().getConfiguration().locale.getLanguage()
				.endsWith("zh");
	}

	/**
	 * 校验 MIUI ROM 版本是否当前版本或者更高版本， 如果 {@code miuiVersion } 为 0 则只检测是
	 * miui 系统， 如果当前版本的 miui 版本不能解析成数值形式，则
	 * 只校验是否miui系统，版本高低另行决定。
	 *
	 * @param miuiVersion
	 *            miui版本
	 */
	public static boolean isMiuiVersionAtLeast(int miuiVersion) {
		String name = getMiuiVersionName();
		// An empty name, including the result of a failed getprop, gives false.
		if (TextUtils.isEmpty(name)) {
			return false;
		}
		// Parses from the first digit to the end of the name, so "V6" gives 6, and a request of 5
		// passes while 7 fails. If that tail is not a plain integer, as in "V6.5", the version
		// stays 0 and the check passes.
		int currentVersion = 0;
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (!Character.isDigit(c)) {
				continue;
			}
			String number = name.substring(i);
			try {
				number = number.trim();
				currentVersion = Integer.parseInt(number);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			break;
		}
		if (currentVersion != 0 && currentVersion < miuiVersion) {
			return false;
		}
		return true;
	}

	/**
	 * 比较当前 miui系统版本是否为指定的 版本
	 */
	public static boolean isMiuiVersion(String miuiVersion) {
		// Exact text match, so "V6" matches MIUI_V6 but "V6.5" does not.
		String name = getMiuiVersionName();
		return TextUtils.equals(name, miuiVersion);
	}

	public static String getMiuiVersionName() {
		BufferedReader reader = null;
		Process p = null;
		try {
			// Reads only the first output line of getprop. Null output or any exception yields the
			// empty string, and the finally block destroys the process.
			p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
			reader = new BufferedReader(new InputStreamReader(
					p.getInputStream()), 1024);
			String version = reader.readLine();
			reader.close();
			if (version != null) {
				return version;
			}
		} catch (Exception e) {
		} finally {
			if (p != null) {
				try {
					p.destroy();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return "";
	}

	/**
	 * Calls checkOp by reflection with op code 24 for this package and Binder.getCallingUid(). A
	 * missing method, a failed call or any mode other than allowed gives false.
	 */
	public static boolean isAppOpAllowed(Context context) {
		try {
			Object opService = context.getSystemService("appops");
			if (opService != null) {
				Method method = opService.getClass().getMethod("checkOp",
						int.class, int.class, String.class);
				if (method != null) {
					return (int) method.invoke(opService, 24,
							Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Calls setMode by reflection for the same op code and uid. True only means the call returned
	 * without throwing, not that the mode took effect.
	 */
	public static boolean setAppOpMode(Context context, int result) {
		try {
			Object opService = context.getSystemService("appops");
			if (opService != null) {
				Method method = opService.getClass().getMethod("setMode",
						int.class, int.class, String.class, int.class);
				if (method != null) {
					method.invoke(opService, 24, Binder.getCallingUid(),
							context.getPackageName(), result);
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * usingGooglePlay limits the market intent to the com.android.vending package. If starting the
	 * intent throws, for example because no app handles the URI, the store URL from resources is
	 * opened in a browser instead.
	 */
	public static void openMarketPage(Context context, String pkgname,
			boolean usingGooglePlay) {
		try {
			Uri uri = Uri.parse("market://details?id=" + pkgname);
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			if (usingGooglePlay) {
				i.setPackage("com.android.vending");
			}
			context.startActivity(i);
		} catch (Exception e) {
			WebActivity.openInBrowser(context,
					context.getString(SwitchDrawableIds.google_play_url, pkgname));
		}
	}
}
