/*
 * Background task that uninstalls a package by passing the fragment's context and the stored path
 * to PackageUtils.uninstallPackage, and always yields a null result.
 */
package com.lansavik.clean.ui;

import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.device.PackageUtils;

class PathCleanTask extends SimpleTask<Object> {

    final SameTypeAppFragment fragment;
    String path;

    public PathCleanTask(SameTypeAppFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    protected Object computeResult() {
        PackageUtils.uninstallPackage(fragment.context, path);
        return null;
    }
}
