/*
 * Runs a deep junk-cleaning screen inside the host activity. onActivityCreated binds
 * CleanGarbageService, fills the android.R.id.list view with four fixed categories and starts a
 * scan task. The helper objects built in the constructor, and other code in the package that holds
 * this fragment, report back through package-private methods such as setupScanList,
 * updateItemState, addCleanedSize, onScanFinished and showSimpleCleanResult. The one-key button
 * acts on the state field: it leaves the screen, stops the scan, or swaps the category rows for
 * the selected junk nodes and starts the clean task. onDestroyView unbinds the service, stops and
 * cancels the tasks, and sends a broadcast when dataChanged is set.
 */
package com.lansavik.clean.garbage.ui;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.AsyncEventDispatcher;
import com.lansavik.clean.CleanTask;
import com.lansavik.clean.NamedCleanGroup;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.adapter.GarbageListAdapter;
import com.lansavik.clean.garbage.adapter.GarbageCategoryAdapter;
import com.lansavik.clean.garbage.handler.ProgressDispatcher;
import com.lansavik.clean.garbage.model.CleanItem;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.garbage.model.ScanStatus;
import com.lansavik.clean.garbage.service.CleanGarbageService;
import com.lansavik.clean.c.model.CleanInfo;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.MenuIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.scan.InternalCacheTaskGroup;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.clean.view.ScanAnimView;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.SizeResult;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.majorui.MajorFragment;
import com.mirilio.IModuleFileExplor;
import com.mirilio.IModuleNavigator;
import com.mirilio.model.NamedItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import z.hol.inject.ViewInjector;
import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;
import z.hol.utils.AsyncTaskUtils;

/**
 * One instance handles clicks on both buttons and item clicks and long clicks on the junk list.
 * Which click target fired is told apart by comparing the View reference.
 */
