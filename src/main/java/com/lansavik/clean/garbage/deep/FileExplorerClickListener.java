/*
 * Dialog click handler that opens the fragment's file explorer at the stored path for the item's
 * name, or shows a toast when the fragment has no explorer.
 */
package com.lansavik.clean.garbage.deep;

import android.content.DialogInterface;

import com.lansavik.clean.PackageCleanItem;

class FileExplorerClickListener implements DialogInterface.OnClickListener {

    final AppDeepCleanFragment fragment;
    final PackageCleanItem item;
    final String path;
    FileExplorerClickListener(AppDeepCleanFragment instance, PackageCleanItem itemRef, String pathRef) {
        fragment = instance;
        item = itemRef;
        path = pathRef;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The item's name is read at click time, not when the listener is built.
        String file = item.getName();
        if (fragment.fileExplorer != null) {
            fragment.fileExplorer.open(fragment.getActivity(), path, file, "");
        } else {
            fragment.showToast("file explorer no found, checking");
        }
    }
}
