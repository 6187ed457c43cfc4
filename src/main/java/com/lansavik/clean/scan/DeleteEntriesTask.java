/*
 * Deletes the checked scan results through FileDeleteTask2, reporting its events and progress
 * under type 1002.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.mirilio.model.NamedItem;

import java.util.List;

/**
 * 删除扫描的结果列表
 */
public class DeleteEntriesTask extends FileDeleteTask2 {

    public DeleteEntriesTask(Context context, List<NamedItem> targets) {
        super(context, targets);
    }

    @Override
    public int getType() {
        return 1002;
    }
}
