/*
 * Deletes one node from the fragment's garbage tree: a leaf alone, or a group together with all
 * its children. A CleanInfo record for each removed leaf goes to CleanDatabase, and AppInfoCache
 * is marked dirty. The background thread edits the tree and removes adapter rows without
 * notifying. Each edit publishes progress -1, which onUpdateProgress turns into
 * notifyDataSetChanged on the UI thread. A progress dialog is shown in onPrepare and dismissed at
 * the end, before fragment.onScanFinished.
 */
package com.lansavik.clean.garbage.ui;

import android.content.Context;

import com.lansavik.baseui.view.dialog.ProgressDialogHelper;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.c.model.CleanInfo;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.helper.AppInfoCache;
import com.lansavik.clean.module.R;
import com.lansavik.general.async.SafeTask;

import java.util.ArrayList;
import java.util.List;

class DeleteItemsTask extends SafeTask<Void, Integer, Void> {

    final ClearDetailFragment fragment;

    /**
     * Node to delete. It must have a parent, because getParent is dereferenced without a check.
     */
    private CleanNode item;
    /**
     * Adapter row of the node, used as the start of the removed row range.
     */
    private int position;
    private ProgressDialogHelper progressDialog;

    public DeleteItemsTask(ClearDetailFragment fragment, CleanNode item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        Context context = fragment.getActivity();
        ProgressDialogHelper progressDialog = new ProgressDialogHelper(context, 0, null, false, null);
        progressDialog.setMessage(context.getString(R.string.tip_wait_for_delete_finish));
        progressDialog.show();
        this.progressDialog = progressDialog;
    }

    @Override
    protected Void runInBackground(Void... params) {
        int level = item.getLevel();
        CleanDatabase database = CleanDatabase.getInstance(fragment.getActivity());
        CleanNode parent = item.getParent();
        // When the node is its parent's only child, the parent row goes as well. The range then
        // starts one row higher, e.g. position 7 starts at 6.
        boolean onlyChild = parent.getChildCount() == 1;
        int refreshPosition = onlyChild ? position - 1 : position;
        if (item.getChildCount() > 0) {
            boolean expanded = item.isExpanded();
            item.setExpanded(false);
            // Copies the children because the original list is cleared after the loop.
            List<CleanNode> children = new ArrayList<CleanNode>(item.getChildren());
            // An expanded group has its child rows right below it. The range then runs to position
            // plus the child count, e.g. position 4 with 3 children removes rows 4 to 7.
            if (expanded) {
                updateRows(refreshPosition, position + children.size());
            } else {
                // A collapsed group has no visible child rows, so only the single row at
                // refreshPosition is passed.
                updateRows(refreshPosition);
            }
            String groupKey = item.getName();
            for (CleanNode child : children) {
                child.setExpanded(false);
                CleanInfo cleanInfo = fragment.buildCleanRecord(child);
                // Each child record is titled with the group's name, a dash and the child's
                // display name.
                cleanInfo.title = groupKey + " - " + child.getDisplayName(fragment.chineseLocale);
                database.addGarbage(cleanInfo);
                AppInfoCache.getInstance().markDirty();
            }
            item.getChildren().clear();
        } else {
            item.setExpanded(false);
            CleanNode preNode = parent.getParent();
            // If the parent row goes and the grandparent also has just this one child, one more
            // row above is refreshed. E.g. position 7 refreshes rows 5 to 7.
            if (onlyChild && preNode != null && preNode.getChildCount() == 1) {
                refreshPosition--;
            }
            if (refreshPosition == position) {
                updateRows(refreshPosition);
            } else {
                updateRows(refreshPosition, position);
            }
            CleanInfo cleanInfo = fragment.buildCleanRecord(item);
            // Only level-2 leaves get the parent-name prefix. Other levels keep the title built by
            // buildCleanRecord.
            if (level == 2) {
                cleanInfo.title = parent.getName() + " - " + item.getDisplayName(fragment.chineseLocale);
            }
            database.addGarbage(cleanInfo);
            AppInfoCache.getInstance().markDirty();
        }
        parent.removeChild(item);
        CleanNode preNode = parent.getParent();
        // Removes the parent from the grandparent once the parent is empty and is the
        // grandparent's only child. This matches the extra row dropped above.
        if (preNode != null && preNode.getChildCount() == 1 && parent.getChildCount() == 0) {
            preNode.removeChild(parent);
        }
        fragment.cleanNodes(fragment.garbageAdapter.getVisibleNodes());
        publishProgress(-1);
        return null;
    }

    /**
     * With one value, removes that single row. With two values, removes the range between them. A
     * notify is published in either case, even with no rows.
     */
    private void updateRows(int... rows) {
        if (rows != null && rows.length > 0) {
            if (rows.length == 1) {
                int row = rows[0];
                fragment.garbageAdapter.removeRange(row, row, false);
            } else if (rows.length >= 2) {
                fragment.garbageAdapter.removeRange(rows[0], rows[1], false);
            }
        }
        publishProgress(-1);
    }

    @Override
    protected void onUpdateProgress(Integer... progress) {
        if (progress != null && progress.length > 0) {
            int action = progress[0];
            // -1 is the only action handled. Any other value is ignored.
            if (action == -1) {
                fragment.garbageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onPostExecuteWithException(Void aVoid, Exception caught) {
        // Runs whether or not the background step threw. The dialog is dismissed and the fragment
        // is told the list changed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        fragment.onScanFinished();
    }
}
