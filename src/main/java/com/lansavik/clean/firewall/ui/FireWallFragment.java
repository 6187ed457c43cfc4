/*
 * Lists installed apps that hold the internet permission and lets the user block or allow mobile
 * data and Wi-Fi for each one. onActivityCreated builds its helpers and starts LoadAppsTask, which
 * reads the package list and the saved rules off the main thread and hands a sorted list to
 * showAppList. A toggle from the adapter must pass a root check, then runs FireWallToggleTask,
 * which flips the rule and saves it through ruleStore. Both tasks read the fragment's
 * package-private fields directly, and package install or removal events reload the list.
 */
package com.lansavik.clean.firewall.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewStub;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.baseui.view.dialog.ProgressDialogHelper;
import com.lansavik.clean.firewall.FireWallIds;
import com.lansavik.clean.firewall.FireWallLayouts;
import com.lansavik.clean.firewall.FireWallStrings;
import com.lansavik.clean.firewall.adapter.FireWallAdapter;
import com.lansavik.clean.firewall.adapter.FireWallToggleListener;
import com.lansavik.clean.firewall.store.RuleStore;
import com.lansavik.clean.firewall.model.AppRuleItem;
import com.lansavik.clean.helper.RootController;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.view.BottomProgressToast;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.shell.ShellManager;
import com.lansavik.shua.receiver.PackageCallback;
import com.lansavik.shua.receiver.PackageReceiver;

import java.util.List;

import app.shell.ScreenCapController;
import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class FireWallFragment extends MajorFragment implements FireWallToggleListener,
		PackageCallback {

	/**
	 * These fields are package-private so LoadAppsTask and FireWallToggleTask can read them
	 * directly.
	 */
	SimpleAdapterViewWithLoadingState listView;
	FireWallAdapter adapter;
	PackageManager packageManager;
	RuleStore ruleStore;
	private ScreenCapController shell;
	private RootController rootChecker;
	private PackageReceiver packageReceiver;
	private ViewStub viewStub;
	private LoadAppsTask loadTask;
	private FireWallToggleTask toggleTask;
	private BottomProgressToast progressView;
	private ProgressDialogHelper progressDialog;
	/**
	 * Set true by a toggle task when it starts and cleared when it finishes or is cancelled.
	 */
	boolean busy = false;

	@Override
	protected int getLayoutResId() {
		return FireWallLayouts.layout_firewall;
	}

	@Override
	protected void initViews() {
		viewStub = (ViewStub) findView(FireWallIds.fire_wall_viewstub);
		listView = (SimpleAdapterViewWithLoadingState) ViewFinder.findView(getContentView(), android.R.id.list);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleRes(FireWallStrings.fire_wall);

		StatsReporter.getInstance().reportTrafficFirewall();

		listView.setEmptyText(getString(FireWallStrings.empty));
		// Registered here and unregistered in onDestroyView, so the two calls must stay paired.
		packageReceiver = new PackageReceiver(getActivity());
		packageReceiver.setListener(this);
		packageReceiver.register();
		packageManager = getActivity().getPackageManager();
		shell = ShellManager.getOrCreate(getActivity());
		rootChecker = new RootController(getActivity(), shell, 5);
		progressView = new BottomProgressToast(getActivity());
		ruleStore = RuleStore.getInstance(getActivity());
		viewStub.inflate();
		loadApps();
	}

	@Override
	public void onPackageEvent(String packageName, Intent intent) {
		// A real uninstall drops the saved rule; a removal that is part of an update has
		// EXTRA_REPLACING true and keeps it. Every event then reloads the list.
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)
				&& !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
			ruleStore.removeRule(packageName);
		}
		loadApps();
	}

	/**
	 * Runs on LoadAppsTask's background thread; it refetches the shared shell and initialises it
	 * if it is not yet ready.
	 */
	final void ensureRootAccess() {
		shell = ShellManager.get();
		if (!shell.isReady()) {
			shell.init();
		}
		if (!shell.isReady()) {
		}
	}

	private void loadApps() {
		// A new load is skipped while one is active, so a burst of package events does not start
		// overlapping tasks.
		if (!TaskUtils.isActive(loadTask)) {
			loadTask = new LoadAppsTask(this);
			loadTask.execute();
		}
	}

	void showAppList(List<AppRuleItem> items) {
		// The first result creates the adapter and wires this fragment as its toggle listener;
		// later loads only swap the items.
		if (adapter == null) {
			adapter = new FireWallAdapter(getActivity(), items);
			adapter.setToggleListener(this);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(items);
		}
	}

	@Override
	public void onToggleRequested(NetworkType type, AppRuleItem item) {

		if (type == NetworkType.TYPE_DATA_NET) {
			StatsReporter.getInstance().reportTrafficFirewallData(item.packageName);
		} else {
			StatsReporter.getInstance().reportTrafficFirewallWifi(item.packageName);
		}

		// 1: root available, -1: root check still in progress
		switch (rootChecker.checkRoot()) {
			case 1:
				startToggle(type, item);
				break;
			case -1:
				showToastResId(FireWallStrings.tip_wait_root_check);
		}
	}

	public void startToggle(NetworkType type, AppRuleItem item) {
		// Only one toggle runs at a time; a second request while one is active just shows a toast.
		if (!TaskUtils.isActive(toggleTask)) {
			toggleTask = new FireWallToggleTask(this, type, item);
			toggleTask.execute(type, item);
		} else {
			showTaskRunningToast();
		}
	}

	protected void showTaskRunningToast() {
		showToastResId(FireWallStrings.tip_a_task_is_already_running);
	}

	public BottomProgressToast getProgressView() {
		return progressView;
	}

	final void showProgress() {
		// The dialog is created once; on later calls an existing dialog is dismissed before being
		// shown again.
		if (progressDialog == null) {
			progressDialog = new ProgressDialogHelper(getActivity(), 0, null, false, null);
			progressDialog.setMessage(getString(FireWallStrings.wait_for_handling));
			progressDialog.ensureDialog();
		} else {
			progressDialog.dismiss();
		}
		progressDialog.show();
	}

	final void hideProgress() {
		// Dismiss is skipped once the view is gone, because the tasks call this after the fragment
		// may have been torn down.
		if (!isViewUnavailable()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Both tasks are cancelled so neither updates the list or dialog after the view is
		// destroyed.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		if (toggleTask != null) {
			toggleTask.cancel(true);
		}
		packageReceiver.unregister();
	}
}
