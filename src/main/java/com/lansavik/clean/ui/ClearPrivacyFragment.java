/*
 * Runs a privacy scan-and-clean screen. On activity creation it builds three summary rows
 * (categories 9, 10 and 11), registers an InfoChangedReceiver and starts a ScanPrivacyTask. Helper
 * tasks, runnables and adapters are all built with this fragment, and they use its package-visible
 * fields and methods to fill the expandable group list and the counters. The single action button
 * behaves according to state: it cancels a running scan, moves checked items into a cleaning list
 * and starts a CleanPrivacyTask, or finishes the activity. Returning from the SMS or call-log
 * screens re-reads the device counts into the matching group.
 */
package com.lansavik.clean.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lansavik.clean.AsyncEventDispatcher;
import com.lansavik.clean.PrivacyPhoneRecord;
import com.lansavik.clean.PrivacySessionSms;
import com.lansavik.clean.adapter.PrivacyTitleAdapter;
import com.lansavik.clean.checklist.CheckableItemList;
import com.lansavik.clean.checklist.GroupInfo;
import com.lansavik.clean.checklist.ItemType;
import com.lansavik.clean.checklist.PrivacyScanner;
import com.lansavik.clean.checklist.ScanItem;
import com.lansavik.clean.data.calllog.CallLogDao;
import com.lansavik.clean.data.sms.SmsDao;
import com.lansavik.clean.garbage.handler.ProgressDispatcher;
import com.lansavik.clean.module.R;
import com.lansavik.clean.scan.CleanTaskGroup;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.view.ScanAnimView;
import com.lansavik.baseui.framework.module.Inject;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.majorui.MajorFragment;
import com.mirilio.IModuleNavigator;

import app.async.TaskUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

/**
 * Hosts two lists: listView shows summary rows and later the items being cleaned, while
 * expandableList, the data view of loadingView, shows the checkable scan groups.
 */
