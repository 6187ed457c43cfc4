/*
 * Base for detail pages that keep a list of clean items; setting the list stores it and then calls
 * a hook that does nothing unless a subclass overrides it.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.app.Activity;

import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.deep.AbsDeepCleanItemHolder;

import java.util.List;

public abstract class BaseDeepDetailPage extends AbsDeepCleanItemHolder {
    public List<PackageCleanItem> displayedFiles;

    public BaseDeepDetailPage(Activity activity) {
        super(activity);
    }

    public void setDisplayedFiles(List<PackageCleanItem> displayedFiles) {
        this.displayedFiles = displayedFiles;
        // Runs after the field is assigned, so an override can read either its argument or
        // displayedFiles.
        onFilesChanged(displayedFiles);
    }

    protected void onFilesChanged(List<PackageCleanItem> displayedFiles) {

    }
}
