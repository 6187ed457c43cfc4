/*
 * Shows the apps in the startup whitelist, each with a Remove button, plus an add button that
 * opens StartupWhiteListAddFragment. A DatabaseChangeReceiver registered in onActivityCreated
 * calls onChanged, which reloads the list through SystemWhiteListLoadTask; results come back
 * through setData. Removing a row deletes its startup entry from CleanDatabase, drops it from the
 * adapter and updates the tip. onDestroyView unregisters the receiver and, if anything was
 * removed, sends the same database-changed broadcast action that the add screen sends.
 */
package com.lansavik.clean.ui;

import com.image.loader.PackageIconUri;
import com.squareup.picasso.Picasso;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.clean.adapter.CellRenderer;
import com.lansavik.clean.adapter.WhiteListAdapter;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.c.model.AppItem;
import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.helper.ChangeListener;
import com.lansavik.clean.helper.DatabaseChangeReceiver;
import com.lansavik.clean.helper.DefaultPicHelper;
import com.lansavik.clean.module.ids2.Dimen;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.majorui.MajorFragment;

import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class StartupWhiteListFragment extends MajorFragment implements View.OnClickListener,
		CellRenderer<AppItem>, ChangeListener {

	SimpleAdapterViewWithLoadingState listView;
	private TextView tipText;
	private Button addButton;
	private WhiteListAdapter<AppItem> adapter;
	/**
	 * Registered in onActivityCreated and unregistered in onDestroyView; these two calls must stay
	 * paired across the view lifecycle.
	 */
	private DatabaseChangeReceiver packageObserver;
	List<String> packageNames;
	private SystemWhiteListLoadTask loadTask;
	/**
	 * Set by the first removal; onDestroyView reads it to decide on the broadcast.
	 */
	private boolean dataChanged = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Declares that this fragment takes part in the options menu.
		setHasOptionsMenu(true);
	}

	@Override
	protected int getLayoutResId() {
		return layout.layout_startup_white_list;
	}

	@Override
	protected void initViews() {
		bindViews(getContentView());
		addButton.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleRes(ResourceIds2.white_list_autorun);
		packageNames = AppSettings.getInstance().getKeys();
		packageObserver = new DatabaseChangeReceiver(getActivity());
		packageObserver.setListener(this);
		// Registered before the first load, so a change reported early reaches onChanged.
		packageObserver.register();
		loadList();
	}

	@Override
	public void onChanged() {
		// loadList skips the reload if a load is still running, so a change that arrives during a
		// load is not queued.
		loadList();
	}

	@Override
	public void onClick(View v) {
		if (v == addButton) {
			MajorCommonActivity.startWithArgs(getActivity(), StartupWhiteListAddFragment.class.getName(), null);
		}
	}

	@Override
	public CharSequence titleText(AppItem item, TextView titleText, int position) {
		return item.label;
	}

	@Override
	public CharSequence descriptionText(AppItem item, TextView descriptionText, int position) {
		return descriptionText.getText();
	}

	@Override
	public void loadImage(AppItem item, ImageView imageView, int position, Picasso loader) {
		int iconSize = (int) getResources().getDimension(Dimen.app_icon_size);
		loader.load(PackageIconUri.forPackage(item.packageInfo.packageName))
				.placeholder(DefaultPicHelper.getDefaultPicRes())
				.resize(iconSize, iconSize)
				.into(imageView);
	}

	@Override
	public CharSequence buttonText(AppItem item, Button button, int position) {
		return getString(ResourceIds2.remove);
	}

	@Override
	public void onItemClick(AppItem item, View button, int position) {
		StatsReporter.getInstance().reportStartupWhitelistRemove(item.info.name);
		dataChanged = true;
		// The entry is removed by item.info.name, the same key sent to the stats report; the
		// database is updated before the row is dropped.
		CleanDatabase.getInstance(getActivity()).removeStartupClean(item.info.name);
		adapter.removeItemAt(position);
		// Hides the tip once the last row is removed.
		updateTipVisibility();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		packageObserver.unregister();
		isTaskDone(loadTask);
		if (dataChanged) {
			sendDatabaseChanged();
		}
	}

	private void sendDatabaseChanged() {
		getActivity().sendBroadcast(new Intent("com.mirilio.database.changed"));
	}

	private void updateTipVisibility() {
		// The tip is visible only while at least one row exists.
		if (adapter == null || adapter.isEmpty()) {
			tipText.setVisibility(View.GONE);
		} else {
			tipText.setVisibility(View.VISIBLE);
		}
	}

	private void loadList() {
		if (!isTaskRunning(loadTask)) {
			loadTask = new SystemWhiteListLoadTask(this);
			loadTask.execute();
		}
	}

	void setData(List<AppItem> list) {
		// Unlike the add screen, a null result is shown as an empty whitelist: any rows are
		// cleared and the empty view is shown.
		if (list != null) {
			if (adapter == null) {
				adapter = new WhiteListAdapter<AppItem>(getActivity(), list);
				adapter.setItemBinder(this);
				listView.setAdapter(adapter);
			} else {
				adapter.setItems(list);
			}
		} else {
			if (adapter != null) {
				adapter.clear();
			}
			listView.showEmpty();
		}
		// Runs for every outcome, so the tip always matches the final row count.
		updateTipVisibility();
	}

	protected void bindViews(View root) {
		listView = (SimpleAdapterViewWithLoadingState) root.findViewById(ResourceIds.list);
		tipText = (TextView) root.findViewById(ResourceIds.tip);
		addButton = (Button) root.findViewById(ResourceIds.add);
	}
}
