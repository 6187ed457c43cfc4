/*
 * Shows installed apps grouped by type and lets the user act on one by tapping it in a grid.
 * Loading runs in SameTypeAppTask and starts only when the fragment was given arguments. A tapped
 * real app is passed to PathCleanTask. A placeholder entry, standing for an app that is not
 * installed, opens a download dialog whose confirm listener leads to handleDownloadClick, which
 * launches, enqueues or installs the app. The package-private fields are left open to the tasks
 * and listeners created with this fragment.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.market.api.model.AppInfo;
import com.lansavik.baseui.framework.module.Inject;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.view.dialog.CustomDialog;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.adapter.SameTypeAppAdapter;
import com.lansavik.clean.model.LocalAppInfo;
import com.lansavik.clean.model.SameTypeApp;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.ChannelManager;
import com.lansavik.general.device.NetworkUtils;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.majorui.MajorFragment;
import com.velbenix.download.task2.DownloadTasks;
import com.mirilio.IModuleNavigator;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import z.hol.net.download.task.DownloadTaskDetail;
import z.hol.net.download.file.DownloadStore;
import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

/**
 * 同类型APP统计界面,Fragment类
 */
public class SameTypeAppFragment extends MajorFragment implements AdapterView.OnItemClickListener {

	/**
	 * Filled by ModuleOperator.inject at the start of onActivityCreated; it is null before that
	 * call.
	 */
	@Inject(name = "firewall")
	IModuleNavigator firewallManager;

	SimpleAdapterViewWithLoadingState listView;
	LinearLayout rootLayout;
	TextView emptyTip;
	FrameLayout masterContainer;
	Context context;
	PackageManager packageManager;
	LayoutInflater inflater;
	private CustomDialog dialog;
	HashMap<Integer, String> appIdMap;
	List<List<LocalAppInfo>> appGroups;
	private DownloadStore downloadManager;
	private int iconSize;
	/**
	 * Holds whether a network connection was available when the activity was created; it is not
	 * refreshed afterwards.
	 */
	boolean rootMode;

	private SameTypeAppTask loadTask;
	private PathCleanTask openTask;

	@Override
	protected int getLayoutResId() {
		return layout.layout_sametype_apps;
	}

	@Override
	protected void initViews() {
		View content = getContentView();
		hideSoftInput(content);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ModuleOperator.inject(this);
		context = getActivity();
		packageManager = context.getPackageManager();
		rootMode = NetworkUtils.isNetworkAvailable(getActivity());
		// The loader only runs when arguments were supplied; NormalAppCleanFragment always
		// supplies a bundle when it creates this fragment.
		if (null != getArguments()) {
			startLoadTask();
		}
		inflater = LayoutInflater.from(context);
		downloadManager = DownloadStore.getInstance(getActivity());
		iconSize = ChannelManager.getChannel(getActivity());
	}

	private void startLoadTask() {
		if (!isTaskRunning(loadTask)) {
			loadTask = new SameTypeAppTask(this);
			loadTask.execute();
		}
	}

	/**
	 * Returns true once any type's comma-separated package list has more than one package that is
	 * not this app, resolves to installed package info and has an app type other than 1. For
	 * example, "a,b,self" with a and b installed and of another type counts 2 and returns true; a
	 * single match moves on to the next type. A null or empty list returns false.
	 */
	boolean hasSharedPackage(List<SameTypeApp> appTypes) {
		boolean result = false;
		if (null != appTypes && !appTypes.isEmpty()) {
			int len = appTypes.size();
			for (int i = 0; i < len; i++) {
				String pkgs = appTypes.get(i).getPkgs();
				if (!TextUtils.isEmpty(pkgs)) {
					String[] arr = pkgs.split(",");
					if (null != arr) {
						int count = 0;
						for (String p : arr) {
							if (!p.equals(context.getPackageName())) {
								PackageInfo info = com.lansavik.clean.util2.PackageUtils.getPackageInfoSafe(context, p);
								if (null != info && com.lansavik.clean.util2.PackageUtils.getAppType(info.applicationInfo) != 1) {
									count++;
								}
							}
						}
						if (count > 1) {
							result = true;
							break;
						}
					}
				}
			}
		}
		return result;
	}

