/*
 * Handles the confirm button of a delete dialog. It records a detail click, then opens the given
 * path in the fragment's file explorer, passing the node's name and a package name.
 */
package com.lansavik.clean.garbage.ui;

import android.content.DialogInterface;

import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.settings.StatsReporter;
import com.mirilio.model.NamedItem;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final ClearDetailFragment fragment;
    final CleanNode item;
    final String path;

    ConfirmDeleteListener(ClearDetailFragment fragment, CleanNode item, String path) {
        this.fragment = fragment;
        this.item = item;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StatsReporter.getInstance().reportDetailClick();
        String name = fragment.getNodeName(item);
        // Node types other than 6 and 7 pass an empty package name.
        String pkgName = "";
        if (item.getType() == 6 || item.getType() == 7) {
            // For types 6 and 7 the node data must be a NamedItem, or the cast throws.
            pkgName = ((NamedItem) item.getData()).name;
        }
        // If the fragment has no file explorer, only the click statistic is recorded.
        if (fragment.fileExplorer!= null) {
            fragment.fileExplorer.open(fragment.getActivity(), path, name, pkgName);
        }
    }
}
