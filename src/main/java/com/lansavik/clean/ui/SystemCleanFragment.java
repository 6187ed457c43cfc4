/*
 * Lists installed apps in two sections, split by clean level, and lets the user uninstall them or
 * enable and disable them. onActivityCreated creates the root controller, the package database,
 * the package receiver and both section adapters, then starts a ScanAppsTask. updateAppLists fills
 * the sections and can start a LoadAppsTask refresh. uninstallPackage and disableApp check root
 * state and running tasks, then either open a confirmation dialog or start the matching task. The
 * static access methods let other classes in the package reach private members.
 */
package com.lansavik.clean.ui;

import app.shell.ScreenCapController;
import com.image.loader.ImageLoader;
import com.squareup.picasso.Picasso;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.helper.RootController;
import com.lansavik.clean.helper.ServiceHelper;
import com.lansavik.clean.model.AppEntry;
import com.lansavik.clean.model.CleanLevel;
import com.lansavik.clean.module.R;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.view.BottomProgressToast;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.shell.ShellManager;
import com.lansavik.shua.receiver.PackageCallback;
import com.lansavik.shua.receiver.PackageReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class SystemCleanFragment extends MajorFragment implements PackageCallback {
    /**
     * stateComparator is used only in copyWithStates, sizeComparator in sortBySize and
     * nameComparator in sortByName.
     */
    private static final Comparator<AppEntry> stateComparator = new PackageNameComparator();
    private static final Comparator<AppEntry> sizeComparator = new SizeDescComparator();
    private static final Comparator<AppEntry> nameComparator = new EnabledFirstComparator();
    SimpleAdapterViewWithLoadingState listView;
    private EntryView adView;
    private FrameLayout adContainer;
    private ServiceHelper adHelper;
    Picasso requestManager;
    private ScreenCapController rootChecker;
    PackageManager packageManager;
    List<AppEntry> appList;
    TipListAdapter adapter;
    SystemAppListAdapter enabledAppList;
    private SystemAppListAdapter disabledAppList;
    private PackageReceiver packageReceiver;
    String packageName;
    private CleanDatabase packageStateHelper;
    private RootController rootCommander;
    BottomProgressToast progressDialog;
    private ScanAppsTask loadAppsTask;
    private UninstallAppTask uninstallTask;
    private ToggleAppTask disableTask;
    private RootCheckTask rootDisableTask;
    private LoadAppsTask refreshTask;
    int pendingCount = 0;

    /**
     * Created with the fragment and filled in onCreate, so it is never null when read; duplicates
     * are ignored by the set.
     */
    HashSet<String> protectedPackages = new HashSet<String>();

    /**
     * Largest apk size in bytes seen by prepareAppList; it only grows and is never reset, so it
     * keeps the maximum across reloads.
     */
    private long maxAppSize = 0;

    /**
     * Static bridges that call a method on the given fragment, passing each argument unchanged.
     */
    static List access$3200(SystemCleanFragment fragment, List list) {
        return fragment.copyWithStates(list);
    }

    static void access$3300(SystemCleanFragment fragment, PackageInfo info, boolean confirmed) {
        fragment.uninstallPackage(info, confirmed);
    }

    static void access$3400(SystemCleanFragment fragment, AppEntry app, boolean confirmed) {
        fragment.disableApp(app, confirmed);
    }

    static void access$3500(SystemCleanFragment fragment, List apps, boolean doRefresh) {
        fragment.updateAppLists(apps, doRefresh);
    }

    static void access$3600(SystemCleanFragment fragment, boolean keepHistory) {
        fragment.loadApps(keepHistory);
    }

    static void access$3700(SystemCleanFragment fragment, boolean enabled, String appName) {
        fragment.showToggleTip(enabled, appName);
    }

    static boolean access$3800(SystemCleanFragment fragment, String packageName) {
        return fragment.isDisabled(packageName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestManager = ImageLoader.with(getActivity());
        // Set here because both uninstallPackage and the RootController built in onActivityCreated
        // read it.
        rootChecker = ShellManager.get();
        addProtectedPackages();
    }

    private void addProtectedPackages() {
        protectedPackages.add("com.lansavik.superuser");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_system_clean;
    }

    @Override
    protected void initViews() {
        View view = getContentView();
        hideSoftInput(view);

        adContainer = (FrameLayout) ViewFinder.findView(view,
                R.id.ad_container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleRes(R.string.title_app_manager);
        StatsReporter.getInstance().reportPreUninstall();
        rootCommander = new RootController(getActivity(), rootChecker, 2);
        packageStateHelper = CleanDatabase.getInstance(getActivity()
                .getApplicationContext());
        packageName = getActivity().getPackageName();
        packageManager = getActivity().getPackageManager();
        packageReceiver = new PackageReceiver(getActivity());
        packageReceiver.setListener(this);
        packageReceiver.register();
        progressDialog = new BottomProgressToast(getActivity());
        // The adapters must exist before loadApps, because updateAppLists calls setItems on them.
        initAdapters();
        loadApps(true);

        EntryProvider provider = (EntryProvider)ModuleOperator
                .getModule("cads", EntryProvider.class);
        // The ad is optional: without a provider or an ad view the container stays empty, and
        // onDestroyView skips the null adView.
        if (provider != null) {
            adView = provider.createPasterAd(
                    getActivity(), "AD_PLACEMENT_ID", -1, 1);
            if (adView != null) {
                adView.bind(adContainer);

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks cover a view torn down before onActivityCreated set these members or
        // before an ad was bound.
        if (adView != null) adView.hide();
        if (progressDialog != null) progressDialog.hide();
        if (rootCommander != null) rootCommander.release();
        // packageReceiver stays null if onActivityCreated never ran.
        if (packageReceiver != null) {
            packageReceiver.unregister();
        }
        isTaskDone(loadAppsTask);
        isTaskDone(uninstallTask);
        isTaskDone(refreshTask);
    }

    /**
     * Package broadcasts are received but cause no reload here.
     */
    @Override
    public void onPackageEvent(String packageName, Intent intent) {
    }

    /**
     * Hands the previous scan task to isTaskDone before replacing it with a new ScanAppsTask;
     * keepHistory is passed through unchanged.
     */
    void loadApps(boolean keepHistory) {
        isTaskDone(loadAppsTask);
        loadAppsTask = new ScanAppsTask(this, keepHistory);
        loadAppsTask.execute();
    }

    private void initAdapters() {
        final FragmentActivity activity = getActivity();
        // Both sections start empty; the capacity of 32 is only a size hint.
        enabledAppList = new SystemAppListAdapter(this, activity, new ArrayList<AppEntry>(32));
        disabledAppList = new SystemAppListAdapter(this, activity, new ArrayList<AppEntry>(32));
    }

    /**
     * Stores apps as appList and splits it in order: CleanLevel.NEVER goes to the disabled
     * section, every other level to the enabled one. For example, levels NEVER, another, NEVER
     * give one enabled entry and two disabled entries.
     */
    void updateAppLists(List<AppEntry> apps, boolean doRefresh) {
        appList = apps;
        final List<AppEntry> enabledApps = new ArrayList<AppEntry>(32);
        final List<AppEntry> disabledApps = new ArrayList<AppEntry>(32);
        final int count = appList.size();
        for (int i = 0; i < count; i++) {
            final AppEntry app = appList.get(i);
            if (app.level == CleanLevel.NEVER) {
                disabledApps.add(app);
            } else {
                enabledApps.add(app);
            }
        }

        // The first call builds TipListAdapter with the enabled section before the disabled one.
        // It fills both sections before attaching the adapter to listView. Later calls only swap
        // the section items.
        if (adapter == null) {
            adapter = new TipListAdapter(this, getActivity());
            enabledAppList.setItems(enabledApps);
            disabledAppList.setItems(disabledApps);
            adapter.addSection(enabledAppList);
            adapter.addSection(disabledAppList);
            listView.setAdapter(adapter);
        } else {
            enabledAppList.setItems(enabledApps);
            disabledAppList.setItems(disabledApps);
        }
        // The refresh starts only if the previous LoadAppsTask is not still running.
        if (doRefresh) {
            startRefreshTask();
        }
    }

    /**
     * The checks run in this order: rootChecker.c(), a running uninstall task, then confirmed.
     * With confirmed true the dialog opens; with false UninstallAppTask starts at once. If
     * rootChecker.c() is false, only a toast is shown.
     */
    void uninstallPackage(PackageInfo info, boolean confirmed) {
        if (rootChecker.c()) {
            if (isTaskRunning(uninstallTask)) {
                showToastResId(R.string.tip_wait_for_delete_finish);
            } else if (confirmed) {
                confirmUninstall(info);
            } else {
                uninstallTask = new UninstallAppTask(this, info);
                uninstallTask.execute();
            }
        } else {
            showToastResId(R.string.tip_no_root_can_not_delelte);
        }
    }

    void disableApp(AppEntry app, boolean confirmed) {
        // A result of 1 proceeds, -1 starts a root check for this app, and any other value drops
        // the request silently.
        int armState = rootCommander.checkRoot();
        if (armState == 1) {
            if (TaskUtils.isActive(disableTask)) {
                showToastResId(R.string.tip_wait_for_delete_finish);
            } else if (!app.isEnabled() || !confirmed) {
                disableTask = new ToggleAppTask(this, app);
                disableTask.execute();
            } else {
                confirmDisable(app);
            }
        } else if (armState == -1) {
            startRootCheck(app);
        }
    }

    private void startRootCheck(AppEntry app) {
        // A second request while RootCheckTask is active is ignored rather than starting another
        // check.
        if (!TaskUtils.isActive(rootDisableTask)) {
            rootDisableTask = new RootCheckTask(this, rootChecker, app);
            rootDisableTask.execute();
        }
    }

    private void confirmUninstall(final PackageInfo info) {
        // No dialog is built when the view is unavailable or there is no package to act on.
        if (isViewUnavailable() || info == null) return;
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setTitle(R.string.dialog_title_confirm_delete);
        builder.setPositiveButton(R.string.disable, new SystemCleanConfirmListener(this, info));
        // Cancel has no listener; only the positive button hands info on, to
        // SystemCleanConfirmListener.
        builder.setNegativeButton(R.string.global_cancel, null);
        builder.show();
    }

    private void confirmDisable(final AppEntry app) {
        if (isViewUnavailable() || app == null) return;
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setTitle(R.string.title_notice);
        String content = getString(R.string.dialog_msg_system_app_disable_confirm, app.getLabel());
        builder.setMessage(content);
        builder.setPositiveButton(R.string.disable,
                new AppUninstallConfirmListener(this, app));
        // Both buttons carry a listener for the app, so cancelling also runs
        // AppDisableConfirmListener rather than just closing.
        builder.setNegativeButton(R.string.global_cancel, new AppDisableConfirmListener(this, app));
        builder.show();
    }

    boolean isDisabled(String packageName) {
        // A cached clean type of 0 counts as disabled; any other value counts as not disabled.
        return packageStateHelper.getCleanTypeCached(packageName) == 0;
    }

    /**
     * Records the apk size of each app, drops packages the package manager
     * no longer knows and sorts the rest by size.
     */
    public final void prepareAppList(List<AppEntry> list) {
        if (list != null) {
            final Iterator<AppEntry> iter = list.iterator();
            while (iter.hasNext()) {
                AppEntry app = iter.next();
                // File.length returns 0 for a missing file, so an app whose apk is gone gets size
                // 0 and never raises maxAppSize.
                app.cleanedBytes = new File(app.packageInfo.applicationInfo.sourceDir).length();
                if (app.cleanedBytes > maxAppSize) {
                    maxAppSize = app.cleanedBytes;
                }

                try {
                    // Throws for a package that is not installed any more.
                    packageManager.getApplicationEnabledSetting(app.packageName);
                } catch (Exception iae) {
                    iae.printStackTrace();
                    // Removing through the iterator keeps the loop valid while the list shrinks.
                    iter.remove();
                }

            }
        }
        // Sorting comes after the removals, so dropped packages take no part in the order.
        sortBySize(list);
    }

    public final void sortBySize(List<AppEntry> list) {
        Collections.sort(list, sizeComparator);
    }

    public final void sortByName(List<AppEntry> list) {
        Collections.sort(list, nameComparator);
    }

    private void startRefreshTask() {
        if (!isTaskRunning(refreshTask)) {
            refreshTask = new LoadAppsTask(this);
            refreshTask.execute();
        }
    }

    /**
     * Returns a copy of the input. Levels would be taken over from a previous
     * list, but none is kept, so the merge never runs.
     *
     * @param result - the input list.
     * @return new copy of input.
     */
    List<AppEntry> copyWithStates(List<AppEntry> result) {
        List<AppEntry> list = new ArrayList<>(result);
        List<AppEntry> copy = null;
        if (list != null && copy != null) {
            Collections.sort(list, stateComparator);
            Collections.sort(copy, stateComparator);
            Iterator<AppEntry> iter = list.iterator();
            Iterator<AppEntry> copyIter = copy.iterator();
            AppEntry copyItem = copyIter.hasNext() ? copyIter.next() : null;
            while (iter.hasNext()) {
                if (copyItem == null) break;
                AppEntry app = iter.next();
                if (app.packageName.equals(copyItem.packageName)) {
                    app.level = copyItem.level;
                    copyItem = copyIter.hasNext() ? copyIter.next() : null;
                }
            }
        }
        return list;
    }

    void showToggleTip(boolean enabled, String appName) {
        // With enabled true the disable tip is shown, with false the enable tip; both are
        // formatted with appName.
        int resId = enabled ? R.string.tip_disable_system_app
                : R.string.tip_enable_system_app;
        progressDialog.setMessage(getString(resId, appName));
        progressDialog.show();
    }

    final void dismissProgress() {
        progressDialog.hide();
    }

    protected void hideSoftInput(View view) {
        // Only binds listView from android.R.id.list; initViews calls it to set listView, which
        // updateAppLists uses.
        listView = (SimpleAdapterViewWithLoadingState) view
                .findViewById(android.R.id.list);
    }

}
