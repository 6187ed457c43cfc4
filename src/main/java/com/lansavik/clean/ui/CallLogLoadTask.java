/*
 * Reads the call log in the background and builds at most two sections for the privacy list. Valid
 * entries are grouped per contact record id and the rest per number hash, and each group takes its
 * time, name and number from its first entry. Within each section the groups are sorted newest
 * first, and the section counts the entries it holds. Sections with no entries are left out, and
 * the result goes to the fragment on the UI thread.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;

import com.lansavik.clean.data.calllog.CallLogDao;
import com.lansavik.clean.data.calllog.CallLogItem;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.storage.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class CallLogLoadTask extends SimpleTask<List<CallLogSection>> {
	
    final CalllogCleanFragment fragment;
    
    private Comparator<CallLogGroup> groupComparator = new CallLogGroupTimeComparator(this);

    CallLogLoadTask(CalllogCleanFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    protected List<CallLogSection> computeResult() {
    	return loadSections();
    }
    
    @Override
    protected void onPrepare() {
        fragment.listView.startLoading();
    }

    

    protected List<CallLogSection> loadSections() {
        List<CallLogSection> sections = null;

        Context c = fragment.getActivity();
        List<CallLogItem> items = CallLogDao.queryCalls(c.getContentResolver(), null, true);

        SparseArrayCompat<CallLogGroup> contactMap = new SparseArrayCompat<CallLogGroup>(64);
        SparseArrayCompat<CallLogGroup> strangerMap = new SparseArrayCompat<CallLogGroup>(64);

        if (items != null) {
            sections = new ArrayList<CallLogSection>();
            CallLogItem item;
            int count = items.size();
            for (int i = 0; i < count; i++) {
                item = items.get(i);
                if (item.isValid()) {
                    // The record id is narrowed to int to serve as the sparse array key.
                    int key = (int) item.getRecordId();
                    CallLogGroup group = contactMap.get(key);
                    if (group == null) {
                        group = new CallLogGroup(c);
                        contactMap.put(key, group);
                        // Only the first entry of a group sets its time, so the group's time
                        // follows the order the query returns.
                        group.setTime(item.getDate());
                        group.name = item.getContactName();
                        group.number = item.getNumber();
                        group.dateFormat = fragment.dateFormat;
                    }
                    group.addItem(item);
                } else {
                    String num = item.getNumber();
                    // Numbers are keyed by String.hashCode, so equal numbers always land in the
                    // same group.
                    int key = num.hashCode();
                    CallLogGroup group = strangerMap.get(key);
                    if (group == null) {
                        group = new CallLogGroup(c);
                        strangerMap.put(key, group);
                        group.setTime(item.getDate());
                        group.number = item.getNumber();
                        group.dateFormat = fragment.dateFormat;
                    }
                    group.addItem(item);
                }
            }

            CallLogSection contactSection = new CallLogSection(c);
            contactSection.setType(CallLogSection.TYPE_CONTACTS);            
            fillSection(contactSection, contactMap);

            CallLogSection strangerSection = new CallLogSection(c);
            strangerSection.setType(CallLogSection.TYPE_STRANGE);
            fillSection(strangerSection, strangerMap);

            // getHeaderCount returns the entry count set by fillSection, so a section with no
            // entries is not added.
            if (contactSection.getHeaderCount() > 0) {
                sections.add(contactSection);
            }

            if (strangerSection.getHeaderCount() > 0) {
                sections.add(strangerSection);
            }
        }

        // This is null when the query returned null; otherwise it may be an empty list.
        return sections;
    }

    @Override
	protected void onPostExecuteWithException(List<CallLogSection> result,
			Exception exception) {
		showSections(result, exception);
	}

    protected void showSections(List<CallLogSection> result, Exception exception) {
        // On an exception, or when the view is gone, the exception is logged and nothing is shown.
        // If the view still exists, the loading indicator is stopped first.
        if (fragment.isViewUnavailable() || exception != null) {
            DebugLog.getInstance().logException(exception);
            if (!fragment.isViewUnavailable()) {
                fragment.listView.stopLoading();
            }
            return;
        }

        fragment.listView.stopLoading();
        
        fragment.setSections(result);
    }

    /**
     * Collects the groups, sums their entry counts into section.count, sorts them newest first and
     * stores them in the section. For example, groups holding 3 and 2 entries give a count of 5.
     * If cancelled midway the section is left untouched, so its count stays 0.
     */
    private void fillSection(CallLogSection section, SparseArrayCompat<CallLogGroup> groups) {
        int size = groups.size();
        ArrayList<CallLogGroup> items = new ArrayList<CallLogGroup>(size);

        int count = 0;
        for (int i = 0; i < size; i++) {
            if (isCancelled()) {
                return;
            }
            CallLogGroup item = groups.valueAt(i);
            count += item.getSortOrder();
            items.add(item);
        }

        Collections.sort(items, groupComparator);
        section.setItems(items);
        section.count = count;
    }
}
