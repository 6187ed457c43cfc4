/*
 * Shows the running-process boost screen. It scans running apps and lists them with sizes, lets
 * the user select items or open a per-app dialog, runs a clean, and then switches to a one-time
 * result view. onActivityCreated registers with the event bus and a DatabaseChangeReceiver and
 * starts a ScanTask. ScanTask, CleanTask and the various listeners and runnables are each
 * constructed with this fragment, and the package-visible fields and methods here are what they
 * can reach. A new scan starts only when the current one is not active, and a clean starts only
 * when no scan is active. onDestroyView undoes the registrations and cancels both tasks.
 */
package com.lansavik.speedup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.image.loader.PackageIconUri;
import com.lansavik.product.FlagPrefs;
import com.lansavik.baseui.framework.module.Inject;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.baseui.view.dialog.CustomDialog;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.AsyncEventDispatcher;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.helper.ChangeListener;
import com.lansavik.clean.helper.DatabaseChangeReceiver;
import com.lansavik.clean.model.task.CleanupDoneEvent;
import com.lansavik.clean.scan.RunningProcessScanTask;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.ui.ClearAnimationBuilder;
import com.lansavik.clean.view.ScanAnimView;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.SizeResult;
import com.lansavik.general.device.SizeTextHighlighter;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.majorui.view.AdapterViewBinder;
import com.lansavik.speedup.adapter.AppListAdapter;
import com.lansavik.speedup.adapter.OnItemClickListener;
import com.lansavik.speedup.auth.ProcessWhiteListFragment;
import com.mirilio.IModuleNavigator;
import com.squareup.otto.Subscribe;

