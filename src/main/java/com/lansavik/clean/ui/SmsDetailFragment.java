/*
 * Shows the messages of one SMS conversation and lets the user delete either the checked rows or a
 * single message opened in a detail dialog. Once the activity exists, the conversation is read
 * from a shared cache keyed by this fragment's class name. Its entries feed an ExpandCallsAdapter
 * that setData creates once and refills afterwards. Deletions from the clean button and from the
 * dialog both go through startCleanTask, which runs one SmsDetailDeleteTask at a time. When the
 * view is torn down, any delete task is handed to TaskUtils for cancelling, and a change broadcast
 * is sent if dataChanged was set.
 */
package com.lansavik.clean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.adapter.ExpandCallsAdapter;
import com.lansavik.clean.data.sms.SmsEntry;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.view.BottomProgressToast;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.majorui.MajorFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import z.hol.loadingstate.LoadingState;
import z.hol.loadingstate.LoadingStateLayout;
import z.hol.loadingstate.OnStateChangedListener;
import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;
import app.async.TaskUtils;

public class SmsDetailFragment extends MajorFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
		OnStateChangedListener {

	public static final String SMS_DATA_KEY = "smsData";
	private SimpleAdapterViewWithLoadingState listView;
	Button cleanButton;
	private TextView tipText;
	private View bottomPanel;

	/**
	 * Conversation read in onActivityCreated; if the cache held nothing it stays null and the list
	 * is never filled.
	 */
	SmsConversation smsEvent;
	ExpandCallsAdapter adapter;
	BottomProgressToast progressDialog;

	private SmsDetailDeleteTask cleanTask;
	/**
	 * Pattern for the date line in the detail dialog, with 24-hour time in the device's default
	 * time zone.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Package-private so code outside this class can flag that messages were removed; only
	 * onDestroyView reads it.
	 */
	boolean dataChanged = false;

	@Override
	protected int getLayoutResId() {
		return layout.layout_sms_detail_list;
	}

	@Override
	protected void initViews() {
		// Views must be bound before the listeners below are attached, or those fields would still
		// be null.
		bindViews(getContentView());
		cleanButton.setOnClickListener(this);
		listView.getDataView().setOnItemClickListener(this);
		// Lets onStateChanged hide the count tip and bottom panel when the list becomes empty.
		listView.setOnStateChangedListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		progressDialog = new BottomProgressToast(getActivity());
		// The lookup key is this class's name, so whoever opens the fragment must first store the
		// conversation under that same key.
		smsEvent = (SmsConversation) DelayedCache.getInstance().get(
				SmsDetailFragment.class.getName());
		if (smsEvent == null) {
			DebugLog.getInstance().warn("SmsDetailEvent bean is empty");
		} else {
			setData(smsEvent.getDetails());
			setData(smsEvent.getDetails());
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The broadcast goes out once, when the screen is left, rather than after each delete.
		if (dataChanged) {
			getActivity().sendBroadcast(new Intent("com.mirilio.information.changed"));
		}
		// The delete task is handed to TaskUtils for cancelling because the views it would update
		// are being torn down.
		TaskUtils.cancelTask(cleanTask);
	}

	@Override
	public void onClick(View v) {
		if (v == cleanButton) {
			cleanSelected();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		showItemDialog(position);
	}

	@Override
	public void onStateChanged(LoadingStateLayout<?> layout, LoadingState newState) {
		// Only EMPTY hides the tip and bottom panel; every other state shows them.
		if (newState == LoadingState.EMPTY) {
			tipText.setVisibility(View.GONE);
			bottomPanel.setVisibility(View.GONE);
		} else {
			tipText.setVisibility(View.VISIBLE);
			bottomPanel.setVisibility(View.VISIBLE);
		}
	}

	private void showItemDialog(int position) {
		FragmentActivity activity = getActivity();
		SmsEntry item = adapter.getItem(position);
		DialogBuilder builder = new DialogBuilder(activity);
		int type = item.getType();
		// sent (2) and queued (6) messages are shown as coming from the user
		String from = type == 2 || type == 6 ? getString(ResourceIds2.me) : item.hasName() ? item
				.getName() : item.getAddress();
		builder.setTitle(getString(ResourceIds2.sms_from, from));

		// Inflated with a null parent because the dialog supplies its own container through
		// setCustomView.
		View content = LayoutInflater.from(activity).inflate(layout.inc_sms_detail, null);
		TextView date = (TextView) content.findViewById(ResourceIds.date);
		TextView body = (TextView) content.findViewById(ResourceIds.content);

		date.setText(getString(ResourceIds2.date, dateFormat.format(new Date(item.getDate()))));
		body.setText(item.getBody());

		builder.setCustomView(content);
		// The listener gets both the entry and its adapter position so it can act on that exact
		// row.
		builder.setPositiveButton(ResourceIds2.clean,
				new SmsDetailDeleteListener(this, item, position));
		builder.setNegativeButton(ResourceIds2.global_cancel, null);
		builder.show();
		StatsReporter.getInstance().reportPrivacyMessageDetail();
	}

	/**
	 * Deletes one row through the same task as batch cleaning by passing a one-element position
	 * array.
	 */
	void deleteItem(SmsEntry item, int position) {
		startCleanTask(new int[] { position });
	}

	private void cleanSelected() {
		if (adapter != null) {
			// With nothing checked, a toast asks for a selection instead of starting a task; a
			// null adapter (no data loaded) does nothing.
			if (adapter.getCheckedCount() > 0) {
				startCleanTask(adapter.getCheckedPositions());
			} else {
				showToastResId(ResourceIds2.please_select_clean_item);
			}
		}
	}

	private void setData(List<SmsEntry> callLogs) {
		// The adapter is created and bound once; later calls only swap its items, and the count
		// tip is refreshed each time.
		if (adapter == null) {
			adapter = new ExpandCallsAdapter(getActivity(), callLogs);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(callLogs);
		}
		updateCountTip();
	}

	final void updateCountTip() {
		// With no adapter yet the tip shows a count of zero.
		int totalCount = adapter == null ? 0 : adapter.getCount();
		tipText.setText(getString(ResourceIds2.tip_all_sms_count, totalCount));
	}

	public boolean isCleanTaskActive() {
		return TaskUtils.isTaskActive(cleanTask);
	}

	private void startCleanTask(int[] selection) {
		// A request made while a delete is still active is dropped rather than queued, so only one
		// task holds cleanTask.
		if (!isCleanTaskActive()) {
			cleanTask = new SmsDetailDeleteTask(this, selection);
			TaskUtils.executeTask(cleanTask);
		}
	}

	protected void bindViews(View root) {
		listView = (SimpleAdapterViewWithLoadingState) root.findViewById(ResourceIds.list);
		cleanButton = (Button) root.findViewById(ResourceIds.clean);
		tipText = (TextView) root.findViewById(ResourceIds.tip);
		bottomPanel = root.findViewById(ResourceIds.bottom_panel);
	}

}
