/*
 * Dialog button handler that opens the item in the fragment's file explorer, or shows a toast when
 * no explorer is set.
 */
package com.lansavik.clean.garbage.deep;

import android.content.DialogInterface;

import com.lansavik.clean.PackageCleanItem;
import com.mirilio.model.NamedItem;
import com.mirilio.model.SelectableItem;

import java.io.File;

class OpenFileClickListener implements DialogInterface.OnClickListener {
    final ItemCheckCleanFragment fragment;
    final SelectableItem item;
    final String path;

    OpenFileClickListener(ItemCheckCleanFragment fragment, SelectableItem item, String path) {
        this.fragment = fragment;
        this.item = item;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = "";
        String filter = "";
        // Package items pass their name with no filter. Named items pass their name as the filter
        // and its parent directory as the name, so "/sdcard/a/b.mp4" gives "/sdcard/a", and a name
        // with no separator gives null.
        if (item instanceof PackageCleanItem) {
            name = ((PackageCleanItem) item).getName();
            filter = "";
        } else if (item instanceof NamedItem) {
            filter = ((NamedItem) item).name;
            name = new File(filter).getParent();
        }

        if (fragment.fileExplorer != null) {
            fragment.fileExplorer.open(fragment.getActivity(),
                    path, name, filter);
        } else {
            fragment.showToast("file explorer no found, checking");
        }
    }
}
