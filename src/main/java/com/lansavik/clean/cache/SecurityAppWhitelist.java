/*
 * Fixed list of package names loaded once at class initialization. isWhitelisted reports exact
 * membership.
 */
package com.lansavik.clean.cache;

import java.util.ArrayList;
import java.util.List;

public class SecurityAppWhitelist {

	private static final List<String> packages = new ArrayList<>();
	private static int count = 0; 
	static {
		packages.add("com.shuame.sprite");
		packages.add("cn.com.opda.android.clearmaster");
		packages.add("com.qihoo.cleandroid_cn");
		packages.add("com.cleanmaster.mguard_cn,com.cleanmaster.mguard");
		packages.add("com.dianxinos.optimizer.duplay");
		packages.add("com.shuame.mobile");
		packages.add("com.shuame.rootgenius");
		packages.add("cn.com.opda.android.update");
		packages.add("com.zhiqupk.root");
		count = packages.size(); // 计数
	}
	
	/**
	 * Linear scan with String.equals; a null or differently cased name returns false.
	 */
	public static boolean isWhitelisted(String pkgName) {
		return packages.contains(pkgName);
	}
}
