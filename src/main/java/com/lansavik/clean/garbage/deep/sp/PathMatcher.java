/*
 * Tests strings either by literal prefix or by a regex search, depending on isRegex; exactly one
 * of the two fields is non-null.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.support.annotation.NonNull;

import java.util.regex.Pattern;

public class PathMatcher {
    public Pattern pattern;
    public String prefix;

    public PathMatcher(@NonNull String expr, boolean isRegex) {
        if (!isRegex) {
            prefix = expr;
            pattern = null;
        } else {
            pattern = Pattern.compile(expr);
            prefix = null;
        }
    }

    public boolean matches(String s) {
        // find() succeeds on a match anywhere in the string, so the pattern "cache" matches
        // "/a/cache/b"; a prefix match needs the exact leading characters.
        return prefix != null ? s.startsWith(prefix) : pattern.matcher(s).find();
    }
}