public class ClearPrivacyFragment extends MajorFragment implements View.OnClickListener,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnGroupCollapseListener, ExpandableListView.OnGroupExpandListener {
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_clear_privacy_list;
    }

    @Override
    protected void initViews() {
        // Every view field is assigned by findViews; onActivityCreated dereferences loadingView,
        // so this lookup must already have happened by then.
        findViews(getContentView());
    }

    private ScanPrivacyTask smsScanTask;
    /**
     * Totals of SMS and call records; when both are zero, startClean shows the finish state and
     * the button closes the screen during SCAN_FINISH.
     */
    int smsTotal, callTotal;
    private LoadPrivacyDataTask mediaScanTask;

    /**
     * Filled by ModuleOperator.inject in onCreate, looked up by the name "firewall".
     */
    @Inject(name = "firewall")
    IModuleNavigator firewall;
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView; the null check there
     * covers a view destroyed before registration.
     */
    private InfoChangedReceiver scanTask;
    ScanAnimView scanAnimView;
    ExpandableListView expandableList;
    PrivacyTitleAdapter cleanAdapter;
    private PrivacyItemAdapter itemAdapter;
    PrivacyExpandableAdapter groupAdapter;
    TextView scanLogText;

    FrameLayout dashiContainer;
    // 最终选中的文件
    List<ScanItem> cleanItems;

    int selectedCount = 0;
    /**
     * Reset to false whenever a new scan task is launched and set to true once startClean has
     * switched the screen to the result list.
     */
    private boolean cleanStarted = false;
    CleanTaskGroup currentScanItem = null;


    private DisplayMetrics displayMetrics;
    private Animation slideOutAnimation;

    PrivacyScanner scanResult;

    SimpleViewWithLoadingState loadingView;
    TextView onekeyCleanButton;
    LinearLayout defaultPanel;
    LinearLayout bottomLayout;
    private ListView listView;
    private ImageView finishImage;
    private TextView clearCountText;
    private TextView suffixText;
    private TextView moreButton;
    private TextView actionText;
    /**
     * Starts at READY; onClick and refreshAfterResult branch on it to decide between finishing,
     * cancelling a scan or starting a clean.
     */
    ClearState state = ClearState.READY;

    private CleanPrivacyTask cleanTask;
    /**
     * Passed to SmsCleanFragment as the "sessionSmsList" extra on devices older than KitKat.
     */
    private ArrayList<PrivacySessionSms> sessionSmsList = new ArrayList<PrivacySessionSms>();;
    private ArrayList<PrivacyPhoneRecord> sessionCallList = new ArrayList<PrivacyPhoneRecord>();
    Context context;
    /**
     * Fixed when the clean starts, as the checked-item count from computeSelectedSize, and shown
     * again in showCleanFinished.
     */
    private int totalCleanSize;
    /**
     * Groups chosen for cleaning by prepareCleanUi; after CLEAN_FINISH, refreshAfterResult reads
     * these instead of the adapter's groups.
     */
    List<CheckableItemList> cleanGroups;
    boolean smsInitialized = false;
    int cleanStep;
    boolean cancelRequested = false;
    /**
     * onActivityResult ignores both request codes and refreshes counts for any result.
     */
    private static final int REQUEST_SMS_CLEAN = 1024;
    private static final int REQUEST_CALL_CLEAN = 1025;
    HashMap<Integer, Boolean> checkedStates;

    AsyncEventDispatcher cleanListener = new PrivacyScanListener(this);
    ProgressDispatcher scanListener = new PrivacyCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything reads firewall.
        ModuleOperator.inject(this);
        setHasOptionsMenu(true);
        // Cached activity context, later used for display metrics, adapters and the intents built
        // in onChildClick.
        context = getActivity();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatsReporter.getInstance().reportPrivacy();
        setTitleRes(R.string.sysclear_pricacy_title);
        scanTask = new InfoChangedReceiver(this, getActivity());
        scanTask.register();

        displayMetrics = context.getResources().getDisplayMetrics();
        // The expandable list is the data view inside loadingView, so listeners and adapters
        // attach to that view.
        expandableList = (ExpandableListView) loadingView.getDataView();

        // Summary rows are built before the scan starts so that checkItem and increaseItemSize can
        // find rows by category; listeners are bound before any results can arrive.
        constructLineResult();
        bindListeners();
        startScan();
    }

    private void bindListeners() {
        // Turns off cache hint, indicators and dividers so the group adapter's own views supply
        // all visuals.
        expandableList.setCacheColorHint(0);
        expandableList.setGroupIndicator(null);
        expandableList.setChildIndicator(null);
        expandableList.setDivider(new ColorDrawable(Color.WHITE));
        expandableList.setDividerHeight(0);
        expandableList.setOnChildClickListener(this);
        expandableList.setOnGroupClickListener(this);
        expandableList.setOnGroupCollapseListener(this);
        expandableList.setOnGroupExpandListener(this);
        onekeyCleanButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Counts are re-read whatever the request or result code was, since both child screens can
        // change the SMS or call-log totals.
        refreshAfterResult();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (groupAdapter != null) {
            }
        }
    }

    // Maps an item category to the category of its summary row (9, 10 or 11).
    final int mapSubType(int category) {
        // For example, 14 maps to 10 and 17 maps to 11, while an unlisted value such as 20 falls
        // through to -1.
        switch (category) {
            case 9:
                return 9;
            case 12:
            case 13:
            case 14:
            case 15:
            case 18:
                return 10;
            case 16:
            case 17:
                return 11;
            default:
                break;
        }
        return -1;
    }

    private void startScan() {
        // The active-task check keeps a second scan from starting while one runs; the stats report
        // is sent on every call anyway.
        if (!TaskUtils.isTaskActive(smsScanTask)) {
            smsScanTask = new ScanPrivacyTask(this);
            TaskUtils.executeTask(smsScanTask);
            cleanStarted = false;
        }
        StatsReporter.getInstance().reportPrivacyScan();
    }

    final void updateCountText() {
        clearCountText.setText(selectedCount + "");
    }

    private void launchMediaScan() {
        // Same guard as the SMS scan: a fresh LoadPrivacyDataTask is created only if the previous
        // one is no longer active.
        if (!TaskUtils.isTaskActive(mediaScanTask)) {
            mediaScanTask = new LoadPrivacyDataTask(this);
            TaskUtils.executeTask(mediaScanTask);
        }
    }

    final void startScanning() {
        launchMediaScan();
    }

    void setGroups(ArrayList<CheckableItemList> items) {
        // A new adapter replaces any previous one on each call, so earlier check states held by
        // the old adapter are dropped.
        groupAdapter = new PrivacyExpandableAdapter(this, context, items);
        expandableList.setAdapter(groupAdapter);
    }

    final void updateCleanButton() {
        // Shows the formatted label with the checked count when it is above zero, otherwise the
        // plain one-key label; for example 7 checked items fill the format with 7.
        int count = computeSelectedSize();
        onekeyCleanButton.setText(count > 0 ? getString(R.string.onkey_clean_garbage,
                computeSelectedSize()) : getString(R.string.clear_one_key));
    }

    final void startClean() {
        // Swaps the default panel for the loaded list and posts the scan-animation stop so it runs
        // on the view's message queue.
        defaultPanel.setVisibility(View.GONE);

        loadingView.setVisibility(View.VISIBLE);
        loadingView.showData();
        postStopScanAnimation(loadingView);
        cleanStarted = true;
        // With nothing found, the finish state is shown directly; otherwise every group is
        // expanded so that all checkable items are visible before the user cleans.
        if (smsTotal == 0 && callTotal == 0) {
            showFinishState();
        } else {
            int count = expandableList.getCount();
            for (int i = 0; i < count; i++) {
                expandableList.expandGroup(i);
            }
            updateCleanButton();
        }

    }

    /**
     * Sets the nothing-found result screen: finish label, result text and finish image, with the
     * count and suffix hidden.
     */
    private void showFinishState() {
        onekeyCleanButton.setText(R.string.btn_finish);
        moreButton.setVisibility(View.VISIBLE);
        scanLogText.setVisibility(View.VISIBLE);
        scanLogText.setText(R.string.scan_well_result);
        suffixText.setVisibility(View.INVISIBLE);
        actionText.setVisibility(View.GONE);
        clearCountText.setVisibility(View.INVISIBLE);
        finishImage.setVisibility(View.VISIBLE);
        onScanFinished();
    }

    final void onScanFinished() {
        // Queues a scroll runnable 200 ms later and a list-display runnable on the next pass of
        // the list's queue.
        postDelayedRefresh();
        expandableList.post(new ShowPrivacyListRunnable(this));
    }

    private int computeSelectedSize() {
        // Sums the counts of checked items only; for example groups holding checked items of 3 and
        // 5 plus an unchecked 4 give 8, and a missing adapter or group list gives 0.
        int sum = 0;
        if (groupAdapter != null && groupAdapter.groups != null) {
            for (CheckableItemList group : groupAdapter.groups) {
                List<? extends ScanItem> subs = group.getItems();
                if (subs != null) {
                    for (ScanItem item : subs) {
                        if (item.isChecked()) {
                            sum += item.getCount();
                        }
                    }
                }
            }
        }
        return sum;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver, then passes each of the three task references to
        // TaskUtils.cancelTask.
        if (scanTask != null) {
            scanTask.unregister();
        }
        TaskUtils.cancelTask(smsScanTask);
        TaskUtils.cancelTask(mediaScanTask);
        TaskUtils.cancelTask(cleanTask);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning false lets the list handle expand and collapse itself, which then fires the
        // two listeners below.
        return false;
    }

    /**
     * Swaps the group's action icon to minus while it is open; onGroupCollapse restores plus.
     */
    @Override
    public void onGroupExpand(int position) {
        ((CheckableItemList) groupAdapter.getGroup(position)).getOwner().setActionIconRes(
                R.drawable.minus);
    }

    @Override
    public void onGroupCollapse(int position) {
        ((CheckableItemList) groupAdapter.getGroup(position)).getOwner().setActionIconRes(
                R.drawable.plus);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int group, int child,
                                long id) {
        Intent intent;
        try {
            // The whole lookup and launch sits in one try, so any exception is printed and the
            // click still returns false.
            ScanItem scanItem = groupAdapter.getChildItem(group, child);
            ItemType itemType = scanItem.getType();
            if (itemType == ItemType.browser || itemType == ItemType.clibContent) {

            } else if (itemType == ItemType.sms) {
                // From KitKat on, the default SMS app is launched instead of the in-app screen; if
                // no activity can open it, a toast explains that the SMS app cannot be opened.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    FragmentActivity activity = getActivity();
                    String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(activity);
                    try {
                        PackageUtils.launchApp(defaultSmsPackage, activity);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        showToastResId(R.string.no_permission_to_open_sms);
                    }
                } else {
                    // Older devices get the in-app SMS cleaner, and its result triggers
                    // refreshAfterResult through onActivityResult.
                    Bundle extras = new Bundle();
                    extras.putParcelableArrayList("sessionSmsList", sessionSmsList);
                    intent = MajorCommonActivity.createIntent(context, SmsCleanFragment.class.getName(), extras);
                    startActivityForResult(intent, REQUEST_SMS_CLEAN);
                }
                StatsReporter.getInstance().reportPrivacyMessage();
            } else if (itemType == ItemType.phone) {
                StatsReporter.getInstance().reportPrivacyRecordDetail();
                // The call-log cleaner receives the session call list under the "sessionCallList"
                // key.
                Bundle extras = new Bundle();
                extras.putParcelableArrayList("sessionCallList", sessionCallList);
                intent = MajorCommonActivity.createIntent(context, CalllogCleanFragment.class.getName(), extras);
                startActivityForResult(intent, REQUEST_CALL_CLEAN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    final void showCleanFinished() {
        // Switches to the cleaned result, showing totalCleanSize in the log text and turning the
        // button back into a clickable finish button.
        scanLogText.setVisibility(View.VISIBLE);
        scanLogText.setText(getString(R.string.privacy_clear_total, totalCleanSize));
        finishImage.setVisibility(View.VISIBLE);
        suffixText.setVisibility(View.INVISIBLE);
        clearCountText.setVisibility(View.INVISIBLE);
        onekeyCleanButton.setClickable(true);
        onekeyCleanButton.setText(R.string.btn_finish);
        moreButton.setVisibility(View.VISIBLE);
        actionText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == onekeyCleanButton) {
            // The button finishes the screen after a clean, or after a scan that found no SMS or
            // calls; during SCANNING it flags the cancel and stops the SMS scan; in every other
            // state it starts a clean if anything is checked.
            if (state == ClearState.CLEAN_FINISH || (state == ClearState.SCAN_FINISH && callTotal == 0 && smsTotal == 0)) {
                finishActivity();
            } else if (state == ClearState.SCANNING) {
                cancelRequested = true;
                if (smsScanTask != null) {
                    smsScanTask.cancelScan();
                }
            } else {
                totalCleanSize = computeSelectedSize();
                // Zero checked items only shows a tip, and no clean task is started.
                if (totalCleanSize == 0) {
                    showToastResId(R.string.clear_empty_tip);
                } else {
                    // The UI must be rebuilt into the cleaning list before the task starts,
                    // because refreshCleanItem works on cleanAdapter, which prepareCleanUi
                    // creates.
                    prepareCleanUi();
                    long time = System.currentTimeMillis();

                    DebugLog.getInstance().log("startOnkeyTask 1" + time);
                    startCleanTask();
                }
            }
        } else if (v == moreButton) {

        }
    }

    private void startCleanTask() {
        // The same active-task guard as the scans keeps a second clean from running at the same
        // time.
        if (!TaskUtils.isTaskActive(cleanTask)) {
            cleanTask = new CleanPrivacyTask(this);
            TaskUtils.executeTask(cleanTask);
        }
        StatsReporter.getInstance().reportPrivacyClean();
    }

    void constructLineResult() {
        // Four parallel arrays are read at the same index, so all of them must keep the same
        // length (three); the summary text is stored in the item's path field.
        int[] iconIds = {R.drawable.privacy_history, R.drawable.privacy_app,
                R.drawable.privacy_manul};
        int[] titleIds = {R.string.privacy_title_history,
                R.string.sysclear_pricacy_app,
                R.string.privacy_phone_history};
        int[] summaryIds = {R.string.privacy_scan_no_browser_history,
                R.string.privacy_scan_no_app_history,
                R.string.privacy_scan_no_phone_history};
        int[] type = {9, 10, 11};
        int count = iconIds.length;
        List<ScanItem> list = new ArrayList<ScanItem>(count);
        for (int i = 0; i < count; i++) {
            ScanItem scanItem = new ScanItem();
            scanItem.setIconRes(iconIds[i]);
            scanItem.setTitleRes(titleIds[i]);
            scanItem.setCategory(type[i]);
            scanItem.setPath(getString(summaryIds[i]));
            list.add(scanItem);
        }
        itemAdapter = new PrivacyItemAdapter(this, getActivity(), list);
        listView.setAdapter(itemAdapter);
    }

    final void checkItem(int category) {
        // Marks only the first row whose category matches; an unknown category or a null adapter
        // changes nothing.
        if (itemAdapter != null) {
            for (ScanItem item : itemAdapter.items) {
                if (item.getCategory() == category) {
                    item.setSelected(true);
                    itemAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    final void increaseItemSize(int cate) {
        // Adds one to the first matching row's count; for example three calls with category 10
        // raise that row from 0 to 3.
        if (itemAdapter != null) {
            for (ScanItem sort : itemAdapter.items) {
                if (sort.getCategory() == cate) {
                    sort.setCount(sort.getCount() + 1);
                    itemAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    private void prepareCleanUi() {
        // The reset runs first, so the button is disabled before the groups are rewritten.
        resetCleanUi();

        List<CheckableItemList> items = groupAdapter.getGroups();
        int actionCount = items.size();
        List<CheckableItemList> allActions = new ArrayList<CheckableItemList>();
        allActions.addAll(items);
        cleanItems = new ArrayList<ScanItem>(items.size());
        cleanGroups = new ArrayList<CheckableItemList>();

        // Groups with a zero owner count are skipped, and groups titled as manual cache clearing
        // are kept whole; every other group keeps only its checked items.
        for (CheckableItemList group : items) {
            if (group.getOwner().getCount() == 0) {
                continue;
            }
            GroupInfo owner = group.getOwner();
            if (owner.getTitleRes() == R.string.privacy_title_handle_clear_cache) {
                cleanGroups.add(group);
                continue;
            }
            int size = 0;
            for (ScanItem item : group.getItems()) {
                if (item.isChecked()) {
                    DebugLog.getInstance().log("onKeyPrepareCleanUi:" + getString(item.getTitleRes()));
                    cleanItems.add(item);
                    size += item.getCount();
                }
            }
            // For example, checked items of 2 and 4 set the owner count to 6 and the group's items
            // to null; a group with nothing checked is left out of cleanGroups.
            if (size != 0) {
                group.setItems(null);
                group.getOwner().setCount(size);
                cleanGroups.add(group);
            }
        }
        // The checked items replace the summary rows in listView, and refreshCleanItem then counts
        // them down.
        cleanAdapter = new PrivacyTitleAdapter(getActivity(), cleanItems);
        listView.setAdapter(cleanAdapter);
    }

    private void resetCleanUi() {
        clearCountText.setText(totalCleanSize + "");
        scanLogText.setVisibility(View.GONE);
        actionText.setText(R.string.suff_checked);
        defaultPanel.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        onekeyCleanButton.setText(R.string.optimize_runing);
        // Disabled while cleaning so repeated taps cannot reach onClick; showCleanFinished makes
        // it clickable again.
        onekeyCleanButton.setEnabled(false);
        onekeyCleanButton.setTextColor(0xffffffff);
    }

    final void refreshCleanItem(int cate) {
        // Decrements the first cleaned item of the category and names it in the log; for example
        // an item at 1 drops to 0 and is removed from the list.
        DebugLog.getInstance().log("cleanRefreshCheckUi " + cate);
        if (cleanAdapter != null) {
            List<ScanItem> items = cleanAdapter.getItems();
            for (ScanItem item : items) {
                if (item.getCategory() == cate) {
                    scanLogText.setText(getString(R.string.tip_cleaning_item,
                            getString(item.getTitleRes())));
                    item.setCount(item.getCount() - 1);
                    if (item.getCount() == 0) {
                        DebugLog.getInstance().log("cleanRefreshCheckUi remove :" + cate);
                        // Removing inside the for-each works only because the loop breaks right
                        // after, before the iterator advances.
                        items.remove(item);
                    }
                    cleanAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // The total is recomputed from what remains, so the shown count shrinks with each cleaned
        // record.
        updateTotalCount();
    }

    private void updateTotalCount() {
        int sum = 0;
        // cleanAdapter must already exist here; that is true once prepareCleanUi has run.
        for (ScanItem item : cleanAdapter.getItems()) {
            sum += item.getCount();
        }
        clearCountText.setText(sum + "");

    }

    final void refreshAfterResult() {
        // Nothing is refreshed once the view is gone.
        if (isViewUnavailable())
            return;

        // Fresh device counts are read up front, before the adapter is checked.
        int phoneCount = CallLogDao.countCalls(getActivity());
        int submittedCount = SmsDao.getCount(getActivity());
        if (groupAdapter == null) {
            return;
        }
        // After a clean the kept cleanGroups are refreshed; in any other state the adapter's
        // current groups are.
        List<CheckableItemList> items = state == ClearState.CLEAN_FINISH ? cleanGroups
                : groupAdapter.getGroups();
        if (items == null) {
            return;
        }
        List<CheckableItemList> allActions = new ArrayList<CheckableItemList>();
        allActions.addAll(items);

        for (CheckableItemList group : allActions) {
            if (group.getOwner().getCount() == 0)
                continue;
            GroupInfo owner = group.getOwner();
            if (owner.getTitleRes() != R.string.privacy_title_handle_clear_cache) {
                continue;
            }
            List<ScanItem> children = group.getItems();
            // The children are copied so that removing zero-count items from the live list does
            // not shift the indexes being walked.
            int infoCount = children.size();
            List<ScanItem> infoList = new ArrayList<ScanItem>(infoCount);
            infoList.addAll(children);
            for (int i = 0; i < infoCount; i++) {
                ScanItem item = infoList.get(i);
                switch (item.getCategory()) {
                    case 16:
                        // Category 16 takes the SMS count and 17 the call count; any item that
                        // ends at zero is dropped from the group.
                        item.setCount(submittedCount);
                        break;
                    case 17:
                        item.setCount(phoneCount);
                        break;
                    default:
                        break;
                }
                if (item.getCount() == 0) {
                    children.remove(item);
                }
            }
            // The owner count becomes calls plus SMS, for example 3 calls and 0 SMS give 3; at 0
            // the summary switches to the no-phone-history text.
            owner.setCount(phoneCount + submittedCount);
            if (owner.getCount() == 0) {
                owner.setSummaryRes(R.string.privacy_scan_no_phone_history);
            }
            groupAdapter.notifyDataSetChanged();
            updateCountFromGroups();

            // Only the first non-empty manual cache group is refreshed.
            break;
        }
    }

    private int sumGroupCounts() {
        // Adds every group owner's count, whether checked or not, for the header number.
        int sum = 0;
        for (CheckableItemList group : groupAdapter.getGroups()) {
            sum += group.getOwner().getCount();
        }
        return sum;
    }

    private void updateCountFromGroups() {
        clearCountText.setText(sumGroupCounts() + "");
    }

    private void postStartScanAnimation(final View view) {
        // Posting defers the animation start until the view's queue runs, after the current layout
        // pass.
        view.post(new StartScanAnimationRunnable(this));
    }


    private void postStopScanAnimation(final View view) {
        view.post(new StopScanAnimationRunnable(this));
    }

    final void postDelayedRefresh() {
        // The scroll runnable runs 200 ms later, giving the list time to lay out new data.
        expandableList.postDelayed(new ScrollToPendingItemRunnable(this), 200);
    }

    void slideOutGroup(final View convertView, final CheckableItemList group) {
        // A null view gets no animation, so the group is not passed to
        // RemoveItemAnimationListener.
        if (convertView != null) {
            Animation anim = getSlideAnimation();
            convertView.startAnimation(anim);
            anim.setAnimationListener(new RemoveItemAnimationListener(this, group));
        }
    }

    private Animation getSlideAnimation() {
        // Built once and reused; it slides a row right by the full screen width, for example 1080
        // px over 200 ms, accelerating.
        if (slideOutAnimation == null) {
            slideOutAnimation = new TranslateAnimation(0, displayMetrics.widthPixels, 0, 0);
            slideOutAnimation.setDuration(200);
            slideOutAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return slideOutAnimation;
    }

    protected void findViews(View view) {
        // Looks up every view this fragment uses; the list view uses the platform list id, not a
        // module id.
        clearCountText = (TextView) view.findViewById(R.id.clear_pac_number);
        suffixText = (TextView) view.findViewById(R.id.suffix);
        loadingView = (SimpleViewWithLoadingState) view.findViewById(R.id.loading_view);
        onekeyCleanButton = (TextView) view.findViewById(R.id.onkey_clean_autorun);
        defaultPanel = (LinearLayout) view.findViewById(R.id.linear_privacy_default);
        listView = (ListView) view.findViewById(android.R.id.list);
        finishImage = (ImageView) view.findViewById(R.id.iv_clean_finish);
        moreButton = (TextView) view.findViewById(R.id.tv_more);
        scanLogText = (TextView) view.findViewById(R.id.tv_scan_log);
        actionText = (TextView) view.findViewById(R.id.tv_action);
        scanAnimView = (ScanAnimView) view.findViewById(R.id.iv_scan_cover2);
        dashiContainer = (FrameLayout) view.findViewById(R.id.dashi_container);
        bottomLayout = (LinearLayout) view.findViewById(R.id.linear_bottom);
    }
}
