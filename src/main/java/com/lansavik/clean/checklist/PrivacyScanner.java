/*
 * Turns the tasks of a finished CleanTaskGroup into display groups: browser history, app and chat
 * caches with the clipboard, and SMS with the call log. buildGroups picks tasks out by numeric
 * type code. Each build method wraps their results as ScanItems under a GroupInfo header, and
 * every group's count is added to totalSize. The Context supplies localized label strings, and
 * scan refuses to run without it. findItem maps an item's category back to the task it came from,
 * so later steps can act on that task.
 */
package com.lansavik.clean.checklist;

import android.content.Context;
import android.text.TextUtils;

import com.lansavik.clean.CleanTask;
import com.lansavik.clean.PrivacyPhoneRecord;
import com.lansavik.clean.PrivacySessionSms;
import com.lansavik.clean.model.DrawableIds;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.scan.BrowserHistoryScanner;
import com.lansavik.clean.scan.CallLogScanner;
import com.lansavik.clean.scan.CleanTaskGroup;
import com.lansavik.clean.scan.ExternalStorageTaskGroup;
import com.lansavik.clean.scan.PrivacyTaskGroup;
import com.lansavik.clean.scan.SmsSessionScanTask;
import com.lansavik.general.exception.AppException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 扫描器
 */
public class PrivacyScanner {

    public PrivacyScanner(Context context) {
        this.context = context;
    }

    public ArrayList<CheckableItemList> scan(CleanTaskGroup group) {
        // A null context gives null, while a null group or task collection below gives an empty
        // list, so callers must handle both.
        if (context == null) {
            return null;
        }
        return buildGroups(group);
    }

    /**
     * Sum of the group counts added by every buildGroups run on this instance; it is never reset,
     * so scanning twice with one scanner counts the results twice.
     */
    public int getTotalSize() {
        return totalSize;
    }

    private ArrayList<CheckableItemList> buildGroups(CleanTaskGroup group) {
        ArrayList<CheckableItemList> groups = new ArrayList<CheckableItemList>();
        if (group == null) {
            return groups;
        }
        Collection<CleanTask> options = group.getTasks();
        if (options == null) {
            return groups;
        }
        BrowserHistoryScanner browser = null;
        ExternalStorageTaskGroup exts = null;
        PrivacyTaskGroup taskGroup = null;
        // 缓存信息，最后分组并添加至列表
        for (CleanTask op : options) {
            // Only type codes 9, 24 and 11 are kept, and a later task with the same code replaces
            // an earlier one. The casts assume each code matches its class, or a
            // ClassCastException follows.
            switch (op.getType()) {
                case 9: // 浏览器历史
                    browser = (BrowserHistoryScanner) op;
                    break;
                case 24: // 应用缓存
                    exts = (ExternalStorageTaskGroup) op;
                    break;
                case 11:
                    taskGroup = (PrivacyTaskGroup) op;
                default:
                    break;
            }
        }
        CheckableItemList browserGroup = null;
        // A failure while building the browser group only prints the trace and leaves that group
        // out; the other two groups are still built.
        try {
            browserGroup = buildBrowserGroup(browser);
        } catch (AppException e) {
            e.printStackTrace();
        }
        // Groups are added in a fixed order: browser, app cache, then contacts.
        if (browserGroup != null) {
            groups.add(browserGroup);
            totalSize += browserGroup.getOwner().getCount();
        }
        CheckableItemList appCacheGroup = buildAppCacheGroup(exts);
        if (appCacheGroup != null) {
            groups.add(appCacheGroup);
            totalSize += appCacheGroup.getOwner().getCount();
        }
        CheckableItemList smsGroup = buildContactsGroup(taskGroup);
        if (smsGroup != null) {
            groups.add(smsGroup);
            totalSize += smsGroup.getOwner().getCount();
        }
        return groups;
    }

    /**
     * Builds the group for SMS (child type 16) and call log (child type 17) from the type-11 task.
     * A null taskGroup is treated as having no children, so this group is still returned, with
     * count 0 and the no-history summary.
     */
    private CheckableItemList buildContactsGroup(PrivacyTaskGroup taskGroup) {
        CallLogScanner callLogScanner = null;
        SmsSessionScanTask smsSession = null;
        Collection<CleanTask> options = taskGroup != null ? taskGroup.getTasks() : new ArrayList<CleanTask>(0);
        List<ScanItem> items = new ArrayList<ScanItem>();
        // 缓存信息，最后分组并添加至列表
        for (CleanTask op : options) {
            switch (op.getType()) {
                case 16:
                    smsSession = (SmsSessionScanTask) op;
                    break;
                case 17:
                    callLogScanner = (CallLogScanner) op;
                    break;
                default:
                    break;
            }
        }
        // Example: SMS count 3 and call count 2 give a group count of 5 and the need_handle_clean
        // summary; 0 gives the no-phone-history summary.
        int total = 0;
        // 短信
        ScanItem smsItem = buildSmsItem(smsSession);
        if (smsItem != null) {
            items.add(smsItem);
            total += smsItem.getCount();
        }
        // 通话
        ScanItem callLogItem = buildCallLogItem(callLogScanner);
        if (callLogItem != null) {
            items.add(callLogItem);
            total += callLogItem.getCount();
        }
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setActionIconRes(DrawableIds.plus);
        groupInfo.setTitleRes(ResourceIds2.privacy_title_handle_clear_cache);
        groupInfo.setIconRes(DrawableIds.privacy_manul);
        groupInfo.setCount(total);
        if (total > 0) {
            groupInfo.setActionIconRes(DrawableIds.plus);
            groupInfo.setSummaryRes(ResourceIds2.need_handle_clean);
        } else {
            groupInfo.setSummaryRes(ResourceIds2.privacy_scan_no_phone_history);
        }
        return new CheckableItemList(groupInfo, items);
    }

