/*
 * Holds a fixed list of package names, filled once in a static initializer. isProtected checks
 * whether a name appears in that list.
 */
package com.lansavik.clean.cache;

import java.util.ArrayList;
import java.util.List;

public class ProtectedAppList {

	private static final List<String> packages;
	private static int count = 0; 
	static {
        // Filled by the static block below, which finishes before isProtected can run.
        packages = new ArrayList<>();
		packages.add("com.lansavik.shua");
		packages.add("com.lansavik.shua.su");
		packages.add("com.iroot");
		packages.add("com.vroot");
		packages.add("com.mirilio");
		packages.add("com.lansavik.mirilio");
		packages.add("com.mgyapp.android");
		packages.add("com.romjd.android");
		packages.add("com.example.injecttest");
		packages.add("com.qlauncher");
		packages.add("com.lx.launcher");
		packages.add("com.lx.launcher8");
		packages.add("com.lx.launcher8pro2");
		packages.add("com.lexun.home");
		packages.add("com.lansavik.shua.protector");
		packages.add("com.tencent.mobileqq");
		packages.add("com.tencent.mm");
		packages.add("com.taobao.taobao");
		packages.add("com.lansavik.onelocker");
		count = packages.size();
	}
	
	/**
	 * Exact, case-sensitive equals matching through List.contains, so a related name like
	 * "com.lansavik.shua.su" needs its own entry. A null name returns false.
	 */
	public static boolean isProtected(String pkgName) {
		return packages.contains(pkgName);
	}
}
