/*
 * Lists installed apps that can be added to the startup whitelist, each row with an Add button.
 * WhiteListAppLoadTask fills the list through setData, and the fragment itself renders each row as
 * the adapter's CellRenderer. Tapping Add writes startup type 0 for the package to CleanDatabase,
 * removes the row and shows a confirmation title; isInWhiteList treats that same value 0 as
 * whitelisted. If anything was added, leaving the view broadcasts a database-changed intent.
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
import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.helper.DefaultPicHelper;
import com.lansavik.clean.module.ids2.Dimen;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.majorui.MajorFragment;

import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class StartupWhiteListAddFragment extends MajorFragment implements
		CellRenderer<InstalledAppItem> {

	private TextView tipText;
	SimpleAdapterViewWithLoadingState listView;
	/**
	 * Created on the first non-null load and reused afterwards.
	 */
	private WhiteListAdapter<InstalledAppItem> adapter;
	private CleanDatabase dao;
	List<String> packageNames;
	/**
	 * Holds the current load so loadApps can skip starting a second one while it runs.
	 */
	private WhiteListAppLoadTask loadTask;
	/**
	 * Set by the first Add tap; onDestroyView reads it to decide on the broadcast.
	 */
	private boolean dataChanged = false;

	@Override
	protected int getLayoutResId() {
		return layout.layout_startup_white_list_add;
	}

	@Override
	protected void initViews() {
		bindViews(getContentView());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleRes(ResourceIds2.title_white_list_add);
		// Read before loadApps so the field is already set when the load task starts.
		packageNames = AppSettings.getInstance().getKeys();
		dao = CleanDatabase.getInstance(getActivity());
		listView.setErrorText(getActivity().getString(ResourceIds2.loading_error_text));
		listView.setEmptyText(getString(ResourceIds2.empty_white_list_add));
		// The listener is given this fragment so a reload request can call back into it.
		listView.setReloadingListener(new WhiteListLoadingListener(this));
		loadApps();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		isTaskDone(loadTask);
		if (dataChanged) {
			sendDatabaseChanged();
		}
	}

	private void sendDatabaseChanged() {
		getActivity().sendBroadcast(new Intent("com.mirilio.database.changed"));
	}

	@Override
	public CharSequence titleText(InstalledAppItem item, TextView titleText, int position) {
		return item.label;
	}

	@Override
	public CharSequence descriptionText(InstalledAppItem item, TextView descriptionText,
			int position) {
		// Returns the view's current text, so the description stays whatever the layout already
		// shows.
		return descriptionText.getText();
	}

	@Override
	public void loadImage(InstalledAppItem item, ImageView imageView, int position, Picasso loader) {
		// getDimension returns pixels as a float, and the cast truncates it for Picasso's resize,
		// e.g. 48.75 becomes 48.
		int iconSize = (int) getResources().getDimension(Dimen.app_icon_size);
		loader.load(PackageIconUri.forPackage(item.packageInfo.packageName))
				.resize(iconSize, iconSize)
				.placeholder(DefaultPicHelper.getDefaultPicRes())
				.into(imageView);
	}

	@Override
	public CharSequence buttonText(InstalledAppItem item, Button button, int position) {
		return getString(ResourceIds2.add);
	}

	@Override
	public void onItemClick(InstalledAppItem item, View button, int position) {
		StatsReporter.getInstance().reportStartupWhitelistAdd(item.getPackageName());
		dataChanged = true;
		// Type 0 is the value isInWhiteList checks for; the database is updated before the row is
		// removed from the list.
		dao.setStartupClean(item.getPackageName(), 0);
		// position is the adapter index supplied by the renderer, so the row disappears without a
		// reload.
		adapter.removeItemAt(position);
		setTitleText(getString(ResourceIds2.tip_white_list_added, item.label));
	}

	final void loadApps() {
		// A load still in progress is left alone instead of starting a parallel one.
		if (!isTaskRunning(loadTask)) {
			loadTask = new WhiteListAppLoadTask(this);
			loadTask.execute();
		}
	}

	public boolean isInWhiteList(String packageName) {
		int type = dao.getStartupTypeCached(packageName);
		return type == 0;
	}

	void setData(List<InstalledAppItem> list) {
		// A null list means the load failed; the error view appears only when nothing is on
		// screen, so a failed reload keeps earlier rows.
		if (list == null) {
			if (adapter == null || adapter.isEmpty()) {
				listView.showError();
			}
			return;
		}

		if (adapter == null) {
			adapter = new WhiteListAdapter<InstalledAppItem>(getActivity(), list);
			adapter.setItemBinder(this);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(list);
		}
	}

	protected void bindViews(View root) {
		tipText = (TextView) root.findViewById(ResourceIds.tip);
		listView = (SimpleAdapterViewWithLoadingState) root.findViewById(ResourceIds.list);
	}
}