	private void openAppPackage(String pkg) {
		StatsReporter.getInstance().reportAppTypeUninstall(pkg);
		// The stats report is sent even when the tap is ignored because a previous task for
		// another package is still running.
		if (!isTaskRunning(openTask)) {
			openTask = new PathCleanTask(this, pkg);
			openTask.execute();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		View parentView = (View) view.getParent();
		// Only clicks whose row sits in a GridView are handled, and the item is read from that
		// grid's own adapter rather than from the parent argument.
		if (parentView instanceof GridView) {
			SameTypeAppAdapter adapter = (SameTypeAppAdapter) ((GridView) parentView).getAdapter();
			LocalAppInfo app = (LocalAppInfo) adapter.getItem(position);
			if (app.placeholder) {
				showDownloadDialog(app.getHolder());
			} else {
				openAppPackage(app.packageInfo.packageName);
			}
		}
	}

	public void showDownloadDialog(AppInfo bean) {
		// No dialog is shown while the group list is still loading; the dialog is kept so
		// onDestroyView can dismiss it.
		if (!isTaskRunning(loadTask)) {
			DialogBuilder builder = new DialogBuilder(getActivity());
			builder.setMessage(Html.fromHtml(getString(ResourceIds2.start_download_app, bean.getAppName())));
			builder.setTitle(getString(ResourceIds2.title_notice));
			builder.setNegativeButton(ResourceIds2.global_cancel, new CancelClickListener(this));
			builder.setPositiveButton(ResourceIds2.down_now, new ConfirmClickListener(this, bean));
			dialog = builder.show();
		}
	}

	void handleDownloadClick(AppInfo bean) {
		String pkg = bean.getPackageName();
		if (!TextUtils.isEmpty(pkg)) {
			StatsReporter.getInstance().reportAppTypeDownload(pkg);
			// Any compareVersion result other than 0 is treated as installed, so the app is
			// launched instead of downloaded.
			boolean installed = PackageUtils.compareVersion(getActivity(), pkg, 1, false) != 0;
			if (installed) {
				PackageUtils.launchApp(pkg, getActivity());
			} else {
				if (!DownloadTasks.isCompleted(bean, downloadManager)) {
					// enqueue results 1, 2 and 4 show the same tip. 3 installs from the path
					// returned by getSavePath. Other values do nothing.
					switch (DownloadTasks.enqueue(bean, downloadManager)) {
					case 1:
						showToast(getString(ResourceIds2.download_app_tip, bean.getAppName()));
						break;
					case 2:
					case 4:
						showToast(getString(ResourceIds2.download_app_tip, bean.getAppName()));
						break;
					case 3:
						String file = DownloadTasks.getSavePath(bean, downloadManager);
						if (!TextUtils.isEmpty(file)) {
							PackageUtils.installApk(getActivity(), file);
						}
						break;
					default:
						break;
					}
				} else {
					// Even for a completed download the file may have been removed, so its
					// existence is checked before install, with a redownload tip otherwise; no
					// detail found means nothing happens.
					@SuppressWarnings("unchecked")
					DownloadTaskDetail detail = (DownloadTaskDetail) downloadManager.findDetail(bean.getUrl(), bean.getVersionCode());
					if (null != detail) {
						String filePath = detail.getFilePath();
						if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
							PackageUtils.installApk(getActivity(), filePath);
						} else {
							showToastResId(ResourceIds2.tip_file_deleted_and_redownload);
						}
					}
				}
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dismisses a dialog still showing so it does not outlive the view it was opened from.
		if (null != dialog && dialog.isShowing()) {
			dialog.dismiss();
		}
		isTaskDone(openTask);
		isTaskDone(loadTask);
	}

	protected void hideSoftInput(View contentView) {
		listView = (SimpleAdapterViewWithLoadingState) contentView.findViewById(android.R.id.list);
		rootLayout = (LinearLayout) contentView.findViewById(ResourceIds.linear_root);
		emptyTip = (TextView) contentView.findViewById(ResourceIds.tv_no_file_tip);
		masterContainer = (FrameLayout) contentView.findViewById(ResourceIds.master);
	}

}
