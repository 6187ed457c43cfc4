/*
 * Runs a quick junk scan and clean screen. On creation it starts WorkService with a scan action,
 * starts a ScanTask, and builds a five-row progress list whose rows are keyed by the type ids 1,
 * 10, 22, 21 and 23. Scan progress comes in through updateGarbageCount, which keeps a count and a
 * byte total per type and rewrites the matching row. fillGarbageSizes then copies those totals
 * into sizeSnapshot, which updateItemText reads to write each row's final text. The bottom button
 * acts on the state field: it cancels while scanning, starts the clean animation once scanning is
 * done, and closes the screen after cleaning. The fragment is on the event bus from
 * onActivityCreated to onDestroyView, so selection changes can relabel the clean button.
 */
package com.lansavik.clean.garbage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.lansavik.clean.AsyncEventDispatcher;
import com.lansavik.clean.garbage.adapter.GarbageTreeAdapter;
import com.lansavik.clean.garbage.adapter.GroupSpacingDecoration;
import com.lansavik.clean.garbage.adapter.RefreshEvent;
import com.lansavik.clean.garbage.handler.ProgressDispatcher;
import com.lansavik.clean.garbage.service.WorkService;
import com.lansavik.clean.helper.ItemSize;
import com.lansavik.clean.scan.FullCacheTaskGroup;
import com.lansavik.clean.view.ScanAnimView;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.baseui.view.TextToast;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.SizeFormatter;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.MenuIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.StyleIds;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.ui.ClearAnimationBuilder;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.CountFormatter;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.SizeResult;
import com.lansavik.general.device.SizeTextHighlighter;
import com.mirilio.IModuleNavigator;

import java.util.ArrayList;

public class CleanSimpleGarbageFragment extends MajorFragment implements View.OnClickListener {
    TextView scanLogView;
    ListView garbageList;

    private TextView clearScanNumber;
    private TextView suffixView;
    private TextView oneKeyCleanButton;
    private TextView moreButton;
    private LinearLayout privacyLayout;
    private TextView summaryView;
    ScanAnimView scanAnimView;
    private TextView cleanResultTip;


    /**
     * While this is still zero after the scan has finished, the bottom button closes the activity
     * instead of cleaning. resetCounters sets it back to zero.
     */
    long selectedBytes;
    /**
     * Grown by type 23 and shrunk by type 1023 in updateGarbageCount. Unlike the other types it
     * has no matching count field.
     */
    private long deepSize; // 已扫描的系统缓存垃圾大小
    ItemSize serviceHelper;

    /**
     * The byte total shown in the large number. updateSelectedSize adds to it, reduceSelectedSize
     * subtracts from it, and each then calls refreshTotalSize.
     */
    long selectedSize = 0L;
    /**
     * Reused by refreshTotalSize as the output holder for FileSizeFormatter, so the number text
     * and the unit both come from one result.
     */
    private SizeResult sizeResult = new SizeResult(0, null, null);
    /**
     * Decides what onBottomButtonClick does. onScanFinished only acts when this is SCAN_FINISH.
     */
    ScanState state = ScanState.READY;
    boolean cleaning = false;
    FullCacheTaskGroup scanResult;

    private ScanTask scanTask;
    private CleanTask cleanTask;

    ArrayList<GarbageItem> garbageItems;
    SimpleGarbageAdapter itemAdapter;

    /**
     * Each type id has a count and byte pair here, changed only by updateGarbageCount: a base id
     * adds to its pair and the same id plus 1000 takes away.
     */
    private int cacheCount;
    private long cacheSize; // 已扫描的缓存垃圾字节总数
    private int uninstallCount;
    private long uninstallSize;
    private int adCount;
    private long adSize;
    private long memorySize;
    private int memoryCount;
    /**
     * Index order is 0 cache (type 10), 1 uninstall (22), 2 ad (21) and 3 memory (1), as written
     * by fillGarbageSizes and read by updateItemText.
     */
    Long[] sizeSnapshot = new Long[4]; // 垃圾扫描大小的快照值
    private View optionMenuView;