    /**
     * The group count comes from getUrls().size(), while getCount() only decides whether the
     * single browser item is added. A null scanner gives count 0, no items and the no-history
     * summary.
     */
    private CheckableItemList buildBrowserGroup(BrowserHistoryScanner browser) throws AppException {
        GroupInfo group = new GroupInfo();
        List<String> stringList;
        if (browser != null) {
            stringList = browser.getUrls();
        } else {
            stringList = new ArrayList<String>(0);
        }
        int actionIcon = 0;
        List<ScanItem> items = new ArrayList<ScanItem>();
        if (browser != null && browser.getCount() > 0) {
            ScanItem item = new ScanItem();
            item.setIconRes(DrawableIds.privacy_history);
            item.setType(ItemType.browser);
            item.setCategory(9);
            item.setTitleRes(ResourceIds2.sysclear_privacy_history_summary);
            item.setPath(context.getString(ResourceIds2.browser));
            item.setCount(stringList.size());
            // Only this item starts checked; every other item keeps ScanItem's default of false.
            item.setChecked(true);
            items.add(item);
            actionIcon = DrawableIds.plus;
        } else {
            group.setSummaryRes(ResourceIds2.privacy_scan_no_browser_history);
        }
        // actionIcon is non-zero only when the item was added, so an empty browser group keeps
        // action icon 0.
        if (actionIcon != 0)
            group.setActionIconRes(DrawableIds.plus);
        group.setIconRes(DrawableIds.privacy_history);
        group.setTitleRes(ResourceIds2.sysclear_privacy_history_summary);
        if (items.isEmpty())
            group.setSummaryRes(ResourceIds2.privacy_scan_no_browser_history);
        group.setCount(stringList.size());
        return new CheckableItemList(group, items);
    }

    /**
     * Unlike the other groups, the count is set only when items were found, so an empty group
     * keeps the default 0 and gets the no-app-history summary. The plus action icon is set either
     * way.
     */
    private CheckableItemList buildAppCacheGroup(ExternalStorageTaskGroup taskGroup) {
        int total = 0;
        List<ScanItem> items = new ArrayList<ScanItem>();
        GroupInfo group = new GroupInfo();
        group.setActionIconRes(DrawableIds.plus);
        group.setIconRes(DrawableIds.privacy_app);
        group.setTitleRes(ResourceIds2.privacy_title_app_cache);
        total += collectAppCacheItems(items, taskGroup);
        if (total > 0)
            group.setCount(total);
        else
            group.setSummaryRes(ResourceIds2.privacy_scan_no_app_history);
        return new CheckableItemList(group, items);
    }

