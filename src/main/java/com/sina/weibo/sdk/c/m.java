/*
 * Static helpers that parse URL query and fragment strings into Bundles of decoded strings. They
 * also pass the first non-null signature bytes of an installed package to g.a, read a value
 * through a_2 with a fallback call, and build a device description from Build fields. c is the
 * shared decoder that both URL parsers feed.
 */
package com.sina.weibo.sdk.c;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;

public class m {


    /**
     * Query pairs are loaded first and fragment pairs are merged over them, so a key present in
     * both keeps the fragment's value. A malformed URL yields an empty Bundle, but a bad percent
     * escape thrown from c is not caught here.
     */
    public static Bundle a(String url) {
        Bundle bundle = null;
        try {
            URL urlObj = new URL(url);
            bundle = c(urlObj.getQuery());
            bundle.putAll(c(urlObj.getRef()));
        } catch (MalformedURLException e) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Uses only the raw query and ignores the fragment. Any exception, including a bad URI or a
     * bad escape, gives an empty Bundle.
     */
    public static Bundle b(String url) {
        Bundle bundle = null;
        try {
            URI uri = new URI(url);
            bundle = c(uri.getRawQuery());
        } catch (Exception e) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Example: x=1&y=a%20b&z gives x as 1, y as "a b" and z as an empty string. With k=a=b only a
     * is kept as the value, and a repeated key keeps its last value. A null query gives an empty
     * Bundle.
     */
    public static Bundle c(String query) {
        Bundle bundle = new Bundle();
        if (query != null) {
            String[] keyvals = query.split("&");
            for (String keyval : keyvals) {
                String[] kv = keyval.split("=");
                try {
                    bundle.putString(URLDecoder.decode(kv[0], "UTF-8"),
                            kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        }
        return bundle;
    }

    /**
     * Returns null when the package is not installed or none of its signatures yields bytes;
     * otherwise returns g.a of the first signature that does.
     */
    public static String a(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        int sigLength = packageInfo.signatures.length;
        for (int i = 0; i < sigLength; i++) {
            byte[] bytes = packageInfo.signatures[i].toByteArray();
            if (bytes != null) {
                return g.a(bytes);
            }
        }
        return null;
    }

    /**
     * When sPreferences.a() returns null or empty, it calls sPreferences.a(key) and returns an
     * empty string; otherwise it returns that string unchanged.
     */
    public static String b(Context context, String key) {
        a_2 sPreferences = a_2.a(context);
        String disabledPkg = sPreferences.a();
        if (TextUtils.isEmpty(disabledPkg)) {
            sPreferences.a(key);
            disabledPkg = "";
        }
        return disabledPkg;
    }

    /**
     * Example: manufacturer Acme, model X1 and release 9 give Acme-X1_9_, followed by the fixed
     * literal tags and _android.
     */
    public static String a(Context context){
        StringBuilder sb = new StringBuilder();
        sb.append(android.os.Build.MANUFACTURER)
                .append("-")
                .append(android.os.Build.MODEL);
        sb.append("_")
                .append(android.os.Build.VERSION.RELEASE);
        sb.append("_").append("weibosdk").append("_").append("0030105000");
        sb.append("_").append("android");
        return sb.toString();
    }

}
