/*
 * Row model for the folder list: an installed package's info, its display label and its stored
 * speed-up record.
 */
package com.lansavik.speedup.game;

import android.content.pm.PackageInfo;

import com.lansavik.clean.model.UpspeedRecord;

class FolderAppInfo {

    PackageInfo packageInfo;

    String label;

    UpspeedRecord model;

    final FolderActivity activity;

    FolderAppInfo(FolderActivity activity) {
        this.activity = activity;
    }
}