    /**
     * Adds one item per child of the type-24 group whose result is non-empty and returns the sum
     * of their counts; a null group adds nothing and returns 0.
     */
    private int collectAppCacheItems(List<ScanItem> items, ExternalStorageTaskGroup taskGroup) {
        int total = 0;
        if (taskGroup != null) {
            Collection<CleanTask> tasks = taskGroup.getTasks();
            for (CleanTask task : tasks) {
                ScanItem item = null;
                int type = task.getType();
                // 15 为剪贴板内容，其余为文件列表
                if (type != 15) {
                    Object result = task.getResult();
                    // Results that are not collections, including null, are skipped. The cast
                    // below also requires the collection to be a List of strings.
                    if (!(result instanceof Collection<?>)) {
                        continue;
                    }
                    @SuppressWarnings("unchecked")
                    List<String> records = (List<String>) result;
                    int count = records != null ? records.size() : 0;
                    if (count > 0) {
                        item = new ScanItem();
                        // The path is the parent directory of the first record. Example: a type-13
                        // result ["/sdcard/q/a.txt", "/sdcard/q/b.txt"] gives path "/sdcard/q" and
                        // count 2, and adds 2 to the total.
                        item.setPath(new File(records.get(0)).getParent());
                        item.setCount(count);
                        total += count;
                        // Types other than 18, 12, 13 and 14 still get an item with a path and
                        // count, but no icon, type or title.
                        switch (type) {
                            case 18:
                                item.setIconRes(DrawableIds.wx_icon);
                                item.setType(ItemType.wXImageRev);
                                item.setTitleRes(ResourceIds2.clear_privacy_wx_image_record);
                                break;
                            case 12:
                                item.setIconRes(DrawableIds.qq);
                                item.setType(ItemType.qqMsg);
                                item.setTitleRes(ResourceIds2.clear_privacy_qq_transport_msg);
                                break;
                            case 13:
                                item.setIconRes(DrawableIds.qq);
                                item.setType(ItemType.qqFileRev);
                                item.setTitleRes(ResourceIds2.clear_privacy_qq_transport_file);
                                break;
                            case 14:
                                item.setIconRes(DrawableIds.wx_icon);
                                item.setType(ItemType.wXFileRev);
                                item.setTitleRes(ResourceIds2.clear_privacy_wx_msg_record);
                                break;
                            default:
                                break;
                        }
                    }

                } else {
                    // For type 15 the result must be a String or null. A null or empty text adds
                    // nothing, and a non-empty one counts as one entry.
                    String clib = (String) task.getResult();
                    if (!TextUtils.isEmpty(clib)) {
                        item = new ScanItem();
                        item.setPath(clib);
                        item.setCount(1);
                        total++;
                        item.setIconRes(DrawableIds.sysclear_file_txt);
                        item.setType(ItemType.clibContent);
                        item.setTitleRes(ResourceIds2.clip_board);
                        // The path ends up as the localized clipboard label, replacing the
                        // clipboard text set just above.
                        item.setPath(context
                                .getString(ResourceIds2.sysclear_privacy_clipboard));
                    }
                }
                // The category stores the task's type code, which lets findItem locate the task
                // again.
                if (item != null) {
                    item.setCategory(type);
                    items.add(item);
                }
            }
        }
        return total;
    }

    /**
     * The SMS count is the sum of getType() across the sessions, and the item exists only when
     * that sum is positive. getSessions must not return null, or the loop throws. The path label
     * is set only when context is present.
     */
    private ScanItem buildSmsItem(SmsSessionScanTask sessionTask) {
        ScanItem smsItem = null;
        if (sessionTask != null) {
            int smsCount = 0;
            Collection<PrivacySessionSms> sessions = sessionTask.getSessions();
            for (PrivacySessionSms session : sessions) {
                smsCount += session.getType();
            }
            if (smsCount > 0) {
                smsItem = new ScanItem();
                smsItem.setIconRes(DrawableIds.privacy_sms);
                smsItem.setType(ItemType.sms);
                smsItem.setTitleRes(ResourceIds2.sysclear_privacy_sms_page_title);
                if (context != null) {
                    smsItem.setPath(context
                            .getString(ResourceIds2.sysclear_privacy_sms_summary));
                }
                smsItem.setCount(smsCount);
                smsItem.setCategory(16);
            }
        }
        return smsItem;
    }

    /**
     * The call count is the sum of getThreadId() across the records, and an item with category 17
     * is made only when that sum is positive. getRecords must not return null.
     */
    private ScanItem buildCallLogItem(CallLogScanner callLogScanner) {
        if (callLogScanner == null) {
            return null;
        }
        ScanItem callLogItem = null;
        int callCount = 0;
        Collection<PrivacyPhoneRecord> records = callLogScanner.getRecords();
        for (PrivacyPhoneRecord record : records) {
            callCount += record.getThreadId();
        }
        if (callCount > 0) {
            callLogItem = new ScanItem();
            callLogItem.setIconRes(DrawableIds.privacy_calls);
            callLogItem.setType(ItemType.phone);
            callLogItem.setTitleRes(ResourceIds2.sysclear_privacy_calllog_page_title);
            callLogItem.setPath(context.getString(ResourceIds2.sysclear_privacy_calllog_summary));
            callLogItem.setCount(callCount);
            callLogItem.setCategory(17);
        }
        return callLogItem;
    }

    /**
     * Finds the task behind an item category. Only type 9 and the children of type-24 groups are
     * searched, so categories 16 and 17 give null. When several tasks match, the last one wins.
     */
    public CleanTask findItem(CleanTaskGroup group, int category) {
        // Unlike scan, there is no null guard: group and its task collection must be non-null.
        Collection<CleanTask> tasks = group.getTasks();
        CleanTask result = null;
        for (CleanTask task : tasks) {
            switch (task.getType()) {
                case 9:
                    if (category == 9) {
                        result = (BrowserHistoryScanner) task;
                    }
                    break;
                case 24:
                    // The cast assumes every type-24 task is an ExternalStorageTaskGroup.
                    for (CleanTask external : ((ExternalStorageTaskGroup) task).getTasks()) {
                        if (external.getType() == category) {
                            result = external;
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Source of the localized labels; when it is null, scan returns null before any building.
     */
    private Context context;
    private int totalSize;
}
