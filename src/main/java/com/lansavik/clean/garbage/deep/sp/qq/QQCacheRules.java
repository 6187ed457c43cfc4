/*
 * Classifies storage paths with two lists of PathMatcher rules: one for cache folders and one for
 * received files. The constructor fills both lists. Each query lowercases the path and returns
 * true on the first rule that matches. A null or empty path returns false for both queries.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

import android.text.TextUtils;

import com.lansavik.clean.garbage.deep.sp.PathMatcher;

import java.util.ArrayList;

public class QQCacheRules {
    /**
     * Checked in insertion order; the loop stops at the first match.
     */
    private ArrayList<PathMatcher> cachePaths = new ArrayList<PathMatcher>();
    /**
     * Holds a single rule and is checked only by isReceivedPath.
     */
    private ArrayList<PathMatcher> receivedPaths = new ArrayList<PathMatcher>();

    public QQCacheRules() {
        cachePaths.add(new PathMatcher("tencent/mobileqqimgsave", false));
        cachePaths.add(new PathMatcher("android/data/com.tencent.minihd.qq/image", false));
        cachePaths.add(new PathMatcher("qq_screenshot", false));
        cachePaths.add(new PathMatcher("android/data/com.qzone/files/cache/qz_external_resource", false));
        cachePaths.add(new PathMatcher("tencent/mobileqq/foward_urldrawable", false));
        cachePaths.add(new PathMatcher("tencent/qq_images", false));
        cachePaths.add(new PathMatcher("qzone/qzonegif", false));
        cachePaths.add(new PathMatcher("tencent/qzone/qzonegif", false));
        cachePaths.add(new PathMatcher("apadqq-images", false));
        cachePaths.add(new PathMatcher("tencent/mobileqq/discache", false));
        cachePaths.add(new PathMatcher("tencent/mobileqq/head/hd", false));
        cachePaths.add(new PathMatcher("tencent/mobileqq/head/_hd", false));
        cachePaths.add(new PathMatcher("tencent/tassistant/gif", false));
        cachePaths.add(new PathMatcher("tencent/mobileqq/system_background/resource", false));
        cachePaths.add(new PathMatcher("tencent/mobileqq/wechat", false));
        cachePaths.add(new PathMatcher("mobileqq/head/hd", false));
        cachePaths.add(new PathMatcher("mobileqq/foward_urldrawable", false));
        // The only rule built with true as its second argument; unlike the plain paths, its text
        // contains a bracketed digit range.
        cachePaths.add(new PathMatcher("tencent/readerzone/[0-9]+/cover", true));
        receivedPaths.add(new PathMatcher("tencent/qqfile_recv", false));
    }

    public boolean isCachePath(String path) {
        // A null or empty path returns false without consulting any rule.
        if (!TextUtils.isEmpty(path)) {
            // Lowercased with the default locale so that it lines up with the all-lowercase
            // pattern strings; for example "Tencent/MobileQQ/DisCache" is tested as
            // "tencent/mobileqq/discache".
            String pathLower = path.toLowerCase();
            for (PathMatcher matcher : cachePaths) {
                if (matcher.matches(pathLower)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isReceivedPath(String path) {
        // Same null, empty and lowercase handling as isCachePath, but tested only against
        // receivedPaths.
        if (!TextUtils.isEmpty(path)) {
            String pathLower = path.toLowerCase();
            for (PathMatcher matcher : receivedPaths) {
                if (matcher.matches(pathLower)) {
                    return true;
                }
            }
        }
        return false;
    }
}
