/*
 * Classifies a path, relative to the external storage root, into cache, video, sns or favorite
 * groups using four fixed lists of PathMatcher entries built in the constructor. Each match method
 * lower-cases the path, tries its list in order and returns true at the first hit. It keeps no
 * state between calls besides these lists, and the order in which categories are tried is left to
 * the caller, as in MMScanTask.
 */
package com.lansavik.clean.garbage.deep.sp.mm;

import android.text.TextUtils;

import com.lansavik.clean.garbage.deep.sp.PathMatcher;

import java.util.ArrayList;

public class MediaPathMatcher {

    private ArrayList<PathMatcher> cachePaths;
    private ArrayList<PathMatcher> videoPaths;
    private ArrayList<PathMatcher> snsPaths;
    private ArrayList<PathMatcher> favoritePaths;

    public MediaPathMatcher() {
        cachePaths = new ArrayList<>(8);
        videoPaths = new ArrayList<>(8);
        snsPaths = new ArrayList<>(8);
        favoritePaths = new ArrayList<>(8);

        // Entries created with true are the ones written with a bracketed character class and
        // repeat count; the plain ones use false.
        cachePaths.add(new PathMatcher("tencentnews/download", false));

        // wechat
        cachePaths.add(new PathMatcher("tencent/micromsg/weixin", false));
        cachePaths.add(new PathMatcher("tencent/micromsg/wechat", false));
        cachePaths.add(new PathMatcher("tencent/tencentnews/data/download", false));
        cachePaths.add(new PathMatcher("tencent/tencentnews/download", false));
        cachePaths.add(new PathMatcher("tencent/tassistant/gif", false));
        // The {32} part stands for a 32-character segment of the listed characters between two
        // fixed directories.
        cachePaths.add(new PathMatcher("tencent/micromsg/[0-9a-za-z]{32}/emoji", true));

        videoPaths.add(new PathMatcher("tencent/micromsg/video", false));
        videoPaths.add(new PathMatcher("tencent/tassistant/wifi/video", false));
        videoPaths.add(new PathMatcher("tencent/tassistant/video", false));
        videoPaths.add(new PathMatcher("tencent/micromsg/[0-9a-za-z]{32}/draft", true));

        snsPaths.add(new PathMatcher("tencent/micromsg/[0-9a-za-z]{32}/sns", true));
        snsPaths.add(new PathMatcher("tencent/micromsg/[0-9a-za-z]{32}/sfs/sns", true));

        favoritePaths.add(new PathMatcher("tencent/micromsg/[0-9a-za-z]{32}/favorite", true));
    }

    public boolean matchCache(String path) {
        // TextUtils.isEmpty covers both null and the empty string, so either returns false without
        // touching the lists.
        if (!TextUtils.isEmpty(path)) {
            // Lower-cased so mixed-case directory names compare against the lower-case patterns
            // above.
            path = path.toLowerCase();
            for (PathMatcher matcher : cachePaths) {
                if (matcher.matches(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same steps as matchCache, against the video patterns.
     */
    public boolean matchVideo(String path) {
        if (!TextUtils.isEmpty(path)) {
            path = path.toLowerCase();
            for (PathMatcher matcher : videoPaths) {
                if (matcher.matches(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same steps as matchCache, against the sns patterns.
     */
    public boolean matchSns(String path) {
        if (!TextUtils.isEmpty(path)) {
            path = path.toLowerCase();
            for (PathMatcher matcher : snsPaths) {
                if (matcher.matches(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same steps as matchCache, against the single favorite pattern.
     */
    public boolean matchFavorite(String path) {
        if (!TextUtils.isEmpty(path)) {
            path = path.toLowerCase();
            for (PathMatcher matcher : favoritePaths) {
                if (matcher.matches(path)) {
                    return true;
                }
            }
        }
        return false;
    }
}
