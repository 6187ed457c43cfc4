/*
 * Shows a header with an app icon and total garbage size, and below it an expandable list of four
 * cleaning cards. On creation it reads an AppGarbageInfo from DelayedCache. If that info is
 * present, it draws the header and starts a QQScanTask; if not, it starts a QQCleanTask. While
 * registered on the bus, a PicturesCleanEvent updates the shared info in place, forwards an
 * AppSizePair and redraws the header. A SelectionEvent can switch the list to its empty state.
 * onDestroyView cancels the tasks and unregisters from the bus.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.image.loader.ImageLoader;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.adapter.AbstractCard;
import com.lansavik.clean.garbage.adapter.ExpandableGarbageAdapter;
import com.lansavik.clean.garbage.adapter.SelectionEvent;
import com.lansavik.clean.garbage.deep.AppDeepCleanFragment;
import com.lansavik.clean.garbage.deep.AppGarbageInfo;
import com.lansavik.clean.garbage.deep.AppSizePair;
import com.lansavik.clean.garbage.deep.GroupedItemAnimator;
import com.lansavik.clean.garbage.deep.sp.AppCleanScanTask;
import com.lansavik.clean.garbage.deep.sp.PicturesCleanEvent;
import com.lansavik.clean.garbage.ui.GarbageItemDecoration;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.SizeResult;
import com.lansavik.general.device.SizeUnit;
import com.lansavik.majorui.MajorFragment;

import java.util.ArrayList;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class QQCleanFragment extends MajorFragment {
    private SimpleViewWithLoadingState listView;
    RecyclerView recyclerView;
    private View headerPanel;
    ImageView appIcon;
    private TextView garbageSize;
    private TextView garbageSizeUnit;
    ExpandableGarbageAdapter adapter;
    /**
     * Built once in initViews in a fixed order: cache, received, detail, careful.
     */
    ArrayList<AbstractCard> garbageItems;
    /**
     * The same object held by DelayedCache, so the in-place changes in onSubDataChanged also
     * change the cached entry.
     */
    AppGarbageInfo cleanInfo;
    ArrayList<PackageCleanItem> garbageList;
    ArrayList<PackageCleanItem> deletableList;
    ArrayList<PackageCleanItem> selectedList;
    ArrayList<PackageCleanItem> scanResultList;
    private QQScanTask scanTask;
    /**
     * Passed to formatFileSize as its target, then read for the text and unit labels.
     */
    private SizeResult sizeInfo;
    /**
     * Assigned only when no cached info exists, so it may be null in onDestroyView.
     */
    private AppCleanScanTask cleanTask;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_clean_deep_qq;
    }

    @Override
    protected void initViews() {
        View view = getContentView();
        listView = (SimpleViewWithLoadingState) ViewFinder.findView(view, ViewIds.list);
        headerPanel = ViewFinder.findView(view, ViewIds.header_panel);
        appIcon = (ImageView) ViewFinder.findView(view, ViewIds.app_icon);
        garbageSize = (TextView) ViewFinder.findView(view, ViewIds.garbage_size);
        garbageSizeUnit = (TextView) ViewFinder.findView(view, ViewIds.garbage_size_unit);
        // The RecyclerView lives inside the loading-state wrapper, which also shows the empty
        // text.
        recyclerView = (RecyclerView) listView.getDataView();
        listView.setEmptyText(getString(StringRes2.empty_dc_no_garbages));
        FragmentActivity activity = getActivity();
        ArrayList<AbstractCard> list = new ArrayList<>();
        list.add(new QQCacheItem(activity));
        list.add(new QQReceiverItem(activity));
        list.add(new QQDetailItem(activity));
        list.add(new QQCarefulItem(activity));
        garbageItems = list;
        adapter = new ExpandableGarbageAdapter(activity, garbageItems);
        recyclerView.addItemDecoration(new GarbageItemDecoration(activity, null));
        // The adapter supplies its own layout manager, which onResume and onPause later notify
        // through onShow and onHide.
        recyclerView.setLayoutManager(adapter.createLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new GroupedItemAnimator());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatsReporter.getInstance().reportQq();
        // Registered here and unregistered in onDestroyView; between those calls both @Subscribe
        // methods receive events.
        BusHolder.getBus().register(this);
        // Reads the entry stored under AppDeepCleanFragment's class name; it is null when nothing
        // was stored.
        cleanInfo = (AppGarbageInfo) DelayedCache.getInstance()
                .get(AppDeepCleanFragment.class.getName());
        // Starts at 0 B and is rewritten on every updateGarbageInfo call.
        sizeInfo = new SizeResult(0, null, SizeUnit.B);
        setTitleRes(StringRes2.title_sp_clean_qq);
        // updateGarbageInfo dereferences cleanInfo, so without cached info only the QQCleanTask is
        // started and the header is not drawn here.
        if (cleanInfo == null) {
            cleanTask = new QQCleanTask(this, getActivity(), null, null);
            cleanTask.execute(new Object[0]);
        } else {
            updateGarbageInfo(true);
        }
    }

    /**
     * Requires a non-null cleanInfo. It redraws the icon and size, and when startScan is true it
     * starts a new QQScanTask, replacing the scanTask reference.
     */
    void updateGarbageInfo(boolean startScan) {
        ImageLoader.with(getActivity()).load(cleanInfo.iconUri).into(appIcon);
        FileSizeFormatter.formatFileSize(cleanInfo.size, true, sizeInfo);
        garbageSize.setText(sizeInfo.getText());
        garbageSizeUnit.setText(sizeInfo.getUnit().toString());
        if (startScan) {
            scanTask = new QQScanTask(this);
            scanTask.execute(new Object[0]);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cleanTask != null) {
            cleanTask.cancelScan();
        }
        BusHolder.getBus().unregister(this);
        TaskUtils.cancelIfActive(scanTask);
    }

    @Subscribe
    public void onSubDataChanged(PicturesCleanEvent event) {
        // Items whose size is 0 or less are removed from the shared info, such as those zeroed by
        // QQCacheItem.onProgress.
        if (event.items != null) {
            for (PackageCleanItem item : event.items) {
                if (item.getSize() <= 0) {
                    cleanInfo.items.remove(item);
                }
            }
            // A positive size is subtracted directly: a 10,000-byte total minus an event of 4,000
            // gives 6,000. A size of 0 or less instead recomputes the total from the remaining
            // items.
            if (event.size > 0) {
                cleanInfo.size -= event.size;
            } else {
                cleanInfo.size = 0;
                for (PackageCleanItem item : cleanInfo.items) {
                    cleanInfo.size += item.getSize();
                }
            }
            // Other subscribers get the updated info together with the amount reported by this
            // event.
            BusHolder.getBus().post(new AppSizePair(cleanInfo, event.size));
        }
        // The header is refreshed even when event.items is null, and no new scan starts.
        updateGarbageInfo(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter stays null until initViews runs, so the layout manager is notified only after
        // that.
        if (adapter != null) {
            adapter.getLayoutManager().onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.getLayoutManager().onHide();
        }
    }

    @Subscribe
    public void onDataChanged(SelectionEvent event) {
        // Skipped once the view is unavailable. Otherwise the list shows empty and the header
        // hides when the event is checked, the adapter is missing, or no cards remain.
        if (!isViewUnavailable() && (event.checked || adapter == null || adapter.isEmpty())) {
            listView.showEmpty();
            headerPanel.setVisibility(View.GONE);
        }
    }
}
