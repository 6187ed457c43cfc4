/*
 * Lists SMS conversations in groups so the user can check them and delete the checked ones.
 * SmsLoadTask loads the groups and hands them to updateList, which builds or refreshes the
 * expandable adapter and switches the loading layout between empty and content. Tapping a row
 * opens a detail screen, and a RESULT_OK reply reloads the list. The clean button gathers checked
 * conversations into SmsDeleteTask, and while that task runs, group and row toggles are refused.
 * When the changed flag is set, a broadcast is sent as the view is destroyed.
 */
package com.lansavik.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.adapter.ExpandableItemAdapter;
import com.lansavik.clean.adapter.ItemActionListener;
import com.lansavik.clean.checklist.CheckableGroup;
import com.lansavik.clean.checklist.CheckableListItem;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.view.BottomProgressToast;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.majorui.MajorFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import z.hol.loadingstate.LoadingState;
import z.hol.loadingstate.LoadingStateLayout;
import z.hol.loadingstate.OnStateChangedListener;
import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

/**
 * 短信安全清理界面,Fragment类
 * 
 */
public class SmsCleanFragment extends MajorFragment implements View.OnClickListener, ExpandableListView.OnChildClickListener, ItemActionListener, OnStateChangedListener {

	SimpleAdapterViewWithLoadingState listView;
	Button cleanButton;
	private View bottomPanel;
	private ExpandableListView expandableList;
	ExpandableItemAdapter adapter;
	BottomProgressToast progressView;
	private SmsConversation selectedMessage;
	/**
	 * 短信加载与清理
	 */
	private SmsLoadTask loadTask;
	private SmsDeleteTask cleanTask;
	/**
	 * Not set in this class; when true, onDestroyView sends the change broadcast.
	 */
	boolean changed = false;
	Comparator<SmsConversation> comparator = new SmsDateComparator(this);

	@Override
	protected int getLayoutResId() {
		return layout.layout_privacy_sms;
	}

	@Override
	protected void initViews() {
		View content = getContentView();
		hideSoftInput(content);
		// listView must already be set by hideSoftInput, since the expandable list is taken from
		// its data view.
		expandableList = (ExpandableListView) listView.getDataView();
		listView.setEmptyText(getString(ResourceIds2.empty_sms));
		listView.setOnStateChangedListener(this);
		expandableList.setOnChildClickListener(this);
		cleanButton.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleRes(ResourceIds2.title_clean_sms);
		progressView = new BottomProgressToast(getActivity());
		loadSms();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (changed) {
			getActivity().sendBroadcast(new Intent("com.mirilio.information.changed"));
		}
		isTaskDone(loadTask);
	}

	@Override
	public void onClick(View v) {
		if (v == cleanButton) {
			collectAndClean();
		}
	}

    @Override
    public void onStateChanged(LoadingStateLayout<?> loadingStateLayout, LoadingState state) {
        // The clean panel is hidden only in the EMPTY state, and every other state shows it.
        if (state == LoadingState.EMPTY) {
            bottomPanel.setVisibility(View.GONE);
        } else {
            bottomPanel.setVisibility(View.VISIBLE);
        }
    }

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		SmsConversation message = (SmsConversation) adapter.getChild(groupPosition, childPosition);
		openDetail(message);
		// Returning true marks the click as handled by this listener.
		return true;
	}

	public void openDetail(SmsConversation message) {
		if (message != null) {
			selectedMessage = message;
			String key = SmsDetailFragment.class.getName();
			// The conversation is handed over through DelayedCache under the detail fragment's
			// class name, the same key used to build the intent, so the detail screen must read it
			// with that key.
			DelayedCache.getInstance().put(key, message);
			Intent request = MajorCommonActivity.createIntent(getActivity(), key, null);
			startActivityForResult(request, 0x400);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so any RESULT_OK reply reloads the list, but only after
		// a first load has built the adapter.
		if (resultCode == Activity.RESULT_OK && adapter != null) {
			loadSms();
		}
	}

	@Override
	public boolean onGroupClick(int groupPosition, CheckableGroup group, View v) {
		if (!isCleaning()) {
			// Checking an unchecked group with headers needs confirmation, and the dialog's
			// listener does the checking; a checked group, or one with no headers, toggles at
			// once.
			if (!group.isChecked() && group.getHeaderCount() != 0) {
				showSelectAllDialog(group);
				return false;
			}
			group.toggle();
			return true;
		}
		return false;
	}

	private void showSelectAllDialog(CheckableGroup group) {
		DialogBuilder builder = new DialogBuilder(getActivity());
		builder.setTitle(ResourceIds2.title_clean_sms);
		builder.setMessage(Html.fromHtml(getString(ResourceIds2.alert_msg_check_all_sms)));
		builder.setPositiveButton(ResourceIds2.select_all, new SmsDeleteConfirmListener(this, group));
		builder.setNegativeButton(ResourceIds2.global_cancel, null);
		builder.show();
	}

	@Override
	public boolean onChildClick(int groupPosition, int childPosition, CheckableListItem child, View view) {
		if (!isCleaning()) {
			child.toggle();
			return true;
		}
		return false;
	}

	private void collectAndClean() {
		if (!isCleaning() && adapter != null) {
			List<SmsConversation> samples = new ArrayList<SmsConversation>();
			int count = adapter.getGroupCount();
			for (int i = 0; i < count; i++) {
				SmsGroup g = (SmsGroup) adapter.getGroup(i);
				// Empty groups are skipped. For example, group A with 3 conversations of which 1
				// is checked and an empty group B give a single sample, so the clean is reported
				// and the delete task starts.
				if (g.getItemCount() > 0) {
					Collection<SmsConversation> children = g.getItems();
					for (SmsConversation m : children) {
						if (m.isChecked()) {
							samples.add(m);
						}
					}
				}
			}
			if (!samples.isEmpty()) {
				StatsReporter.getInstance().reportPrivacyMessageClean();
				startDelete(samples);
			} else {
				showToastResId(ResourceIds2.please_select_clean_item);
			}
		}
	}

	void updateList(List<SmsGroup> items) {
		if (adapter == null) {
			// The first load builds the adapter and sets this fragment as its item listener; later
			// loads only replace its groups.
			adapter = new SmsExpandableAdapter(this, getActivity(), items);
			adapter.setItemListener(this);
			expandableList.setAdapter(adapter);
		} else {
			adapter.setItems(items);
		}
		if (adapter.isEmpty()) {
			listView.showEmpty();
		} else {
			listView.showContent();
		}
	}

	final void loadSms() {
		if (!isTaskRunning(loadTask)) {
			loadTask = new SmsLoadTask(this);
			loadTask.execute();
		}
	}

	private boolean isCleaning() {
		return isTaskRunning(cleanTask);
	}

	private void startDelete(List<SmsConversation> samples) {
		// The running check keeps a second tap from starting a parallel delete, which is also what
		// isCleaning reports.
		if (!isTaskRunning(cleanTask)) {
			cleanTask = new SmsDeleteTask(this, samples);
			cleanTask.execute();
		}
	}

	protected void hideSoftInput(View contentView) {
		listView = (SimpleAdapterViewWithLoadingState) contentView.findViewById(ResourceIds.list);
		cleanButton = (Button) contentView.findViewById(ResourceIds.clean);
		bottomPanel = contentView.findViewById(ResourceIds.bottom_panel);
	}



}