public class ClearDetailFragment extends MajorFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Set to true by onScanFinished and never reset in this class.
     */
    boolean scanFinished = false;

    /**
     * Starts as READY and is only read in this class. Being package-private, it can be changed by
     * any code in the package that holds this fragment. onClick and updateLogText branch on its
     * value.
     */
    ScanState state = ScanState.READY;
    /**
     * Only read here: when true at onDestroyView, a data-changed broadcast is sent.
     */
    boolean dataChanged = false;

    /**
     * Reused output holder for formatFileSize in refreshSizeText and showCleaningState, which read
     * its unit and text. The other formatFileSize calls pass null and use the returned string
     * instead.
     */
    private SizeResult sizeInfo = new SizeResult(0, null, null);

    private ScanTask2 scanTask;

    private TextView clearCount;
    private LoadJunkTask watchTask;
    long pendingSize = 0;
    private CleanTask2 cleanTask;

    /**
     * Created in the constructor so it exists before bindCleanService uses it; onDestroyView
     * unbinds the same object.
     */
    private ServiceConnection cleanServiceConn;
    CleanGarbageService cleanService;
    IModuleFileExplor fileExplorer;

    boolean chineseLocale = false;
    private TextView whiteListTip;
    private ListView list;
    private TextView sizeSuffix;
    SimpleAdapterViewWithLoadingState loadingView;
    private ListView categoryList;
    TextView oneKeyButton;
    private TextView moreButton;
    private TextView actionText;
    private ImageView finishIcon;
    private LinearLayout privacyLayout;

    /**
     * Assigned from the adapter's top-level size when the scan finishes and increased by
     * addCleanedSize. onClick treats zero after SCAN_FINISH as nothing to clean.
     */
    long totalSize;
    /**
     * A snapshot of the adapter's selected size, taken in updateClearButton and shown by
     * showCleaningState and showSimpleCleanResult.
     */
    private long cleanedSize;

    private List<CleanItem> cleanItems;
    private GarbageCategoryAdapter categoryAdapter;
    TextView scanLog;
    ScanAnimView scanCover;

    GarbageListAdapter garbageAdapter;
    InternalCacheTaskGroup scanner;

    private CleanConfirmHandler confirmHandler;
    AsyncEventDispatcher adapterListener;
    ProgressDispatcher cleanListener;

    /**
     * Each helper gets a reference to this fragment, so its callbacks can reach the
     * package-private fields and methods.
     */
    public ClearDetailFragment() {
        this.cleanServiceConn = new CleanServiceConnection(this);
        this.confirmHandler = new CleanConfirmHandler(this);
        this.adapterListener = new ScanResultListener(this);
        this.cleanListener = new ScanProgressListener2(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked and the white-list menu item
        // does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.menu_garbage_white_item, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so unmatched items are also reported as handled.
        if (item.getItemId() == ViewIds.white_list) {
            MajorCommonActivity.startWithArgs(getActivity(), GarbageWhiteListFragment.class.getName(), null);
            StatsReporter.getInstance().reportCleanerWhitelistClick();
        }
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_clear_detail;
    }

    @Override
    protected void initViews() {
        ViewInjector.inject(getContentView(), this);
        findViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Run after super, so getActivity is available for the bind, the locale check and the
        // category adapter. initCategories runs before startScanTask because updateItemState and
        // removeItemByTag silently do nothing while categoryAdapter is null.
        fileExplorer = ModuleOperator.getModule("file_explor",
                IModuleFileExplor.class);
        bindCleanService();
        setTitleText(getString(StringRes2.deap_clean));
        initCategories();
        startScanTask();
        bindClickListeners();
        chineseLocale = PackageUtils.isChineseLocale(getActivity());
    }

    private void bindCleanService() {
        // 建立跟服务通信的连接通道
        Intent service = new Intent(getActivity(), CleanGarbageService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. The matching unbindService in
        // onDestroyView must receive this same connection object.
        getActivity().bindService(service, cleanServiceConn,
                getActivity().BIND_AUTO_CREATE);

    }


    private void bindClickListeners() {
        oneKeyButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    private void findViews() {
        // The category rows live in this list. The junk tree is shown in loadingView's data view
        // instead.
        list = (ListView) findView(android.R.id.list);
        scanLog = (TextView) findView(ViewIds.tv_scan_log);

        clearCount = (TextView) findView(ViewIds.clear_pac_number);
        sizeSuffix = (TextView) findView(ViewIds.suffix);
        loadingView = (SimpleAdapterViewWithLoadingState) findView(ViewIds.loading_view);
        categoryList = (ListView) findView(ViewIds.lv_clear_main);
        oneKeyButton = (TextView) findView(ViewIds.onkey_clean_autorun);
        moreButton = (TextView) findView(ViewIds.tv_more);
        actionText = (TextView) findView(ViewIds.tv_action);
        finishIcon = (ImageView) findView(ViewIds.iv_clean_finish);
        privacyLayout = (LinearLayout) findView(ViewIds.linear_privacy_default);
        scanCover = (ScanAnimView) findView(ViewIds.iv_scan_cover2);

        whiteListTip = (TextView) findView(ViewIds.white_list_tip);
    }

    private void setWhiteListTipVisible(boolean visible) {
        whiteListTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** 列表文字、动作项加载 */
    private void initCategories() {
        // The three arrays are parallel: index i of each builds one CleanItem. The loop runs to
        // icons.length, so a shorter items or itemTypes array would throw
        // ArrayIndexOutOfBoundsException.
        int[] icons = {DrawableRes2.app_garbage,
                DrawableRes2.icon_deap_clean_uninstall_garbage,
                DrawableRes2.icon_deap_clean_installpac,
                DrawableRes2.icon_deap_clean_bigfile};
        int[] items = {StringRes2.cache, StringRes2.uninstall_gargage,
                StringRes2.app_install_file, StringRes2.big_file};
        // These type codes are what updateItemState compares against CleanTask.getType, and what
        // getNodePath and getNodeName switch on.
        int[] itemTypes = {
            10,
                22,
                6,
                7
        };

        int len = icons.length;
        List<CleanItem> data = new ArrayList<CleanItem>(len);
        for (int i = 0; i < len; i++) {
            CleanItem clear = new CleanItem(icons[i], items[i], itemTypes[i]);
            data.add(clear);
        }

        categoryAdapter = new GarbageCategoryAdapter(getActivity(), data);

        // showCleaningList and showCleanResultList later replace this adapter on the same list,
        // after which updates apply to those new rows.
        list.setAdapter(categoryAdapter);
    }

    private void startScanTask() {
        // The report is sent on every call, even when a scan is already running and no new task
        // starts.
        StatsReporter.getInstance().reportDcScan();
        // A second call while the task is still active is ignored, so only one scan runs at a
        // time.
        if (!TaskUtils.isActive(scanTask)) {
            scanTask = new ScanTask2(this);
            scanTask.execute();
        }
    }

    final void startWatchTask() {
        // Same single-instance guard as startScanTask, using AsyncTaskUtils for both the check and
        // the launch.
        if (!AsyncTaskUtils.isTaskActive(watchTask)) {
            watchTask = new LoadJunkTask(this);
            AsyncTaskUtils.executeTask(watchTask);
        }
    }

    /**
     * Cleans depth-first, with children before their parent. For a parent with leaves A and B, the
     * order is A, B, then parent. An empty list does nothing.
     */
    void cleanNodes(List<CleanNode> nodes) {
        for (CleanNode cleanNode : nodes) {
            if (!cleanNode.isLeaf()) {
                cleanNodes(cleanNode.getChildren());
            }
            cleanNode.clean();
        }
    }

    void setupScanList(List<CleanNode> nodes) {
        // Both click listeners are attached to the inner AbsListView, so onItemClick and
        // onItemLongClick receive this adapter as parent.getAdapter().
        garbageAdapter = new GarbageListAdapter(getActivity(), nodes);
        garbageAdapter.setSelectionListener(confirmHandler);
        garbageAdapter.filterByDepth(1);
        AbsListView absList = loadingView.getDataView();
        absList.setOnItemClickListener(this);
        absList.setOnItemLongClickListener(this);
        garbageAdapter.setSelectionListener(confirmHandler);
        loadingView.setAdapter(garbageAdapter);

        // The animation plays as the rows of the new adapter are laid out.
        LayoutAnimationController controller = createLayoutAnimation();
        loadingView.setLayoutAnimation(controller);
    }

    /** Hides the junk list while a scan runs. */
    final void prepareLoadingView(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the junk list once it is loaded. */
    final void showJunkList(View view) {
        view.setVisibility(View.VISIBLE);
    }

    private LayoutAnimationController createLayoutAnimation() {
        // Each row fades from 0 to 1 over 300 ms and slides in from 300 px to the right over 200
        // ms with acceleration. An AnimationSet without its own duration reports its longest
        // child, 300 ms. A delay of 0.3 therefore staggers each next row by 90 ms.
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(300);
        set.addAnimation(alpha);

        TranslateAnimation trans = new TranslateAnimation(300, 0, 0, 0);
        trans.setDuration(200);
        trans.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(trans);

        LayoutAnimationController controller = new LayoutAnimationController(
                set, 0.3f);
        return controller;
    }

    /** 扫描结束 */
    final void onScanFinished() {
        // updateClearButton replaces this label right after, adding the checked size when it is
        // above zero.
        oneKeyButton.setText(StringRes2.clear_one_key);
        scanLog.setVisibility(View.GONE);
        updateClearButton();
        privacyLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        scanFinished = true;
        // Read after the list is filled. Zero here makes the next one-key press leave the screen.
        totalSize = garbageAdapter.getTopLevelSize();
        // The white-list tip is shown only when the junk list has rows.
        setWhiteListTipVisible(!garbageAdapter.isEmpty());
    }

    /** 清理结束 */
    final void onCleanFinished() {

        // Needs scanner to be set by this point: markAllScanned reads its task list, and this
        // class never assigns scanner.
        markAllScanned();
        oneKeyButton.setText(StringRes2.btn_finish);
        moreButton.setVisibility(View.VISIBLE);
        scanLog.setVisibility(View.VISIBLE);
        scanLog.setText(StringRes2.scan_well_result);
        sizeSuffix.setVisibility(View.INVISIBLE);
        actionText.setVisibility(View.GONE);
        clearCount.setVisibility(View.INVISIBLE);
        finishIcon.setVisibility(View.VISIBLE);
    }

    private void markAllScanned() {
        // Marks each task's category finished and checked, but only the last call has updateView
        // set to true. With 4 tasks, indices 0 to 3 run and only index 3 triggers
        // notifyDataSetChanged, so there is one refresh for the whole batch. With no tasks, there
        // is no refresh.
        int count = scanner.getTasks().size();
        int index = 0;
        for (CleanTask task : scanner.getTasks()) {
            updateItemState(task.getType(), true, 0, index == count - 1, true);
            index++;
        }
    }

    void removeItemByTag(Object tag) {
        // Tags are matched by reference. Only the first match is removed, and the method returns
        // at once, so removing inside the index loop never steps past the shrunk list.
        if (null != categoryAdapter) {
            List<CleanItem> items = categoryAdapter.items;
            int size = items.size();

            for (int i = 0; i < size; i++) {
                CleanItem item = items.get(i);
                if (tag == item.node.getTag()) {
                    items.remove(item);
                    categoryAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    void addCleanedSize(long size) {
        // Adds to totalSize, then redraws the number and unit from it.
        totalSize += size;
        refreshSizeText();
    }

    public void updateLogText(String log) {
        // The same log text goes into the scan template while SCANNING and into the cleaning
        // template in every other state.
        scanLog.setText(getString(
                state == ScanState.SCANNING ? StringRes2.scan_log
                        : StringRes2.cleaning_log, log));
    }

    final void refreshSizeText() {
        // formatFileSize fills sizeInfo, and the unit and text are split into two views.
        FileSizeFormatter.formatFileSize(totalSize, true, sizeInfo);
        sizeSuffix.setText(sizeInfo.getUnit().toString());
        clearCount.setText(sizeInfo.getText());
    }

    /** 更新列表项内容 */
    void updateItemState(int type, boolean finish, long size,
                                 boolean updateView, boolean checked) {
        // Only the first row whose type matches is changed. A finished call sets the status to
        // SCAN_FINISH. A call that is not finished adds size: two calls of 100 and 50 for type 7
        // leave that row at 150. With updateView false, the redraw is left to a later call.
        if (null != categoryAdapter) {
            List<CleanItem> items = categoryAdapter.items;
            int itemCount = items.size();

            for (int i = 0; i < itemCount; i++) {
                CleanItem item = items.get(i);
                // The type field holds the category's type code, set from itemTypes in
                // initCategories.
                int itemType = item.type;
                if (itemType == type) {
                    if (finish) {
                        // A false checked never clears an existing selection.
                        if (checked)
                            item.selected = checked;
                        item.category = ScanStatus.SCAN_FINISH;
                    } else {
                        item.size += size;
                    }
                    if (updateView) {
                        categoryAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == oneKeyButton) {
            // A finished clean, or a finished scan that found zero bytes, turns the button into an
            // exit to the main activity.
            if (state == ScanState.CLEAN_FINISH
                    || (state == ScanState.SCAN_FINISH && totalSize == 0)) {
                if (state == ScanState.CLEAN_FINISH) {
                    StatsReporter.getInstance().reportDcDone();
                }
                Intent intent = new Intent();
                intent.setClassName(getActivity(), "com.mirilio.ui.MainActivity");
                // CLEAR_TOP removes any activities above an existing main activity instance.
                // NEW_TASK lets the intent start from this fragment's activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            }
            // Pressing during a scan only asks the scan task to stop. Cleaning starts on a later
            // press.
            if (state == ScanState.SCANNING) {
                if (null != scanTask)
                    scanTask.stopScan();
                return;
            }
            // Stops here when no top-level node is checked, so showCleaningList never runs without
            // garbageAdapter.
            if (getItemCount() == 0) {
                showToastResId(StringRes2.clear_empty_tip);
                return;
            }
            showCleaningList();
            startCleanAllTask();

            // 发送已清理广播
            Intent intent = new Intent();
            intent.setAction("com.mirilio.cleaned.action");
            getActivity().sendBroadcast(intent);
        } else if (v == moreButton) {
            if (state == ScanState.CLEAN_FINISH) {
                StatsReporter.getInstance().reportDcTools();
            }
            // The module lookup can yield null, in which case the button does nothing.
            IModuleNavigator nav = ModuleOperator.getModule("firewall",
                    IModuleNavigator.class);
            if (null != nav) {
                nav.openMoreTools(getActivity(), "clear_deep");
            }
        }
    }

    private long getScanSize() {
        // Before setupScanList has run there is no adapter, and the size counts as 0.
        return null == garbageAdapter ? 0 : garbageAdapter.getCheckedSize();
    }

    private int getItemCount() {
        return garbageAdapter == null ? 0 : garbageAdapter.getCheckedTopNodes()
                .size();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        GarbageListAdapter adapter = (GarbageListAdapter) parent.getAdapter();
        // When toggleExpanded returns false, the row is not expanded or collapsed; instead its
        // detail dialog opens.
        if (!adapter.toggleExpanded(position)) {
            StatsReporter.getInstance().reportDetailClick();
            CleanNode cleanNode = (CleanNode) adapter.getItem(position);
            showFileDialog(cleanNode);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        GarbageListAdapter adapter = (GarbageListAdapter) parent.getAdapter();
        if (null == adapter) {
            return false;
        }
        CleanNode cleanNode = (CleanNode) adapter.getItem(position);
        // Rows at level 0 return false, so the long click is not consumed. Deeper rows open the
        // white-list dialog.
        int category = cleanNode.getLevel();
        if (category > 0) {
            showWhiteListDialog(cleanNode, position);
            return true;
        }
        return false;
    }

    private void showWhiteListDialog(CleanNode cleanNode, int position) {
        DialogBuilder dlb = new DialogBuilder(getActivity());
        dlb.setTitle(StringRes2.title_garabge_white_list);

        View content = LayoutInflater.from(getActivity()).inflate(
                LayoutIds.layout_inc_white_list_add_info, null, false);
        ImageView iconView = (ImageView) ViewFinder.findView(content,
                ViewIds.icon);
        TextView titleView = (TextView) ViewFinder.findView(content,
                ViewIds.title);
        TextView descView = (TextView) ViewFinder.findView(content,
                ViewIds.desc);

        String title = cleanNode.getTitle();
        // Level-2 rows are titled with their parent. A parent "Foo" with display name "cache"
        // gives "Foo - cache".
        if (cleanNode.getLevel() == 2) {
            title = cleanNode.getParent().getTitle() + " - "
                    + cleanNode.getDisplayName(chineseLocale);
        }

        cleanNode.loadIcon(iconView);
        titleView.setText(title);
        descView.setText(getString(StringRes2.msg_item_add_white_list_desc,
                FileSizeFormatter.formatFileSize(cleanNode.getSize(), true, null)));
        dlb.setCustomView(content);
        // The position is passed along with the node, so the confirm listener can act on the same
        // row later.
        dlb.setPositiveButton(StringRes2.add, new DeleteConfirmListener(
                this, cleanNode, position));
        dlb.setNegativeButton(StringRes2.global_cancel, null);
        dlb.show();
        StatsReporter.getInstance().reportCleanerWhitelistNotify();

    }

    void startDeleteTask(CleanNode cleanNode, int position) {
        // Each call starts a new task; nothing here stops two deletes from running at once.
        new DeleteItemsTask(this, cleanNode, position).execute();
    }

    CleanInfo buildCleanRecord(CleanNode node) {
        // Only the three tag kinds below fill pkg and path. Any other tag leaves them unset, while
        // type and title are always copied.
        Object tag = node.getTag();
        CleanInfo info = new CleanInfo();
        if (tag instanceof PackageCleanItem) {
            PackageCleanItem item = (PackageCleanItem) tag;
            info.pkg = item.getPackageInfo().packageName;
            info.path = item.getName();

        } else if (tag instanceof NamedCleanGroup) {
            NamedCleanGroup group = (NamedCleanGroup) tag;
            info.pkg = group.getName();
            // The path comes from the group's first item, so the group must hold at least one
            // item.
            info.path = group.getItems().get(0).name;

        } else if (tag instanceof NamedItem) {
            info.path = ((NamedItem) tag).name;

        }
        info.type = node.getType();
        info.title = node.getTitle();
        return info;
    }

    final void updateClearButton() {
        // The label uses the checked size, while cleanedSize takes the selected size. Both come
        // from the same adapter at the same moment.
        long scanSize = getScanSize();
        oneKeyButton.setText(scanSize > 0 ? getString(
                StringRes2.clear_one_key_with_size,
                FileSizeFormatter.formatFileSize(scanSize, true, null))
                : getString(StringRes2.clear_one_key));
        if (null != garbageAdapter) {
            // This snapshot is what showCleaningState later shows. It changes only when this
            // method runs again.
            cleanedSize = garbageAdapter.getSelectedSize();
        }
    }

    private void showCleaningList() {
        // Runs only after onClick has checked getItemCount, so garbageAdapter is not null here.
        showCleaningState();
        List<CleanNode> items = garbageAdapter.getSelectedNodes();

        // One CLEANING row per selected node replaces the category rows. Later updateItemState and
        // removeItemByTag calls work on these rows.
        cleanItems = new ArrayList<CleanItem>();
        for (CleanNode cleanNode : items) {
            CleanItem item = new CleanItem(cleanNode, ScanStatus.CLEANING);
            cleanItems.add(item);
        }

        categoryAdapter = new GarbageCategoryAdapter(getActivity(), cleanItems);
        list.setAdapter(categoryAdapter);
    }

    private void showCleanResultList() {
        // The result list shows only the nodes the adapter reports as changed, each marked
        // CLEAN_FINISH.
        List<CleanNode> items = garbageAdapter.collectChangedNodes();

        List<CleanItem> data = new ArrayList<CleanItem>();

        for (CleanNode cleanNode : items) {
            CleanItem item = new CleanItem(cleanNode, ScanStatus.CLEAN_FINISH);
            data.add(item);
        }
        categoryAdapter = new GarbageCategoryAdapter(getActivity(), data);
        list.setAdapter(categoryAdapter);
    }

    private void showCleaningState() {
        // Shows the cleanedSize snapshot taken by the last updateClearButton call.
        FileSizeFormatter.formatFileSize(cleanedSize, true, sizeInfo);
        sizeSuffix.setText(sizeInfo.getUnit().toString());
        clearCount.setText(sizeInfo.getText());
        scanLog.setVisibility(View.GONE);
        actionText.setText(StringRes2.suff_checked);
        privacyLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        oneKeyButton.setText(StringRes2.optimize_runing);
        // The button is disabled and grayed while cleaning, until showSimpleCleanResult makes it
        // clickable again. 0xffffffff is opaque white in ARGB.
        oneKeyButton.setClickable(false);
        oneKeyButton.setBackgroundResource(DrawableRes2.btn_gray);
        oneKeyButton.setTextColor(0xffffffff);
    }

    /** 开始清理所有项目 */
    private void startCleanAllTask() {
        StatsReporter.getInstance().reportDcClean();
        if (!AsyncTaskUtils.isTaskActive(cleanTask)) {
            cleanTask = new CleanTask2(this);
            AsyncTaskUtils.executeTask(cleanTask);
        }
    }

    private void cancelCleanTask() {
        // The field is copied into a local before the null check, and the stop is only requested.
        // onDestroyView later also cancels the task itself.
        CleanTask2 task = cleanTask;
        if (null != task) {
            task.cancelClean();
        }
    }

    private void cancelScanTask() {
        ScanTask2 task = scanTask;
        if (null != task) {
            task.stopScan();
        }
    }

    /** 显示一键清理结果 */
    final void showSimpleCleanResult() {
        // Runs showCleanResultList first, so garbageAdapter must already exist.
        showCleanResultList();
        scanLog.setVisibility(View.VISIBLE);
        String result = getString(StringRes2.simple_clean_result,
                cleanedSize == 0 ? getString(StringRes2.few_select)
                        : FileSizeFormatter.formatFileSize(cleanedSize, true,
                        null));
        scanLog.setText(result);
        finishIcon.setVisibility(View.VISIBLE);
        clearCount.setVisibility(View.INVISIBLE);
        sizeSuffix.setVisibility(View.INVISIBLE);
        oneKeyButton.setClickable(true);
        // Puts back the normal selector background that showCleaningState replaced with the gray
        // one.
        oneKeyButton.setBackgroundResource(DrawableRes2.mj__selector_button);
        oneKeyButton.setText(StringRes2.btn_finish);
        moreButton.setVisibility(View.VISIBLE);
        actionText.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is the unbind that matches the bind in bindCleanService.
        getActivity().unbindService(cleanServiceConn);
        // After unbinding, both tasks are asked to stop. Each task is then also cancelled with
        // interruption allowed, as is the watch task, which has no separate stop method.
        cancelScanTask();
        cancelCleanTask();
        if (dataChanged) {
            // 发广播，通知垃圾数据变动
            getActivity().sendBroadcast(new Intent("com.mirilio.garbage.information.changed"));
        }
        if (null != scanTask) {
            scanTask.cancel(true);
        }
        if (null != cleanTask) {
            cleanTask.cancel(true);
        }
        if (null != watchTask) {
            watchTask.cancel(true);
        }

    }

    private void hideSoftInput(View v) {
        // View.post queues the runnable on the view's UI thread message queue, so it runs after
        // the current message rather than inline.
        v.post(new ShowProgressRunnable(this));
    }

    private void postShowDetail(View v) {
        v.post(new HideProgressRunnable(this));
    }

    private void showFileDialog(CleanNode cleanNode) {
        String name = getNodeName(cleanNode);
        DialogBuilder dlb = new DialogBuilder(getActivity());
        View content = LayoutInflater.from(getActivity()).inflate(
                LayoutIds.cleardeap_fileview_dialog, null);
        ImageView iconView = (ImageView) content
                .findViewById(ViewIds.iv_appicon);
        TextView titleView = (TextView) content.findViewById(ViewIds.name);
        TextView descView = (TextView) content.findViewById(ViewIds.size);
        // The static icon resource is set first. loadIcon below may then replace it with the
        // node's own icon.
        iconView.setImageResource(cleanNode.getIconRes());
        titleView.setText(name);
        descView.setText(FileSizeFormatter.formatFileSize(cleanNode.getSize(),
                true, null));
        dlb.setTitle(getString(StringRes2.app_name));
        cleanNode.loadIcon(iconView);
        dlb.setCustomView(content);
        dlb.setNegativeButton(StringRes2.global_cancel,
                new ClearDenyListener(this));
        dlb.setPositiveButton(StringRes2.find_file,
                new ConfirmDeleteListener(this, cleanNode, name));
        dlb.show();
    }

    private String getNodePath(CleanNode cleanNode) {
        // The cases follow the type codes used in initCategories. Type 10 returns the package
        // item's name as is. The other cases are cut to their parent directory below, for example
        // "/sdcard/a/b.apk" becomes "/sdcard/a".
        Object tag = cleanNode.getTag();
        String path;
        switch (cleanNode.getType()) {
            case 6:
                path = ((NamedItem) tag).name;
                break;
            case 7:
                path = ((NamedItem) tag).name;
                break;
            case 22:
                List<NamedItem> items = ((NamedCleanGroup) tag).getItems();
                // A null item list gives "", which skips the parent step and returns "".
                path = null != items ? items.get(0).name : "";
                break;
            case 10:
                return ((PackageCleanItem) tag).getName();

            default:
                path = "";
                break;
        }
        if (!TextUtils.isEmpty(path)) {
            path = new File(path).getParentFile().getPath();
        }
        return path;
    }


    String getNodeName(CleanNode cleanNode) {
        // Types 6 and 7 return the node title directly. Types 22 and 10 derive a name from a path,
        // and any other type yields "".
        Object tag = cleanNode.getTag();
        String path;
        switch (cleanNode.getType()) {
            case 6:
                return cleanNode.getTitle();
            case 7:
                return cleanNode.getTitle();
            case 22:
                List<NamedItem> items = ((NamedCleanGroup) tag).getItems();
                path = null != items ? items.get(0).name : "";
                break;
            case 10:
                path = ((PackageCleanItem) tag).getName();
                break;
            default:
                path = "";
                break;
        }
        String name = "";
        if (!TextUtils.isEmpty(path)) {
            File item = new File(path);
            // 判断是否为目录类型
            String cleanName = cleanNode.getDisplayName(chineseLocale);
            // An existing directory with a non-empty display name gives "display(title)", for
            // example "Cache(App)". Otherwise the last path segment is used, so "/sdcard/x.log"
            // gives "x.log". isDirectory is false for missing paths, which also falls back to the
            // segment.
            name = item.isDirectory()
                    && !TextUtils.isEmpty(cleanName) ? cleanName + "("
                    + cleanNode.getTitle() + ")" : item.getName();
        }
        return name;
    }

}
