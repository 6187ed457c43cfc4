/*
 * Deletes the checked targets through FileDeleteTask2, reporting its events and progress under
 * type 1006.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.mirilio.model.NamedItem;

import java.util.List;

public class DeleteFilesTask  extends FileDeleteTask2 {
    public DeleteFilesTask(Context context, List<NamedItem> targets) {
        super(context, targets);
    }

    @Override
    public int getType() {
        return 1006;
    }
}
