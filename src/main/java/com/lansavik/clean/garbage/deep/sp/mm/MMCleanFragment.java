/*
 * Screen that shows the scanned leftovers of one app, split into five cards under a header with
 * the total size. On creation it takes an AppGarbageInfo handed over through DelayedCache or, when
 * none is there, runs MMDeepLoader to scan for one; either way updateView then starts MMScanTask,
 * which sorts deepData.items into the category lists kept in this fragment's fields, and
 * MMResultPoster hands those lists to the cards by index. Cards report cleaned files as
 * PicturesCleanEvent on the bus, and this fragment shrinks deepData and the header in response.
 * Bus registration lasts from onActivityCreated to onDestroyView.
 */
package com.lansavik.clean.garbage.deep.sp.mm;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.image.loader.ImageLoader;
import com.lansavik.product.FlagPrefs;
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
import com.lansavik.clean.garbage.deep.sp.IntHolder;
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

public class MMCleanFragment extends MajorFragment {

    private SimpleViewWithLoadingState loadingView;
    private View headerPanel;
    /**
     * Package-visible so MMDeepLoader can load the app icon into it before its scan ends.
     */
    ImageView appIcon;
    private TextView garbageSize;
    private TextView garbageSizeUnit;

    ExpandableGarbageAdapter adapter;

    RecyclerView recyclerView;

    /**
     * The same list passed to the adapter; MMResultPoster reaches the cards by their index in it.
     */
    ArrayList<AbstractCard> items;

    /**
     * Set either from DelayedCache or by MMDeepLoader; stays null until one of them provides data.
     */
    AppGarbageInfo deepData;

    /**
     * Category lists filled by MMScanTask; each stays null when no file fell into that category.
     */
    ArrayList<PackageCleanItem> cacheFiles;
    ArrayList<PackageCleanItem> favoriteFiles;
    ArrayList<PackageCleanItem> snsFiles;
    ArrayList<PackageCleanItem> videoFiles;

    ArrayList<PackageCleanItem> otherFiles;
    ArrayList<PackageCleanItem> carefulFiles;

    /**
     * Passed to FileSizeFormatter as the target for the formatted text and unit, then read back in
     * updateView.
     */
    private SizeResult sizeSummary;
    private MMScanTask scanTask;
    private AppCleanScanTask loader;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_clean_deep_qq;
    }

    @Override
    protected void initViews() {
        View contentView = getContentView();

        loadingView = (SimpleViewWithLoadingState) ViewFinder.findView(contentView, ViewIds.list);

        headerPanel = ViewFinder.findView(contentView, ViewIds.header_panel);
        appIcon = (ImageView) ViewFinder.findView(contentView, ViewIds.app_icon);
        garbageSize = (TextView) ViewFinder.findView(contentView, ViewIds.garbage_size);
        garbageSizeUnit = (TextView) ViewFinder.findView(contentView, ViewIds.garbage_size_unit);

        recyclerView = (RecyclerView) loadingView.getDataView();
        loadingView.setEmptyText(getString(StringRes2.empty_dc_no_garbages));

        FragmentActivity activity = getActivity();
        // This order fixes the indexes MMResultPoster uses: 0 cache, 1 friends, 2 favorite, 3
        // video, 4 careful; reordering changes which card receives which list.
        ArrayList<AbstractCard> cards = new ArrayList<>();
        cards.add(new MMCacheItem(activity));
        cards.add(new MMFriendsItem(activity));
        cards.add(new MMFavoriteItem(activity));
        cards.add(new MMVideoItem(activity));
        cards.add(new MMCarefulItem(activity));

        items = cards;
        adapter = new ExpandableGarbageAdapter(activity, cards);
        recyclerView.addItemDecoration(new GarbageItemDecoration(activity, null));
        recyclerView.setLayoutManager(adapter.createLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new GroupedItemAnimator());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        StatsReporter.getInstance().reportWx();

        // Paired with the unregister in onDestroyView.
        BusHolder.getBus().register(this);
        BusHolder.getBus().post(new IntHolder(1));

        // Starts at zero bytes; updateView overwrites it on every refresh.
        sizeSummary = new SizeResult(0L, null, SizeUnit.B);
        setTitleRes(StringRes2.title_sp_clean_mm);

        // Reads the entry stored under the AppDeepCleanFragment class name, the same key
        // MMCarefulItem writes.
        deepData = (AppGarbageInfo) DelayedCache.getInstance().get(AppDeepCleanFragment.class.getName());
        if (deepData == null) {
            // No handed-over data, so the package is scanned from scratch; MMDeepLoader sets
            // deepData and calls updateView(true) when done.
            loader = new MMDeepLoader(this, getActivity(), null, null);
            loader.execute();
        } else {
            FlagPrefs.putLong("t_use_mm_clean", System.currentTimeMillis());
            updateView(true);
        }
    }

    /**
     * Refreshes icon and header from deepData, and when scan is true also starts MMScanTask to
     * sort the items into categories. The bus handler passes false so a size change does not
     * rescan. deepData must be set before this runs.
     */
    void updateView(boolean scan) {
        ImageLoader.with(getActivity()).load(deepData.iconUri).into(appIcon);

        FileSizeFormatter.formatFileSize(deepData.size, true, sizeSummary);

        garbageSize.setText(sizeSummary.getText());
        garbageSizeUnit.setText(sizeSummary.getUnit().toString());

        if (scan) {
            scanTask = new MMScanTask(this);
            scanTask.execute();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The loader exists only when no data was handed over, so it can be null here.
        if (loader != null) {
            loader.cancelScan();
        }
        BusHolder.getBus().unregister(this);
        // Stops the categorising loop if the view goes away mid-scan, since the task writes into
        // this fragment's fields.
        TaskUtils.cancelIfActive(scanTask);
    }

    @Subscribe
    public void onSubDataChanged(PicturesCleanEvent evt) {
        if (evt.items != null) {
            for (PackageCleanItem file : evt.items) {
                // Items cleaned down to zero size are dropped from the app's list.
                if (file.getSize() <= 0) {
                    deepData.items.remove(file);
                }
            }
            // A positive size is subtracted directly, e.g. 5000 minus 1200 leaves 3800; otherwise
            // the total is rebuilt by summing the remaining items.
            if (evt.size > 0) {
                deepData.size -= evt.size;
            } else {
                deepData.size = 0;
                for (PackageCleanItem file : deepData.items) {
                    deepData.size += file.getSize();
                }
            }
            // Tells other subscribers the app's new totals along with the amount cleaned.
            BusHolder.getBus().post(new AppSizePair(deepData, evt.size));
        }
        // Runs even when evt.items is null, refreshing the header without starting a new scan.
        updateView(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Tells the adapter's layout manager the screen is visible again; onPause sends the
            // matching onHide.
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
        // Ignores events that arrive after the view is gone, since the views below would be
        // unusable.
        if(isViewUnavailable()) {
            return;
        }
        // A checked event or an empty adapter replaces the list with the empty text and hides the
        // size header; MMDeepLoader sends a checked event when its scan finds nothing.
        if (event.checked || adapter == null || adapter.isEmpty()) {
            loadingView.showEmpty();
            headerPanel.setVisibility(View.GONE);
        }
    }
}
