/*
 * Recommendation filter that rejects apps whose package name exactly matches one of three fixed
 * names or the name passed to the constructor. A prefix does not count, so "com.mirilio.x" is
 * still accepted, and passing a name already in the set changes nothing.
 */
package com.mirilio.service;

import com.market.api.model.AppInfo;
import com.lansavik.modules.recommend.ToolFilter;

import java.util.HashSet;

/**
 * 过滤掉超级清理自身以及其旧包名的包
 */
public final class PackageExclusionFilter implements ToolFilter {
    private HashSet<String> packages = new HashSet<String>(8);

    public PackageExclusionFilter(String internal) {
        packages.add("com.mirilio");
        packages.add("com.lansavik.mirilio");
        packages.add("com.lansavik.shua.clean");
        packages.add(internal);
    }

    @Override
    public boolean accept(AppInfo info) {
        return !packages.contains(info.getPackageName());
    }
}
