/*
 * Lists APK files as a two-level tree of roots with file children, taken from a GraphHolder posted
 * on the bus, and shows it through AppCleanAdapter. Registering with the bus in onCreate lets
 * onSelectEvent set treeData; loadData does nothing while treeData is still null. The delete
 * button opens a confirm dialog. deleteItems starts the file deletion task, prunes checked
 * children from the tree and re-sums the root sizes. onItemsDeleted then refreshes the list and
 * posts the deleted total. updateGroupState and updateDeleteButton keep root check states and the
 * button label in step with the children's check flags.
 */
package com.lansavik.clean.garbage.deep;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;

import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.scan.DeleteFilesTask;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.storage.DebugLog;
import com.mirilio.model.NamedItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApkFileFragment extends AbsItemCleanFragment<NamedItem> {
    AppCleanAdapter adapter;
    /**
     * Set only by onSelectEvent; null until a GraphHolder arrives.
     */
    TreeModel<CleanListItem> treeData;
    CleanTask expandHelper;
    /**
     * Sum of checked child sizes worked out by the last deleteItems, which onItemsDeleted posts.
     */
    private long selectedSize = 0;

    @Override
    public List<NamedItem> getAllItems() {
        List<NamedItem> ret = new ArrayList<NamedItem>();
        for (CleanListItem parent : treeData.getRoots()) {
            for (CleanListItem child : treeData.getChildren(parent)) {
                ret.add(child.item);
            }
        }
        return ret;
    }

    @Override
    public String getItemTitle(NamedItem item) {
        return "what i say";
    }

    @Override
    public String getItemSummary(NamedItem item) {

        return item.name;
    }

    @Override
    public long getItemSize(NamedItem item) {
        return item.size;
    }

    @Override
    public boolean deleteItems(ArrayList<NamedItem> items) {
        // The deletion task gets the passed items, while the tree pruning below goes by the tree's
        // own check flags.
        new DeleteFilesTask(getActivity(), items).execute(false);
        if (DebugLog.isEnabled()) {
            for (NamedItem item : items) {
                DebugLog.getLogger().log("pend to delete :" + item.name);
            }
        }

        // Checked children are collected first and removed after the loops, so the tree is not
        // changed while its child lists are being walked. The map keeps each child's parent for
        // removeChild.
        HashMap<CleanListItem, CleanListItem> deletedMap = new HashMap<CleanListItem, CleanListItem>();
        // Reset so it holds only the size checked in this deletion. onItemsDeleted posts this
        // value.
        selectedSize = 0;
        for (CleanListItem parent : treeData.getRoots()) {
            for (CleanListItem child : treeData.getChildren(parent)) {
                if (child.item.getChecked()) {
                    deletedMap.put(child, parent);
                    if (DebugLog.isEnabled()) {
                        DebugLog.getLogger().log(
                                "pend to delete :" + child.label);
                    }
                    selectedSize += child.item.size;
                }
            }
        }
        for (CleanListItem item : deletedMap.keySet()) {
            treeData.removeChild(deletedMap.get(item), item);

        }
        // Each root's size is re-summed from its remaining children, and its state is set to 2,
        // the none-checked value used by updateGroupState. For example, a root holding 10 checked
        // and 5 unchecked becomes size 5 with state 2.
        for (CleanListItem master : treeData.getRoots()) {
            long sum = 0;
            for (CleanListItem child : treeData.getChildren(master)) {
                sum += child.item.size;
            }
            master.size = sum;
            master.checkState = 2;
            if (DebugLog.isEnabled()) {
                DebugLog.getLogger().log(
                        FileSizeFormatter.formatFileSize(master.size, true,
                                null));
            }
        }
        return items.size() == treeData.getSortedItems().size();
    }

    @Override
    public boolean onItemsDeleted(boolean success) {
        // The adapter is reloaded from the pruned tree, and the empty view is shown when nothing
        // remains.
        adapter.setItems(treeData.getSortedItems());
        if (adapter.isEmpty()) {
            loadingView.showEmpty();
        }
        BusHolder.getBus().post(new ApkFilesDeletedEvent(selectedSize));
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusHolder.getBus().register(this);
        setTitleRes(StringRes2.title_dc_apkfile);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusHolder.getBus().unregister(this);
    }

    @Override
    protected void loadData() {
        // Before a GraphHolder arrives this returns at once, leaving the list without an adapter.
        if (treeData == null) {
            return;
        }
        adapter = new AppCleanAdapter(this, getActivity(),
                treeData.getSortedItems());
        recyclerView
                .setLayoutManager(new LinearLayoutManager(
                        getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GroupSpacingDecoration());
        // A change duration of 0 makes check toggles redraw at once instead of cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0);
        updateDeleteButton();
    }

    @Override
    public void onClick(View view) {
        showDeleteDialog();
    }

    protected void showDeleteDialog() {
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setTitle(StringRes2.dc_dialog_title_file_delete);
        // The warning string is parsed as HTML so that its markup is shown as formatting.
        builder.setMessage(Html.fromHtml(getActivity().getString(
                StringRes2.dc_msg_flie_delete_warning)));
        builder.setPositiveButton(StringRes2.global_delete,
                new CleanConfirmListener(this));
        builder.setNegativeButton(StringRes2.global_cancel, null);
        builder.show();
    }

    @com.squareup.otto.Subscribe
    public void onSelectEvent(GraphHolder holder) {
        treeData = holder.graph;
    }

    /**
     * Sets head.checkState to 1 when every child is checked, 2 when none is, and 3 when mixed. For
     * example, children [true, false] give 3. A head with no children keeps both all and none true
     * and gets 1. A null head logs a warning and returns false.
     */
    boolean updateGroupState(CleanListItem head) {
        boolean valid = true;
        if (head != null) {
            boolean all = true;
            boolean none = true;
            for (CleanListItem child : treeData.getChildren(head)) {
                all &= child.item.getChecked();
                none &= !child.item.getChecked();
                // Once both flags are false the result must be 3, so the remaining children are
                // not read.
                if (!all && !none) {
                    break;
                }
            }
            if (all) {
                head.checkState = 1;
            } else if (none) {
                head.checkState = 2;
            } else {
                head.checkState = 3;
            }
        } else {
            DebugLog.getLogger().warn("item's head is null");
            valid = false;
        }
        return valid;
    }

    /**
     * Adds up the checked sizes of the visible items, then of the children of every collapsed
     * root; expanded roots are skipped in the second loop. For example, checked files of 3 MB and
     * 2 MB give the label plus a formatted 5 MB, with the button enabled. A zero total, including
     * checked files of size 0, shows the plain label and disables the button.
     */
    final void updateDeleteButton() {
        long total = 0;
        for (CleanListItem visible : treeData.getVisibleItems()) {
            total += visible.item.getChecked() ? visible.item.size : 0;
        }
        for (CleanListItem parent : treeData.getRoots()) {
            if (treeData.isExpanded(parent)) {
                continue;
            }
            for (CleanListItem dismissed : treeData.getChildren(parent)) {

                total += dismissed.item.getChecked() ? dismissed.item.size : 0;
            }
        }
        if (total > 0) {
            deleteButton.setText(deleteLabel + " "
                    + FileSizeFormatter.formatFileSize(total, true, null));
            deleteButton.setEnabled(true);
        } else {
            deleteButton.setText(deleteLabel);
            deleteButton.setEnabled(false);
        }
    }

}