import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class CleanUpSpeedFragment extends MajorFragment implements View.OnClickListener,
		android.widget.AdapterView.OnItemClickListener, ChangeListener, OnItemClickListener {

	private DisplayMetrics displayMetrics;
	RunningProcessScanTask processScanTask;
	AdapterViewBinder iconPanelHelper;
	View arrowView, actionView;
	TextView subTitleView, scanLogView, oneKeyButton;
	private TextView actionButton;
	CleanDatabase cleanDb;
	Context context;
	private TextView cleanCountView;
	SimpleAdapterViewWithLoadingState appList;
	private LinearLayout iconPanel, bottomLayout;
	private TextView sizeSuffixView;
	private ImageView finishIcon;
	private ScanAnimView scanAnimView;
	/**
	 * Running total that grows through addTotalBytes and is displayed by updateSizeText. It is a
	 * boxed Long, so each addition unboxes the value and boxes it again.
	 */
	Long totalBytes = 0L;
	/**
	 * Cached by computeSelectedBytes and read by showResult and showResultDialog, so it holds the
	 * selected total as of the last button update.
	 */
	private Long selectedBytes = 0L;
	/**
	 * Reused by updateSizeText as the output holder for formatFileSize, so its text and unit
	 * always reflect the last formatted total.
	 */
	private SizeResult sizeHolder = new SizeResult(0L, null, null);
	private Animation slideAnimation;
	IgnoreIconAdapter iconAdapter;
	PackageManager packageManager;
	private View optionMenuView;
	long pendingBytes;
	/**
	 * Set by showResult and never cleared here, so the switch to the result view happens once per
	 * fragment.
	 */
	public boolean cleanStarted = false;
	private ScanTask scanTask;
	private CleanTask cleanTask;
	private View animatedView;
	private DatabaseChangeReceiver changeReceiver;
	private CleanActionHolder startupGuide;
	/**
	 * Compared here against SCANNING, SCAN_FINISH and CLEANNING. Any other value makes
	 * updateCleanButton show the disabled "running" label.
	 */
	ScanState state;
	CustomDialog dialog;
	AppListAdapter adapter;
	/**
	 * Filled by ModuleOperator.inject in initViews; it is used later, in showResult.
	 */
	@Inject(name = "firewall")
	private IModuleNavigator firewallModule;
	AsyncEventDispatcher scanListener = new ScanProgressListener(this);

	@Override
	protected int getLayoutResId() {
		return LayoutIds.layout_clean_upspeed;
	}

	@Override
	public String getPageName() {
		return "boost";
	}

	@Override
	protected void initViews() {
		// Injection runs before anything else in initViews, so firewallModule is set before the
		// lifecycle steps that follow.
		ModuleOperator.inject(this);
		View view = getContentView();
		scanLogView = ViewFinder.findView(view, ViewIds.tv_scan_log);
		appList = ViewFinder.findView(view, android.R.id.list);
		cleanCountView = ViewFinder.findView(view, ViewIds.clear_scan_number);
		sizeSuffixView = ViewFinder.findView(view, ViewIds.suffix);
		oneKeyButton = ViewFinder.findView(view, ViewIds.scan_result_one_key_small);
		scanAnimView = ViewFinder.findView(view, ViewIds.iv_scan_cover2);
		bottomLayout = ViewFinder.findView(view, ViewIds.linear_bottom_small);
		finishIcon = ViewFinder.findView(view, ViewIds.iv_clean_finish);
		actionButton = ViewFinder.findView(view, ViewIds.tv_action);
		actionView = ViewFinder.findView(view, ViewIds.action);
		arrowView = ViewFinder.findView(view, ViewIds.arraw);
		subTitleView = ViewFinder.findView(view, ViewIds.sub_title);
		iconPanel = ViewFinder.findView(view, ViewIds.icon_panel);
		iconPanelHelper = new AdapterViewBinder(iconPanel, null, 2);
		startupGuide = new CleanActionHolder(getActivity(), ViewFinder.findView(view, ViewIds.guid_startup_manager));
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		StatsReporter.getInstance().reportBoost();
		// context is first assigned here. setupActionBar and the adapter both need it, so they
		// work only after this point.
		context = getActivity();
		// Registering with the bus makes answerAvailable receive CleanupDoneEvent; onDestroyView
		// unregisters it.
		BusHolder.getBus().register(this);
		packageManager = context.getPackageManager();
		// Must run before bindClickListeners, which sets a listener on the optionMenuView inflated
		// here.
		setupActionBar();
		setTitleText(getString(StringIds.title_upspeed));
		displayMetrics = context.getResources().getDisplayMetrics();
		bindClickListeners();
		cleanDb = CleanDatabase.getInstance(context);
		changeReceiver = new DatabaseChangeReceiver(getActivity());
		changeReceiver.setListener(this);
		// While changeReceiver is non-null, every change it reports starts a rescan (see onChanged).
		changeReceiver.register();
		startScan();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void bindClickListeners() {
		oneKeyButton.setOnClickListener(this);
		optionMenuView.setOnClickListener(this);
	}

	private void setupActionBar() {
		ActionBar.LayoutParams overridelp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		// Inflated even when there is no action bar, so optionMenuView is never null when
		// bindClickListeners and setActionsEnabled use it.
		optionMenuView = LayoutInflater.from(context).inflate(LayoutIds.layout_clean_upspeed_option_menu, null);
		ActionBar actionBar = getActionBarCompat();
		if (actionBar != null) {
			actionBar.setCustomView(optionMenuView, overridelp);
			actionBar.setDisplayShowCustomEnabled(true);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The check prevents inflating the menu again when it already holds the deep-clean item.
		if (menu.findItem(ViewIds.action_deap_clean) == null)
			inflater.inflate(ResIds.simple_clean_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Only the deep-clean item is handled here; any other id is passed to the superclass, and
		// its answer is returned.
		boolean performed = true;
		switch (item.getItemId()) {
		case ViewIds.action_deap_clean:
			openStartupManager();
			break;
		default:
			performed = super.onOptionsItemSelected(item);
		}
		return performed;
	}

	private void startScan() {
		// Does nothing while TaskUtils.isActive reports the current scanTask as active. This keeps
		// change notifications and bus events that arrive during a scan from starting extra tasks.
		if (!TaskUtils.isActive(scanTask)) {
			ScanTask st = new ScanTask(this);
			scanTask = st;
			st.execute();
		}
	}

	final void startClean() {
		// The statistic is reported even when the active-scan check below skips the clean.
		StatsReporter.getInstance().reportBoostClean();
		// no clean task is started while the scan task is still active
		if (!TaskUtils.isActive(scanTask)) {
			CleanTask ct = new CleanTask(this);
			cleanTask = ct;
			ct.execute();
		}
	}

	final void updateCleanButton() {
		// The selected total is recomputed on every call, which also refreshes selectedBytes.
		long size = computeSelectedBytes();
		if (state == ScanState.SCANNING || state == ScanState.SCAN_FINISH) {
			// With 0 bytes selected the plain label is shown; with any positive total, the label
			// that includes the formatted size is used.
			oneKeyButton.setText(size > 0 ? getString(StringIds.clear_one_key_with_size,
					FileSizeFormatter.formatFileSize(size, true, null)) : getString(StringIds.clear_one_key));
		} else {
			// Any other state, such as cleaning, shows the running label on a gray button and
			// disables it.
			oneKeyButton.setText(StringIds.optimize_runing);
			oneKeyButton.setBackgroundResource(DrawableIds.btn_gray);
			oneKeyButton.setEnabled(false);
		}
		// An empty list disables the button even while scanning. With no adapter yet, the enabled
		// state set above is left as it is.
		if (adapter != null && (state == ScanState.SCANNING || state == ScanState.SCAN_FINISH)){
			if (adapter.getItems().size() == 0) {
				oneKeyButton.setEnabled(false);
			} else {
				oneKeyButton.setEnabled(true);
			}
		}
	}

	/**
	 * Needs a non-null adapter. Sums only the selected items: for example, selected items of 10
	 * and 30 bytes plus an unselected item of 20 give 40.
	 */
	private long computeSelectedBytes() {
		long size = 0;
		List<AppScanItem> list = adapter.getItems();
		if (list != null)
			for (int i = 0; i < list.size(); i++) {
				AppScanItem item = list.get(i);
				if (item.isSelected())
					size += item.getSize();
			}
		selectedBytes = size;
		return selectedBytes;
	}

	/**
	 * Also needs a non-null adapter; it counts how many items are selected.
	 */
	private int countSelected() {
		int count = 0;
		List<AppScanItem> list = adapter.getItems();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).isSelected())
					count++;
			}
		}
		return count;
	}

	/**
	 * Enables or disables the clean button and the action-bar entry while a clean runs.
	 */
	final void setActionsEnabled(boolean enabled) {
		oneKeyButton.setEnabled(enabled);
		optionMenuView.setEnabled(enabled);
	}

	final void clearScanLog() {
		scanLogView.setText("");
	}

	/**
	 * Returns null once the fragment's view is gone, so callers must handle a missing token.
	 */
	public IBinder getViewWindowToken() {
		View view = getView();
		return view != null ? view.getWindowToken() : null;
	}

	public void checkFloatPermission() {
		// Runs the float-window permission check until the "miui_float_prem" preference is true.
		if (!FlagPrefs.getBoolean("miui_float_prem", false))
			((IModuleNavigator) ModuleOperator.getModule("firewall", IModuleNavigator.class)).checkFloatWindowPermission(getActivity());
	}

	public void addTotalBytes(long size) {
		totalBytes += size;
	}

	public void addPendingBytes(long size) {
		pendingBytes += size;
	}

	/**
	 * Formats the running total into sizeHolder, then shows the number and the unit in two
	 * separate views.
	 */
	final void updateSizeText() {
		FileSizeFormatter.formatFileSize(totalBytes, true, sizeHolder);
		cleanCountView.setText(sizeHolder.getText());
		sizeSuffixView.setText(sizeHolder.getUnit().toString());
	}

	/**
	 * Any lookup failure, such as a package that is not installed, is swallowed and produces null.
	 */
	ApplicationInfo findAppInfo(String packageName) {
		ApplicationInfo info = null;
		try {
			info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
		} catch (Exception e) {
		}
		return info;
	}

	@Override
	public void onClick(View v) {
		// With at least one item selected, a ResetListRunnable is posted to the list's view to run
		// later on the UI thread. With none selected, only a tip is shown.
		if (v == oneKeyButton) {
			int count = countSelected();
			if (count >= 1)
				appList.getDataView().post(new ResetListRunnable(this));
			else {
				showToastResId(StringIds.clear_empty_tip);
			}
		} else if (v == optionMenuView) {
			StatsReporter.getInstance().reportBoostProcClick();
			MajorCommonActivity.start(context, ProcessWhiteListFragment.class.getName());
		}
	}

	final void setScrollListener() {
		appList.getDataView().setOnTouchListener(new MoveTouchListener(this));
	}

	@Deprecated
	private void openStartupManager() {
		IModuleNavigator moduleNavigator = (IModuleNavigator) ModuleOperator.getModule("firewall",
				IModuleNavigator.class);
		// Without a firewall module, a toast is shown instead of navigating.
		if (moduleNavigator != null) {
			moduleNavigator.openStartupManager(getActivity());
		} else {
			showToast("no found main moudle");
		}
	}

	void showScanResult(List<AppScanItem> aitems) {
		// A null result leaves the existing items in place, and calls appList.d() only when there
		// is no adapter or it is empty.
		if (aitems == null) {
			if (adapter == null || adapter.isEmpty()) {
				appList.d();
			}
			return;
		}
		try {
			// The first non-null result creates the adapter and wires item clicks and checkbox
			// callbacks; later results only replace its items.
			if (adapter == null) {
				adapter = new AppListAdapter(context, aitems);
				appList.getDataView().setOnItemClickListener(this);
				adapter.setListener(this);
				appList.setAdapter(adapter);
				// Rows slide in from the right edge over 200 ms while fading in over 300 ms.
				appList.getDataView().setLayoutAnimation(createLayoutAnimation(false));
			} else {
				adapter.setItems(aitems);
			}
			// An empty result goes straight to the all-clean view through showResult(true).
			if (aitems.isEmpty()) {
				oneKeyButton.setEnabled(false);
				appList.h();
				showResult(true);
			} else {
				oneKeyButton.setEnabled(true);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * animatedView must already be set, which onItemClick does before opening the dialog. The
	 * listener is given the position to act on when the slide ends.
	 */
	final void animateRemove(int position) {
		Animation animation = getSlideAnimation();
		animatedView.startAnimation(animation);
		animation.setAnimationListener(new ItemRemoveAnimationListener(this, position));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Item taps are ignored while a clean is running.
		if (state == ScanState.CLEANNING)
			return;
		AppScanItem appScanItem = adapter.getItem(position);
		if (appScanItem != null) {
			animatedView = view;
			showAppDialog(appScanItem, position);
		}

	}

	private void showAppDialog(final AppScanItem appScanItem, final int position) {
		StatsReporter.getInstance().reportBoostProcess(appScanItem.appInfo.packageName);
		DialogBuilder builder = new DialogBuilder(getActivity());
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View dialogView = inflater.inflate(LayoutIds.layout_clean_upspeed_dialog, null);
		AppItemViewHolder holder = new AppItemViewHolder(this);
		holder.bindViews(dialogView);
		final ApplicationInfo appInfo = appScanItem.getAppInfo();
		ImageLoader.with(getActivity()).load(PackageIconUri.forPackage(appInfo.packageName)).into(holder.icon);
		String name = "";
		// If the label is null, the dialog shows an empty name.
		if (appInfo.loadLabel(packageManager) != null) {
			name = appInfo.loadLabel(packageManager).toString();
		}
		holder.nameView.setText(name);
		final String pkgName = appInfo.packageName;
		holder.sizeView.setText(context.getString(StringIds.ram_used,
				FileSizeFormatter.formatFileSize(appScanItem.getSize(), true, null)));
		builder.setTitle(getString(StringIds.app_name));
		builder.setCustomView(dialogView);
		builder.setNegativeButton(StringIds.global_cancel, new DismissDialogListener(this));
		// The positive button passes the item and its position to ConfirmIgnoreListener. The
		// add-ignore view below passes the package name and label to WhiteListClickListener.
		builder.setPositiveButton(StringIds.clean, new ConfirmIgnoreListener(this, position, appScanItem));
		// The dialog is kept so onDestroyView can dismiss it if it is still showing.
		dialog = builder.show();
		holder.addIgnoreView.setOnClickListener(new WhiteListClickListener(this, pkgName, name, appScanItem, position));
	}

	private Animation getSlideAnimation() {
		// Built once and reused. It slides a row one screen width to the right in 200 ms, for
		// example 1080 px on a display 1080 pixels wide.
		if (slideAnimation == null) {
			slideAnimation = new TranslateAnimation(0, displayMetrics.widthPixels, 0, 0);
			slideAnimation.setDuration(200);
			slideAnimation.setInterpolator(new AccelerateInterpolator());
		}
		return slideAnimation;
	}

	@Override
	public void onChanged() {
		// After showResult clears changeReceiver, change reports no longer rescan.
		if (changeReceiver != null) {
			startScan();
		}
	}

	void showResult(boolean allClean) {
		// The guard makes the rest of this method run at most once per fragment.
		if (!cleanStarted) {
			cleanStarted = true;
			// Setting changeReceiver to null also stops onChanged from rescanning and keeps
			// onDestroyView from unregistering it a second time.
			if (changeReceiver != null) {
				changeReceiver.unregister();
				changeReceiver = null;
			}
			appList.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			cleanCountView.setVisibility(View.GONE);
			sizeSuffixView.setVisibility(View.GONE);
			cleanCountView.setVisibility(View.GONE);
			finishIcon.setVisibility(View.VISIBLE);
			scanLogView.setVisibility(View.GONE);
			TextView tvResult = (TextView) findView(ViewIds.tv_scan_result);
			if (allClean) {
				tvResult.setText(StringIds.tip_system_almost_perfect);
			} else {
				// selectedBytes here is the value from the last computeSelectedBytes call, not a
				// fresh sum.
				String phrase = context.getString(StringIds.main_clean_result_cleaned,
						FileSizeFormatter.formatFileSize(selectedBytes.longValue(), true, null));
				tvResult.setText(phrase);
				SizeTextHighlighter.highlight(getActivity(), tvResult, SizeTextHighlighter.SIZE_PATTERN,
						AppThemes.ClearStyle_ClearDeclare);
			}
			actionButton.setVisibility(View.GONE);
			Bundle param = new Bundle();
			// Tells the firewall function guide where it was opened from; the guide replaces the
			// content of the master container.
			param.putString("FROM", "from_SPEEDUP");
			firewallModule.replaceWithFunctionGuide(getChildFragmentManager(), ViewIds.master, param);

			optionMenuView.setVisibility(View.GONE);
		}
	}

	void showResultDialog(boolean allClean) {
		// selectedBytes is passed as the animation duration. HideMainRunnable runs at the start,
		// and ShowMainRunnable, carrying allClean, runs at the end.
		new ClearAnimationBuilder().setDuration(selectedBytes.longValue()).setStartAction(new HideMainRunnable(this))
				.setEndAction(new ShowMainRunnable(this, allClean)).show(getFragmentManager(), ViewIds.container);
	}

	@Override
	public void onCheckBoxClick(AppScanItem appScanItem) {
		if (appScanItem != null) {
			try {
				// Flips the selection on both the list item and its cleanItem so the two stay in
				// step, then refreshes the list and the button total.
				boolean selected = appScanItem.selected;
				appScanItem.setSelected(!selected);
				appScanItem.cleanItem.setSelected(!selected);
				adapter.notifyDataSetChanged();
				updateCleanButton();
			} catch (Exception e) {
			}
		}
	}

	private LayoutAnimationController createLayoutAnimation(boolean reverse) {
		// With reverse true, rows slide out from 0 to the screen width over 500 ms; with false,
		// they slide in from the screen width to 0 over 200 ms. The fade always runs from 0 to 1
		// over 300 ms, and each row starts 0.3 of the animation's duration after the one before
		// it.
		long duration = reverse ? 500L : 200L;
		AnimationSet set = new AnimationSet(true);
		Animation in = new AlphaAnimation(0, 1);
		in.setDuration(300);
		set.addAnimation(in);
		float fromXDelta = reverse ? 0 : displayMetrics.widthPixels;
		float toXDelta = reverse ? displayMetrics.widthPixels : 0;
		Animation a = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
		a.setDuration(duration);
		a.setInterpolator(new AccelerateInterpolator());
		set.addAnimation(a);
		set.setAnimationListener(new ToggleAnimationListener(this, reverse));
		return new LayoutAnimationController(set, 0.3f);
	}

	final void showScanAnim() {
		scanAnimView.setVisibility(View.VISIBLE);
		scanAnimView.startScan();
	}

	final void hideScanAnim() {
		scanAnimView.stopScan();
		scanAnimView.setVisibility(View.GONE);
	}

	@Subscribe
	public void answerAvailable(CleanupDoneEvent event) {
		startScan();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The bus registration from onActivityCreated is undone here. The receiver is unregistered
		// only if showResult has not already unregistered it and set it to null.
		BusHolder.getBus().unregister(this);
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		if (changeReceiver != null)
			changeReceiver.unregister();
		// Both tasks are cancelled if still active, so neither goes on working after this
		// fragment's view has been destroyed.
		TaskUtils.cancelIfActive(cleanTask);
		TaskUtils.cancelIfActive(scanTask);
	}

}
