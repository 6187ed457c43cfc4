/*
 * Queries SMS messages through SmsDao in the background and sorts them into conversations: one set
 * for contacts, keyed by contact id, and one for other senders, keyed by address. Each set becomes
 * an SmsGroup. Its conversations are sorted with the fragment's comparator, and its count is the
 * total message count. Only non-empty groups are returned, contacts first, and onLoaded hands them
 * to the fragment's updateList.
 */
package com.lansavik.clean.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v4.util.SparseArrayCompat;

import com.lansavik.clean.data.sms.SmsDao;
import com.lansavik.clean.data.sms.SmsEntry;
import com.lansavik.general.async.SimpleTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class SmsLoadTask extends SimpleTask {

    final SmsCleanFragment fragment;

    SmsLoadTask(SmsCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception e) {
        onLoaded((List) result, e);
    }

    @Override
    protected Object computeResult() {
        return loadConversations();
    }

    @Override
    protected void onPrepare() {
        fragment.listView.startLoading();
    }

    protected List<SmsGroup> loadConversations() {
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so null is returned and then passed on to
        // updateList.
        if (activity == null) {
            return null;
        }
        List<SmsEntry> entries = SmsDao.query(activity.getContentResolver(), null, true);
        SparseArrayCompat<SmsConversation> groups = new SparseArrayCompat<SmsConversation>(64);
        SparseArrayCompat<SmsConversation> strangeGroups = new SparseArrayCompat<SmsConversation>(64);
        if (entries != null) {
            final int total = entries.size();
            for (int i = 0; i < total; i++) {
                SmsEntry e = entries.get(i);
                if (e.isContact()) {// 通讯录里有
                    int key = (int) e.getContactId();
                    SmsConversation conversation = groups.get(key);
                    // The first entry seen for a key fills in the conversation's timestamp, name,
                    // address and last body; later entries for that key are only appended.
                    if (conversation == null) {
                        conversation = new SmsConversation();
                        groups.put(key, conversation);
                        conversation.setTimestamp(e.getDate());
                        conversation.name = e.getName();
                        conversation.address = e.getAddress();
                        conversation.dateFormat = null;
                        conversation.lastBody = e.getBody();
                    }
                    conversation.addDetail(e);
                } else {// 陌生人的短信
                    String addr = e.getAddress();
                    // Messages from other senders that have a null address are dropped.
                    if (addr != null) {
                        int key = addr.hashCode();
                        SmsConversation conversation = strangeGroups.get(key);
                        if (conversation == null) {
                            conversation = new SmsConversation();
                            strangeGroups.put(key, conversation);
                            conversation.setTimestamp(e.getDate());
                            conversation.address = e.getAddress();
                            conversation.dateFormat = null;
                            conversation.lastBody = e.getBody();
                        }
                        conversation.addDetail(e);
                    }
                }
            }
        }

        FragmentActivity context = fragment.getActivity();
        SmsGroup contactGroup = new SmsGroup(context);
        contactGroup.setMode(SmsGroup.CONTACT_TYPE);
        fillGroup(contactGroup, groups);

        SmsGroup strangeGroup = new SmsGroup(context);
        strangeGroup.setMode(SmsGroup.STRANGE_TYPE);

        fillGroup(strangeGroup, strangeGroups);

        // A group is left out when its count is 0, whether it had no conversations or filling was
        // cancelled before the count was set.
        List<SmsGroup> result = new ArrayList<SmsGroup>();
        if (contactGroup.getHeaderCount() > 0) {
            result.add(contactGroup);
        }
        if (strangeGroup.getHeaderCount() > 0) {
            result.add(strangeGroup);
        }

        return result;
    }

    protected void onLoaded(List<SmsGroup> groups, Exception e) {
        if (!fragment.isViewUnavailable()) {
            fragment.listView.stopLoading();
            // Loading stops and the list updates only while the fragment's view is available.
            fragment.updateList(groups);
        }
    }

    /**
     * Sums each conversation's message count into the group count; conversations of 3 and 2
     * messages give a count of 5.
     */
    private void fillGroup(SmsGroup targetGroup, SparseArrayCompat<SmsConversation> source) {
        final int total = source.size();
        List<SmsConversation> items = new ArrayList<SmsConversation>(total);
        int count = 0;
        for (int i = 0; i < total; i++) {
            // On cancellation it returns before setting items or count, so the group keeps count
            // 0.
            if (isCancelled()) {
                return;
            }
            SmsConversation conversation = source.valueAt(i);
            count += conversation.getSortOrder();
            items.add(conversation);
        }

        // Sorting runs after all conversations are collected, so each group's order comes from the
        // comparator alone.
        Collections.sort(items, fragment.comparator);
        targetGroup.setItems(items);
        targetGroup.count = count;
    }
}
