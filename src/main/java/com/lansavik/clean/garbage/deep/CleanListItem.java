package com.lansavik.clean.garbage.deep;

import android.support.annotation.DrawableRes;

import com.mirilio.model.NamedItem;

import java.io.File;

public class CleanListItem {

    // header check state: 1 checked, 2 unchecked, 3 picks the third checkbox drawable
    int checkState;
    boolean isHeader = false;
    boolean checked = false;
    boolean installed;
    long size = 0;
    int count;
    @DrawableRes
    int iconRes;
    CharSequence title;
    String label;
    NamedItem item;


    public CleanListItem(int iconRes, CharSequence title, int count) {
        this.iconRes = iconRes;
        this.title = title;
        this.count = count;
        this.isHeader = true;
    }

    public CleanListItem(NamedItem item) {
        this.item = item;
        // The label is the last part of the path, e.g. "/sdcard/a/b.apk" gives "b.apk". item.name
        // must not be null, because new File(null) throws.
        this.label = new File(item.name).getName();
        this.isHeader = false;
    }
}
