/*
 * Scans running processes in the background. It turns each non-expanded target into an AppScanItem
 * and collects icon URIs for the packages held by CacheManager. On completion, it fills the
 * fragment's list, the size text, the RAM line and the ignore-icon panel. With no results, it goes
 * straight to the all-clean view.
 */
package com.lansavik.speedup;

import android.net.Uri;
import android.view.View;

import com.image.loader.PackageIconUri;
import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.cache.CacheManager;
import com.lansavik.clean.scan.RunningProcessScanTask;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.StorageMemory;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描任务
 */
class ScanTask extends SimpleTask<List<AppScanItem>> {
    final CleanUpSpeedFragment fragment;
    /**
     * Stays null when the scan is cancelled or the cache has no packages, which leaves the icon
     * panel untouched.
     */
    private ArrayList<Uri> iconUris = null;

    ScanTask(CleanUpSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // Totals are reset before the state switches to SCANNING, so progress events during this
        // scan start counting from zero.
        fragment.totalBytes = 0L;
        fragment.pendingBytes = 0;
        fragment.appList.b();
        fragment.state = ScanState.SCANNING;
        // Posted to the list, so the animation starts only after the list's pending UI work.
        fragment.appList.post(new StartScanAnimRunnable(this));
        fragment.oneKeyButton.setEnabled(false);
    }

    @Override
    protected List<AppScanItem> computeResult() {
        return scanApps();
    }

    /**
     * 扫描app
     */
    protected List<AppScanItem> scanApps() {
        fragment.processScanTask = new RunningProcessScanTask(fragment.context);
        // Progress events from the process scan flow into ScanProgressListener, which updates
        // totalBytes as apps are found.
        fragment.processScanTask.setEventListener(fragment.scanListener);
        fragment.processScanTask.execute(true);
        List<AppScanItem> list = null;
        List<AppCacheTarget> results = fragment.processScanTask.getResults();
        if (results != null) {
            AppCacheTarget item;
            list = new ArrayList<AppScanItem>(results.size());
            for (AppCacheTarget target : results) {
                item = target;
                // Expanded targets are skipped. Each kept target's selected size is set to its
                // memory, and its checked flag becomes the item's selection.
                if (!item.getExpanded()) {
                    item.setSelectedSize(item.getInfo().memory);
                    AppScanItem scanItem = new AppScanItem();
                    scanItem.setSize(item.getInfo().memory);
                    scanItem.setSelected(item.getChecked());
                    scanItem.appInfo = fragment.findAppInfo(item.getInfo()
                            .getPackageName());
                    // A failed label load is logged and leaves label null. The item is still
                    // added.
                    if (scanItem.appInfo != null) {
                        try {
                            scanItem.label = scanItem.appInfo
                                    .loadLabel(fragment.packageManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    scanItem.cleanItem = item;
                    list.add(scanItem);
                }
            }
        }
        // Icon URIs are built only when not cancelled. Each cached package name becomes one URI
        // from PackageIconUri.
        if (!isCancelled()) {
            CacheManager cache = CacheManager.getInstance();
            ArrayList<String> packageNameList = cache
                    .getItems();
            if (packageNameList != null && !packageNameList.isEmpty()) {
                iconUris = new ArrayList<Uri>(packageNameList.size());
                for (String item : packageNameList) {
                    iconUris.add(Uri.parse(PackageIconUri.forPackage(item)));
                }
            }

        }

        return list;
    }

    @Override
    protected void onPostExecuteWithException(List<AppScanItem> result, Exception e) {
        super.onPostExecuteWithException(result, e);

        // If the view is gone, nothing is updated and the state stays SCANNING.
        if (fragment.isViewUnavailable()) {
            return;
        }
        fragment.appList.c();
        // Hiding the animation is posted, while the list and the RAM line are filled right away.
        fragment.appList.post(new ShowResultRunnable(this));
        fragment.showScanResult(result);
        // This also sets the state to SCAN_FINISH.
        showRamUsage();
        fragment.updateCleanButton();

        // A null or empty result goes straight to the result view as all clean.
        if (result == null || result.isEmpty()) {
            // 空结果处理
            new ShowMainRunnable(fragment, true).run();
        }
        // A count of 2 or less uses the short summary. For example, with 5 cached packages the
        // panel shows 2 icons, but the summary states 5.
        if (iconUris != null && !iconUris.isEmpty()) {
            fragment.iconAdapter = new IgnoreIconAdapter(fragment,
                    fragment.getActivity(),
                    iconUris);
            fragment.iconPanelHelper.setAdapter(fragment.iconAdapter);
            fragment.iconPanelHelper.populateViews();

            // Uses the real count, because getCount is capped at two.
            int count = fragment.iconAdapter.getRealCount();
            if (count > 2) {
                fragment.subTitleView.setText(fragment.context.getString(StringIds.startup_guid_summary_many_app,
                        count));
            } else {
                fragment.subTitleView.setText(fragment.context.getString(StringIds.startup_guid_summary_lite_app,
                        count));
            }
            fragment.actionView.setVisibility(View.VISIBLE);
            fragment.arrowView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * 显示内存使用状况
     */
    private void showRamUsage() {
        long[] meminfo = StorageMemory.getMemorySizes(fragment.getActivity());
        // The first figure is meminfo[1] minus meminfo[0], and the second is meminfo[1], joined
        // with a slash. For example, values of 1.5 GB and 4 GB show as 2.5 GB over 4 GB.
        String ramFree = FileSizeFormatter.formatFileSize(meminfo[1] - meminfo[0],
                true, null);
        String ramTotal = FileSizeFormatter.formatFileSize(meminfo[1],
                true, null);
        fragment.scanLogView.setText(fragment.getString(StringIds.ram_used,
                ramFree + "/" + ramTotal));
        fragment.state = ScanState.SCAN_FINISH;
    }
}
