/*
 * Uses FileDeleteTask2 unchanged on the given named items and only reports 1020 as its type from
 * getType.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.mirilio.model.NamedItem;

import java.util.List;

public class FileDeleteTask1020 extends FileDeleteTask2 {

    public FileDeleteTask1020(Context context, List<NamedItem> names) {
        super(context, names);
    }

    @Override
    public int getType() {
        return 1020;
    }

}