    long totalBytes = 0L;
    long scanStartTime;
    /**
     * Both listeners hold this fragment so callbacks can reach its views and counters.
     */
    AsyncEventDispatcher cleanListener = new ScanProgressListener(this);
    ProgressDispatcher scanListener = new ItemStatusListener(this);
    private RecyclerView resultList;
    GarbageTreeAdapter resultAdapter;


    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_clean_garbage;
    }

    @Override
    protected void initViews() {
        scanLogView = (TextView) findView(ViewIds.tv_scan_log);
        garbageList = (ListView) findView(android.R.id.list);
        clearScanNumber = (TextView) findView(ViewIds.clear_scan_number);
        suffixView = (TextView) findView(ViewIds.suffix);
        oneKeyCleanButton = (TextView) findView(ViewIds.scan_result_one_key_small);
        // The field is declared lower in the class, next to refreshTotalSize, but is assigned here
        // with the other views.
        finishIcon = findView(ViewIds.iv_clean_finish);
        moreButton = (TextView) findView(ViewIds.tv_more);
        privacyLayout = (LinearLayout) findView(ViewIds.linear_item_privacy);
        summaryView = (TextView) findView(ViewIds.tv_summury);
        scanAnimView = (ScanAnimView) findView(ViewIds.iv_scan_cover2);
        cleanResultTip = (TextView) findView(ViewIds.clean_result_tip);

        resultList = (RecyclerView) findView(ViewIds.result_list);

        FragmentActivity activity = getActivity();
        resultList.setLayoutManager(new LinearLayoutManager(activity));
        resultAdapter = new GarbageTreeAdapter(activity, new ArrayList<>(64));

        resultList.setAdapter(resultAdapter);
        resultList.addItemDecoration(new GroupSpacingDecoration(resultAdapter));
        RecyclerView.ItemAnimator itemAnimator = resultList.getItemAnimator();
        // getItemAnimator can return null when no animator is set, so the 130 ms move and change
        // durations are applied only when one exists.
        if (itemAnimator != null) {
            itemAnimator.setMoveDuration(130);
            itemAnimator.setChangeDuration(130);
        }
    }

    @Override
    public String getPageName() {
        return "junk";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bus is registered before anything else so that RefreshEvent posts reach
        // onCheckChanged.
        BusHolder.getBus().register(this);

        startBackgroundScan();
        initActionBarView();
        setTitleRes(StringRes2.title_normal_clean);
        StatsReporter.getInstance().reportCleanerScan();

        // Fetched from DelayedCache using the ItemSize class name as the key, then cast.
        serviceHelper = (ItemSize) DelayedCache.getInstance().get(ItemSize.class.getName());
        // 启动扫描
        startScan();
        initGarbageItems();

        // This has to run after initActionBarView, because bindClickListeners sets a listener on
        // optionMenuView, which is only created there.
        resetCounters();
        bindClickListeners();
    }

    private void initActionBarView() {
        // Inflates the custom action bar view with no parent, sized to its content and placed at
        // the right, centered vertically. It is attached only when an action bar exists, but
        // optionMenuView is kept either way.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        optionMenuView = LayoutInflater.from(getActivity()).inflate(LayoutIds.layout_option_menu, null);
        ActionBar bar = getActionBarCompat();
        if (bar != null) {
            bar.setCustomView(optionMenuView, params);
            bar.setDisplayShowCustomEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void resetCounters() {
        // Zeroes the selection total and every per-type count and size. deepSize is not touched
        // here.
        selectedBytes = 0L;
        cacheCount = 0;
        cacheSize = 0L;
        uninstallCount = 0;
        uninstallSize = 0L;
        adCount = 0;
        adSize = 0L;
        memoryCount = 0;
        memorySize = 0L;
    }

    private void bindClickListeners() {
        oneKeyCleanButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        optionMenuView.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unregistering from the bus, it stops any scan and any clean. Each stop is skipped
        // when that task was never created.
        BusHolder.getBus().unregister(this);
        cancelScan();
        cancelClean();
    }

    private void cancelClean() {
        if (cleanTask != null) {
            cleanTask.cancelClean();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflating only when the deep-clean item is missing keeps the menu from getting a
        // duplicate entry when this callback runs more than once.
        if (menu.findItem(ViewIds.action_deap_clean) == null) {
            inflater.inflate(MenuIds.simple_clean_menu, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_deap_clean) {
            // The deep-clean item starts the background scan again before opening
            // ClearDeepFragment.
            startBackgroundScan();
            openDeepClean();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 开启扫描任务
     */
    private void startScan() {
        // A new ScanTask is made only when the previous one is no longer active, so repeated calls
        // never run two scans at once.
        if (!TaskUtils.isActive(scanTask)) {
            scanTask = new ScanTask(this);
            scanTask.execute();
        }
    }

    public IBinder getWindowToken() {
        // Returns null while the fragment has no view.
        View rootView = getView();
        if (rootView != null) {
            return rootView.getWindowToken();
        }
        return null;
    }

    /** Shows the per-type progress list while a scan runs. */
    final void showGarbageList(ListView list) {
        list.setVisibility(View.VISIBLE);
        resultList.setVisibility(View.GONE);
    }

    /** Redraws the per-type rows with their final texts. */
    final void applyGarbageList(ListView list) {
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 切换显示垃圾列表
     */
    final void showResultList() {
        garbageList.setVisibility(View.GONE);
        resultList.setVisibility(View.VISIBLE);
    }

    /**
     * 取得未发现垃圾时的提示字符串
     *
     * @param garbageType 垃圾项类型
     * @return 对应垃圾项提示
     */
    final int getNotFoundTip(int garbageType) {
        // Maps a type id to its not-found string. For example, 22 gives
        // clear_notfound_uninstall_garbage, while 23 or any unknown id gives 0.
        int notFoundTipResID = 0;
        switch (garbageType) {
            case 21:
                notFoundTipResID = StringRes2.clear_notfound_ad;
                break;

            case 22:
                notFoundTipResID = StringRes2.clear_notfound_uninstall_garbage;
                break;

            case 10:
                notFoundTipResID = StringRes2.clear_notfound_appcache;
                break;

            case 1:
                notFoundTipResID = StringRes2.clear_notfound_appmemory;
                break;
        }
        return notFoundTipResID;
    }

    void updateItemText(GarbageItem item) {
        // Marks the row finished with the tick icon, then picks the title and the snapshot slot
        // from the row id. For example, id 22 uses sizeSnapshot[1]. Id 23 has no case, so its
        // title is left as it was.
        item.state = DrawableRes2.tick;
        String size = "";

        switch (item.id) {
            case 10:
                item.title = getString(StringRes2.app_cache_title);
                size = SizeFormatter.formatSizeOrFew(getActivity(), sizeSnapshot[0], true, null);
                break;
            case 22:
                item.title = getString(StringRes2.app_uninstall_garbage_title);
                size = SizeFormatter.formatSizeOrFew(getActivity(), sizeSnapshot[1], true, null);
                break;
            case 21:
                item.title = getString(StringRes2.app_ad_garbage_title);
                size = SizeFormatter.formatSizeOrFew(getActivity(), sizeSnapshot[2], true, null);
                break;
            case 1:
                item.title = getString(StringRes2.app_memory_garbage_title);
                size = SizeFormatter.formatSizeOrFew(getActivity(), sizeSnapshot[3], true, null);
                break;
        }

        item.summary = getString(StringRes2.simple_clean_release, size);
    }

    public void updateSelectedSize(long size, boolean isChecked) {
        // Only a checked item adds its size. An unchecked call changes nothing but still redraws
        // the total.
        if (isChecked) {
            selectedSize += size;
        }
        refreshTotalSize();
    }

    @Override
    public void onClick(View view) {
        if (view == oneKeyCleanButton) {
            onBottomButtonClick();
        } else if (view == moreButton) {
            IModuleNavigator moduleNavigator = (IModuleNavigator) ModuleOperator.getModule(
                    "firewall", IModuleNavigator.class);
            if (moduleNavigator != null) {
                moduleNavigator.openMoreTools(getActivity(), "clean_simple");
            }
        } else if (view == optionMenuView || view == privacyLayout) {
            if (view == optionMenuView) {
                StatsReporter.getInstance().reportDcTop();
            } else {
                StatsReporter.getInstance().reportDcBottom();
            }
            openDeepClean();
        }
    }

    private void openDeepClean() {
        MajorCommonActivity.start(getActivity(), ClearDeepFragment.class.getName());
    }

    /**
     * 点击下的处理
     */
    public void onBottomButtonClick() {
        // Any state other than SCANNING, SCAN_FINISH and CLEAN_FINISH does nothing. Once scanning
        // is done, a zero adapter total shows a toast asking the user to pick items. Otherwise the
        // clear animation runs for a time set from that byte total, hiding the main view at the
        // start and resetting results at the end.
        if (state == ScanState.SCANNING) {
            cancelScan();
        } else if (state == ScanState.SCAN_FINISH) {
            if (selectedBytes == 0L) {
                finishActivity();
                return;
            }

            long totalSize = resultAdapter.getTotalSize();
            if (totalSize == 0L) {
                TextToast.buildToast(getActivity(), StringRes2.please_select_clean_item, Toast.LENGTH_SHORT)
                        .show();
            } else {
                FragmentManager fm = getFragmentManager();
                new ClearAnimationBuilder()
                        .setDuration(totalSize)
                        .setStartAction(new HideMainRunnable(this))
                        .setEndAction(new ScanResultResetTask(this))
                        .show(fm, ViewIds.container);
            }
        } else if (state == ScanState.CLEAN_FINISH) {
            finishActivity();
        }
    }

    void onScanFinished(FullCacheTaskGroup result) {
        // A call outside SCAN_FINISH is ignored, so a late result during scanning or after
        // cleaning never starts a clean. Every accepted call makes a new CleanTask.
        if (state != ScanState.SCAN_FINISH) {
            return;
        }

        StatsReporter stats = StatsReporter.getInstance();
        stats.reportCleanerClean();

        // 开始清理
        cleanTask = new CleanTask(this, result);
        cleanTask.execute();
    }

    private void cancelScan() {
        if (scanTask != null) {
            scanTask.stopScan();
        }
    }

    public void fillGarbageSizes() {
        // The button label is refreshed first, then the live totals are copied. Rows drawn later
        // by updateItemText show the values from this moment even if the counters keep changing.
        refreshCleanButton();
        sizeSnapshot[0] = cacheSize;
        sizeSnapshot[1] = uninstallSize;
        sizeSnapshot[2] = adSize;
        sizeSnapshot[3] = memorySize;
    }

    private void refreshCleanButton() {
        // The label takes its size from the result adapter's total, not from selectedSize.
        String content = getString(StringRes2.clear_one_key_with_size, FileSizeFormatter.formatFileSize(
                resultAdapter.getTotalSize(), true, null));
        oneKeyCleanButton.setText(content);
    }

    @Subscribe
    public void onCheckChanged(RefreshEvent event) {
        refreshCleanButton();
    }

    public void reduceSelectedSize(long size) {
        // Subtracts the size and redraws, with no lower bound checked.
        selectedSize -= size;
        refreshTotalSize();
    }

    private View finishIcon;

    final void refreshTotalSize() {
        // The formatter fills sizeResult, and its number text and unit go into two separate views.
        FileSizeFormatter.formatFileSize(selectedSize, true, sizeResult);
        clearScanNumber.setText(sizeResult.getText());
        suffixView.setText(sizeResult.getUnit().toString());
    }

    /**
     * 更新对应对象的垃圾数(扫描中)
     *
     * @param type 扫描到垃圾的类型
     * @param size 在这次扫描到的垃圾大小
     */
    void updateGarbageCount(int type, long size) {
        // Codes 21, 22, 10 and 1 add one item and its bytes to their type, while 23 adds bytes
        // only. The same codes plus 1000 undo that and report the base id. For example, with cache
        // at 3 items and 10000 bytes, code 1010 with size 4096 leaves 2 items and 5904 bytes for
        // row 10. Any other code reports id -1 with count 0 and size 0, which matches no row.
        int itemType;
        int count = 0;
        long garbageSize = 0;
        switch (type) {
            case 21:
                adCount++;
                adSize += size;
                count = adCount;
                garbageSize = adSize;
                itemType = type;
                break;

            case 22:
                uninstallCount++;
                uninstallSize += size;
                count = uninstallCount;
                garbageSize = uninstallSize;
                itemType = type;
                break;

            case 10:
                cacheCount++;
                cacheSize += size;
                count = cacheCount;
                garbageSize = cacheSize;
                itemType = type;
                break;

            case 1:
                memoryCount++;
                memorySize += size;
                count = memoryCount;
                garbageSize = memorySize;
                itemType = type;
                break;

            case 23:
                deepSize += size;
                garbageSize = deepSize;
                itemType = type;
                break;

            case 1021:
                adCount--;
                adSize -= size;
                count = adCount;
                garbageSize = adSize;
                itemType = 21;
                break;

            case 1022:
                uninstallCount--;
                uninstallSize -= size;
                count = uninstallCount;
                garbageSize = uninstallSize;
                itemType = 22;
                break;

            case 1010:
                cacheCount--;
                cacheSize -= size;
                count = cacheCount;
                garbageSize = cacheSize;
                itemType = 10;
                break;

            case 1001:
                memoryCount--;
                memorySize -= size;
                count = memoryCount;
                garbageSize = memorySize;
                itemType = 1;
                break;

            case 1023:
                deepSize -= size;
                garbageSize = deepSize;
                itemType = 23;
                break;

            default:
                itemType = -1;
                break;
        }

        updateItemProgress(itemType, count, garbageSize);
    }

    /**
     * 更新垃圾项的文本
     *
     * @param itemType  垃圾项标识
     * @param count     当前扫描数
     * @param totalSize 总垃圾字节
     */
    private void updateItemProgress(int itemType, int count, long totalSize) {
        // Progress is dropped while the row list has not yet been built by initGarbageItems.
        if (garbageItems == null) {
            return;
        }

        for (GarbageItem item : garbageItems) {
            // A row matches either the id it was given or that id minus 1000, so a raw undo code
            // also finds its base row. The loop stops at the first match.
            if (item.id != itemType && item.id != itemType - 1000) {
                continue;
            }
            // A zero total goes back to the scanning text. Only a non-zero total switches to the
            // attention icon and notifies the adapter.
            if (totalSize == 0) {
                item.summary = getString(StringRes2.clear_garbage_scaning);
            } else {
                item.summary = SizeFormatter.formatSizeOrMinimum(getActivity(),
                        totalSize, true, null);
                item.state = DrawableRes2.atten;
                itemAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    private void initGarbageItems() {
        // The three arrays are parallel by index. Row i gets icons[i], texts[i] and types[i], in
        // the order memory, cache, uninstall, ad and system cache. The list is sized from icons
        // and the loop runs over types, so all three arrays must keep the same length.
        int[] icons = {
                DrawableRes2.memory_garbage,
                DrawableRes2.app_garbage,
                DrawableRes2.uninstall_garbage,
                DrawableRes2.clean_garbage_ad,
                DrawableRes2.uninstall_garbage
        };
        int[] texts = {
                StringRes2.app_memory_garbage_title,
                StringRes2.app_cache_title,
                StringRes2.app_uninstall_garbage_title,
                StringRes2.app_ad_garbage_title,
                StringRes2.app_system_cache
        };
        int[] types = new int[]{
                1,
                10,
                22,
                21,
                23
        };

        garbageItems = new ArrayList<>(icons.length);
        for (int i = 0; i < types.length; i++) {
            // Every row starts with the scanning text as its summary and 0 as its last value.
            GarbageItem item = new GarbageItem(this, icons[i], getString(texts[i]),
                    getString(StringRes2.clear_garbage_scaning), types[i], 0);
            garbageItems.add(item);
        }

        itemAdapter = new SimpleGarbageAdapter(this, getActivity(), garbageItems);
        garbageList.setAdapter(itemAdapter);
    }

    public void showCleanResult() {
        // Switches to the finished layout, where the bottom button reads finish and the more-tools
        // button appears.
        privacyLayout.setVisibility(View.VISIBLE);
        summaryView.setVisibility(View.GONE);

        // 底部清理按钮改为完成按钮
        oneKeyCleanButton.setText(StringRes2.btn_finish);
        moreButton.setVisibility(View.VISIBLE);

        // 结果提示
        long totalSize = resultAdapter.getTotalSize();
        String sizeText = SizeFormatter.formatSizeOrFew(getActivity(), totalSize, true, null);
        // A zero total shows the perfect-status text. Otherwise the cleaned size goes into the
        // result text, and the part matching SIZE_PATTERN is restyled.
        if (totalSize == 0) {
            cleanResultTip.setText(StringRes2.clean_perfect_status);
        } else {
            String text = getString(StringRes2.simple_clean_result, sizeText);
            cleanResultTip.setText(text);
            SizeTextHighlighter.highlight(getActivity(), cleanResultTip,
                    SizeTextHighlighter.SIZE_PATTERN, StyleIds.ClearStyle_ClearDeclare);
        }

        scanLogView.setVisibility(View.GONE);
        finishIcon.setVisibility(View.VISIBLE);
        clearScanNumber.setVisibility(View.GONE);
        suffixView.setVisibility(View.GONE);
    }

    private void hideSoftInput(View view) {
        // Posting puts the runnable on the view's message queue instead of running it right away.
        view.post(new RefreshRunnable(this));
    }

    /**
     * 隐藏扫描线
     *
     * @param view 扫描线
     */
    private void postHideAnimation(View view) {
        // The runnable is posted to the view's queue, so it runs on the UI thread after work that
        // is already pending.
        view.post(new StopRunnable(this));
    }

    /**
     * 启动后台扫描服务(通知服务扫描)
     */
    private void startBackgroundScan() {
        // Starts WorkService with the "bg.scan.garbage" action through MockServiceManager. This
        // runs at creation and again from the deep-clean menu item.
        Intent intent = new Intent(getActivity(), WorkService.class);
        intent.setAction("bg.scan.garbage");
        MockServiceManager.startService(getActivity(), intent);
    }
}
