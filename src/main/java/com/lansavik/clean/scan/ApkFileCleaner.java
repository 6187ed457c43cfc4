/*
 * Runs FileDeleteTask2's deletion over NamedItem entries and only overrides the reported type
 * code, which is 1007.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.mirilio.model.NamedItem;

import java.util.List;

public class ApkFileCleaner extends FileDeleteTask2 {

    public ApkFileCleaner(Context context, List<NamedItem> items) {
        super(context, items);
    }

    @Override
    public int getType() {
        return 1007;
    }

}
