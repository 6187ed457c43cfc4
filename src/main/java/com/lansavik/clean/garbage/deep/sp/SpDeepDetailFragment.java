/*
 * A screen that lists one deep-clean source's files in date groups and deletes the checked ones.
 * initViews reads the source type from the arguments and loads the items cached under that type in
 * DelayedCache. It groups them with DateGrouper into scanResult and sets up the RecyclerView.
 * Check changes arrive as CheckStateChangedEvent on the bus and refresh the delete button's state
 * and size label. The button opens a confirmation dialog whose positive button is handled by
 * ResetSelectionListener. startDeleteTask runs DeleteSelectedTask, which edits items and
 * scanResult and then calls updateDeleteButton.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.garbage.deep.sp.mm.MMVideoItem;
import com.lansavik.clean.garbage.deep.sp.qq.CheckStateChangedEvent;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.recyclerlayout.LayoutManager;
import com.lansavik.clean.util2.ParentChildList;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.majorui.MajorFragment;

import java.util.List;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class SpDeepDetailFragment extends MajorFragment implements View.OnClickListener {

    SimpleViewWithLoadingState loadingView;
    RecyclerView recyclerView;
    TextView deleteButton;
    List<DeepFileItem> items;
    ParentChildList<DeepGroup, DeepFileItem> scanResult;
    String sourceType;

    private DeleteSelectedTask deleteTask;


    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_sp_detail;
    }

    @Override
    protected void initViews() {
        // The data view must be shown before getDataView is used as the RecyclerView.
        loadingView = (SimpleViewWithLoadingState) findViewTyped(android.R.id.list);
        loadingView.showDataView();
        recyclerView = (RecyclerView) loadingView.getDataView();
        deleteButton = (TextView) findViewTyped(ViewIds.delete_btn);
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setOnClickListener(this);

        sourceType = getArguments().getString("com.lansavik.clean.garbage.deep.sp.from");
        // MMVideoItem sources get the video title; every other source, including a missing one,
        // gets the pictures title.
        if (MMVideoItem.class.getName().equals(sourceType)) {
            setTitleRes(StringRes2.sp_title_video);
        } else {
            setTitleRes(StringRes2.sp_title_pictures);
        }

        if (sourceType != null) {
            items = (List<DeepFileItem>) DelayedCache.getInstance().get(sourceType);
            // With nothing cached for this source there is nothing to show, so the activity is
            // finished and the rest of the setup is skipped.
            if (items == null) {
                if (DebugLog.isEnabled())
                    DebugLog.get().d("origin data is null");
                finishActivity();
                return;
            }

            DateGrouper grouper = new DateGrouper(getActivity());
            // The flat item list becomes date groups (parents) with their files (children); the
            // adapter and the delete logic both work on this structure.
            scanResult = grouper.groupByExpiry(items);
        }

        if (scanResult != null) {
            DeepDetailAdapter adapter = new DeepDetailAdapter(scanResult, 17);

            recyclerView.setAdapter(adapter);
            RecyclerView.LayoutManager layoutManager = new LayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new GridSpacingDecoration());
            recyclerView.setItemAnimator(new CheckChangeItemAnimator());
            // An empty result shows the empty view and hides the delete button, because nothing
            // can be checked.
            if (scanResult.isEmpty()) {
                loadingView.showEmptyView();
                deleteButton.setVisibility(View.GONE);
            } else {
                updateDeleteButton();
            }

            DebugLog.get().log(scanResult.getParents().size());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered here and unregistered in onDestroyView, so CheckStateChangedEvents only arrive
        // while the views exist.
        BusHolder.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BusHolder.unregister(this);
        // A running delete is cancelled here, because its completion step updates this fragment's
        // views.
        TaskUtils.cancelIfActive(deleteTask);
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        String message = activity.getString(StringRes2.dc_msg_flie_delete_warning);
        new DialogBuilder(activity)
                .setTitle(StringRes2.dc_dialog_title_file_delete)
                .setMessage(Html.fromHtml(message))
                .setNegativeButton(StringRes2.global_cancel, null)
                .setPositiveButton(StringRes2.global_ok, new ResetSelectionListener(this))
                .create()
                .show();
    }

    @Subscribe
    public void onButtonStatusChange(CheckStateChangedEvent changeEvent) {
        updateDeleteButton();
    }

    /**
     * The button is enabled when at least one child is checked. The label adds the formatted total
     * only when the checked files add up to more than 0 bytes, so checked empty files enable the
     * button but leave a plain label.
     */
    final void updateDeleteButton() {
        boolean enabled = false;
        long totalSize = 0L;
        for (DeepFileItem item : scanResult.getChildren()) {
            if (item.checked) {
                enabled = true;
                totalSize += item.size;
            }
        }
        deleteButton.setEnabled(enabled);
        if (totalSize > 0) {
            deleteButton.setText(getString(StringRes2.global_delete)
                    + " " + FileSizeFormatter.formatFileSize(totalSize, true, null));
        } else {
            deleteButton.setText(StringRes2.global_delete);
        }
    }

    /**
     * A new task is created on each call; the field keeps only the latest one, for cancelling in
     * onDestroyView.
     */
    final void startDeleteTask() {
        deleteTask = new DeleteSelectedTask(this);
        deleteTask.execute(new Void[0]);
    }

}
