/*
 * Hashes keys with an appended salt and caches the results, and turns @-separated encrypted
 * strings into plain text through Eva.abdd3fed113.
 */
package com.lansavik.clean.util2;

import android.text.TextUtils;

import z.hol.util.crypto.Md5Utils;
import com.lansavik.shua.core.Eva;

import java.util.WeakHashMap;

public class CryptoUtils {
	/**
	 * The map is weakly keyed, so an entry can vanish once its key string is no longer referenced
	 * elsewhere; it is then recomputed on the next call.
	 */
	public static final WeakHashMap<String, String> cache = new WeakHashMap<String, String>(
			64);
	public static String salt = "SALT_PLACEHOLDER";

	public static String getSaltedHash(String key) {
		String saltedHash = cache.get(key);
		if (saltedHash == null) {
			saltedHash = Md5Utils.md5(key + salt);
			cache.put(key, saltedHash);
		}
		return saltedHash;
	}


	/**
	 * Splits on @, decrypts each piece and joins the results with /, so "a@b" gives
	 * decrypt(a)/decrypt(b). An empty first result leaves no leading slash, and empty or
	 * separator-only input gives null.
	 */
	public static String decryptList(String ss){
		if (TextUtils.isEmpty(ss)) {
			return null;
		}
		String[] values=ss.split("@");
		if (values == null || values.length <= 0) {
			return null;
		}
		StringBuilder sb=new StringBuilder();
		for(int i=0;i<values.length;i++){
			if(sb.length()>0){
				sb.append("/");
			}
			sb.append(decrypt(values[i]));
		}
		return sb.toString();
	}

	/**
	 * 通过 Eva 的 native 方法转换文本，失败时返回空串
	 */
	public static String decrypt(final String text) {
		if (!isEnabled()) {
			return "";
		}
		String result = "";
		try {
			result = Eva.abdd3fed113(text);
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * 是否启用加密方案缺省为 有效的
	 *
	 * @return 返回布尔结果
	 */
	private static boolean isEnabled() {
		return true;
	}
}
