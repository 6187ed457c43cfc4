/*
 * Shows the call log in expandable sections and deletes the call groups the user checks.
 * loadCallLogs runs a CallLogLoadTask unless one is running. The result arrives in setSections,
 * which fills or refreshes the adapter and opens every section. The clean button gathers the
 * checked groups of all sections into a CallLogDeleteTask. Row clicks only toggle check state.
 */
package com.lansavik.clean.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.lansavik.clean.adapter.ExpandableItemAdapter;
import com.lansavik.clean.adapter.ItemActionListener;
import com.lansavik.clean.checklist.CheckableGroup;
import com.lansavik.clean.checklist.CheckableListItem;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.clean.view.BottomProgressToast;
import com.lansavik.majorui.MajorFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

/**
 * Call log clean screen: the call log grouped into contacts and strangers; the checked groups are
 * deleted from the provider.
 */
public class CalllogCleanFragment extends MajorFragment implements View.OnClickListener, ItemActionListener {

	SimpleAdapterViewWithLoadingState listView;
	Button cleanButton;
	ExpandableItemAdapter<CallLogSection> callLogAdapter;
	BottomProgressToast loadingDialog;
	/**
	 * A minute-precision pattern in the device's default locale.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * Once true, each later setSections call sets RESULT_OK on the host activity.
	 */
	boolean cleaned = false;
	private ExpandableListView expandableList;
	private CallLogLoadTask loadTask;
	private CallLogDeleteTask deleteTask;

	@Override
	protected int getLayoutResId() {
		return layout.layout_privacy_calls;
	}

	@Override
	protected void initViews() {
		View content = getContentView();
		listView = (SimpleAdapterViewWithLoadingState) content.findViewById(ResourceIds.list);
		cleanButton = (Button) content.findViewById(ResourceIds.clean);
		expandableList = (ExpandableListView) listView.getDataView();
		listView.setEmptyText(getString(ResourceIds2.empty_calllog));
		cleanButton.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleRes(ResourceIds2.title_clean_call_log);
		loadingDialog = new BottomProgressToast(getActivity());
		loadCallLogs();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		isTaskDone(loadTask);
	}

	final void loadCallLogs() {
		// A second call while a load is running does nothing, so the list is never filled by two
		// tasks at once.
		if (!isTaskRunning(loadTask)) {
			loadTask = new CallLogLoadTask(this);
			loadTask.execute();
		}
	}

	void setSections(List<CallLogSection> sections) {
		if (sections == null) {
			// A null result is treated as an empty list, so the adapter, the expand loop and the
			// empty check below all work.
			sections = new ArrayList<CallLogSection>();
		}
		if (callLogAdapter == null) {
			callLogAdapter = new ExpandableItemAdapter<CallLogSection>(getActivity(), sections);
			callLogAdapter.setItemListener(this);
			expandableList.setAdapter(callLogAdapter);
		} else {
			// Later loads, for example after a delete, reuse the same adapter rather than
			// replacing it.
			callLogAdapter.setItems(sections);
		}
		for (int i = 0; i < sections.size(); i++) {
			// Every section is opened after each fill, because refreshing the adapter does not
			// keep the old expanded state.
			expandableList.expandGroup(i);
		}
		if (cleaned) {
			getActivity().setResult(Activity.RESULT_OK);
		}
		if (callLogAdapter.isEmpty()) {
			listView.showEmpty();
		} else {
			listView.showContent();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == cleanButton && callLogAdapter != null) {
			List<CallLogGroup> groups = new ArrayList<CallLogGroup>();
			int count = callLogAdapter.getGroupCount();
			// Walks every section and collects the checked groups into one list. For example, one
			// checked group in each of two sections gives a list of two for the delete task.
			for (int i = 0; i < count; i++) {
				CallLogSection section = (CallLogSection) callLogAdapter.getGroup(i);
				for (CallLogGroup group : section.getItems()) {
					if (group.isChecked()) {
						groups.add(group);
					}
				}
			}
			if (groups.isEmpty()) {
				// Nothing checked: the user gets a hint and no task starts.
				showToastResId(ResourceIds2.please_select_clean_item);
			} else if (!isTaskRunning(deleteTask)) {
				deleteTask = new CallLogDeleteTask(this, groups);
				deleteTask.execute();
			}
		}
	}

	@Override
	public boolean onGroupClick(int groupPosition, CheckableGroup group, View view) {
		// Toggling the check state is how rows are marked for the clean button.
		group.toggle();
		return true;
	}

	@Override
	public boolean onChildClick(int groupPosition, int childPosition, CheckableListItem listItem, View view) {
		// Toggling the check state is how rows are marked for the clean button.
		listItem.toggle();
		return true;
	}
}
