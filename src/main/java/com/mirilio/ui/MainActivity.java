/*
 * Runs the app's home screen: it builds a drawer and a grid of six tool entries, routes launch and
 * notification intents to feature screens through IntentController, and drives one-off prompts for
 * root access, usage access, rating and app updates. onCreate fixes the order of these steps: the
 * version-change check can reset the launch counter, then showAgentRootDialog increments it, and
 * then showUsagePermissionDialog reads it. The activity registers itself with the event bus, the
 * device id manager, the connectivity receiver, the shell controller and the update controller,
 * and onDestroy detaches it from each of these. onStart starts a storage task, and onResume
 * refreshes the storage panel at most once every two seconds.
 */
package com.mirilio.ui;

import android.annotation.TargetApi;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.baseui.util.ExitHelper;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.baseui.view.dialog.CustomDialog;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.dbupdate.CleanDbManager;
import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.setting.service.RatePrompter;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.CleanerSettings;
import com.lansavik.clean.util2.UiHandler;
import com.lansavik.product.DeviceIdListener;
import com.lansavik.product.DeviceIdManager;
import com.lansavik.product.FlagPrefs;
import com.lansavik.general.ChannelManager;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.MenuKeyHelper;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.majorui.BottomSlideDialog;
import com.lansavik.majorui.MajorActivity;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.modules.config.AppConfig;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.shell.ShellController;
import com.lansavik.shell.ShellListener;
import com.lansavik.shell.ShellManager;
import com.lansavik.shua.receiver.ConnectivityCallback;
import com.lansavik.shua.receiver.ConnectivityReceiver;
import com.lansavik.mirilio.R;
import com.lansavik.update.controller.UpdateCallback;
import com.lansavik.update.controller.UpdateController;
import com.lansavik.update.model.UpdateResult;
import com.mirilio.IModuleSetting;
import com.mirilio.api.ActivityHost;
import com.mirilio.api.ModuleEntry;
import com.mirilio.auth.CleanFinishedEvent;
import com.mirilio.service.WorkService;
import com.mirilio.ui.adapter.MainFuncsAdapter;
import com.mirilio.ui.controller.IntentController;
import com.mirilio.ui.controller.StorageMemoryPanel;
import com.mirilio.ui.tools.RemoteConfigLoader;
import com.mirilio.ui.tools.ShortcutCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import z.hol.inject.ViewInjector;
import z.hol.inject.annotation.InjectView;

/**
 * Implements these callback interfaces so the helpers it creates (device id, shell, connectivity,
 * update) can report back to it; several of those callbacks have empty bodies.
 */
public class MainActivity extends MajorActivity implements View.OnClickListener,
        DeviceIdListener, ShellListener, ConnectivityCallback, UpdateCallback {

    /**
     * These three views are filled by ViewInjector.inject in initContent from the annotated ids
     * and stay null until then.
     */
    @InjectView(value = R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @InjectView(value = R.id.main_container)
    View mainContainer;
    @InjectView(value = android.R.id.list)
    GridView appGrid;
    private ExitHelper backHandler;
    private StorageMemoryPanel mainController;
    MainFuncsAdapter toolAdapter;
    /**
     * Wall-clock time of the last panel refresh in onResume; because it starts at 0, the first
     * resume always refreshes.
     */
    private long lastResumeTime = 0;
    private AdapterView.OnItemClickListener itemClickListener = new MainItemClickListener(this);
    private StorageCheckTask loadTask;
    private ConnectivityReceiver connectivityReceiver;
    /**
     * Set in onCreate and then read by the root dialog, the update check, onClick and onDestroy,
     * so those paths assume onCreate has assigned it.
     */
    private CleanerSettings cleanConfig;
    private ShellController rootHelper;
    private com.umeng.fb.a_2 feedbackAgent;
    private DeviceIdManager deviceIdManager;
    /**
     * Read once in onCreate; the value 2023 turns off shortcut creation and the value 2020 turns
     * off the update check.
     */
    private int channelCode;
    /**
     * Stays null when the channel skips updates or shouldCheckUpdate returns false, which is why
     * onDestroy checks it before clearing the callback.
     */
    UpdateController updateManager;
    /**
     * Taken from the "redb" module only while the "red_click" flag is false, and null when that
     * module is not registered.
     */
    ActivityHost redDotHelper;
    private MainActivityLaunchTask redPointTask;
    RatePrompter ratePrompter;
    private IModuleSetting moduleSetting;

    @Override
    public boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.layout_mainv2);
        ViewInjector.inject(this, this);
        setTitle(R.string.app_name);
        // A layout without main_container skips the drawer and toolbar setup entirely.
        if (mainContainer != null) {
            // A scrim colour of 0 is fully transparent, so the content is not dimmed while the
            // drawer is open.
            drawerLayout.setScrimColor(0);
            // Assumes the drawer panel is the second child of the DrawerLayout; its width becomes
            // 60% of the screen width, so 1080 px gives 648 px.
            View drawerView = drawerLayout.getChildAt(1);
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) drawerView
                    .getLayoutParams();
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.6F);
            drawerView.setLayoutParams(params);
            drawerLayout.setDrawerListener(new DrawerSlideListener(this));
            setSupportActionBar((Toolbar) ViewFinder.findView(
                    mainContainer, R.id.toolbar));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The prompter keeps this activity as its host so the rating flow in onMainCleanFinished
        // can act on this screen.
        ratePrompter = RatePrompter.getInstance();
        ratePrompter.setHost(this);
        // Registration lets the Subscribe method receive CleanFinishedEvent posts; onDestroy
        // unregisters.
        BusHolder.getBus().register(this);
        new MenuKeyHelper().ensureMenuKey(MainActivity.this);
        // Null when no "setting" module is registered; requestUpdateCheck and checkForUpdate both
        // check for that.
        moduleSetting = (IModuleSetting) ModuleOperator.getModule("setting", IModuleSetting.class);
        StatsReporter.getInstance().reportOpen();
        Intent intent = getIntent();
        feedbackAgent = new com.umeng.fb.a_2(MainActivity.this);
        channelCode = ChannelManager.getChannel(MainActivity.this);
        setupActionBar();
        CleanDbManager.getInstance().startUpdateCheck();
        mainController = new StorageMemoryPanel(this);
        backHandler = new ExitHelper(this);
        cleanConfig = CleanerSettings.getInstance(activity);
        // With a changed version and a first launch, shortcuts are created unless the channel is
        // 2023; in every other case the work service is asked to check the app-ops permission.
        if (shouldRunSetup()) {
            if (channelCode != 2023) {
                createShortcuts();
            }
        } else {
            startAppOpsCheck();
        }
        // Must come after shouldRunSetup, which may zero the launch counter, and before
        // showUsagePermissionDialog, which reads the value this call stores.
        showAgentRootDialog();
        showUsagePermissionDialog();
        if (channelCode != 2020) {
            checkForUpdate();
        }
        // A failure here is ignored and the activity runs without connectivity callbacks. If the
        // constructor fails, connectivityReceiver stays null and onDestroy skips it. If register fails,
        // onDestroy still calls unregister.
        try {
            connectivityReceiver = new ConnectivityReceiver(activity);
            connectivityReceiver.register();
        } catch (Exception ex) {
        }
        // Registers this activity as a device id listener on first use and requests a refresh.
        refreshDeviceId();
        initMainItems();
        startWorkService();
        // Both intent handlers run here on the launching intent and again in onNewIntent for later
        // intents.
        handleIntent(intent);
        NotificationIntentHandler.handlePushIntent(this, intent);
        new RemoteConfigLoader(this).run();
        EntryProvider provider = (EntryProvider) ModuleOperator.getModule(
                "cads", EntryProvider.class);
        if (provider != null) {
            provider.reloadConfig();
        }
        // The red dot work is set up only until the "red_click" flag is set; scheduleRedDotCheck
        // does nothing if the module gave no host.
        if (!FlagPrefs.getBoolean("red_click", false)) {
            ModuleEntry entry = (ModuleEntry) ModuleOperator.getModule(
                    "redb", ModuleEntry.class);
            if (entry != null) {
                redDotHelper = entry.getHost();
            }
            scheduleRedDotCheck();
        }
        showMoreToolsHint();
    }

    /**
     * The guide popup is posted so it runs on a later turn of the message loop, anchored to the
     * content view if one is found and to the decor view otherwise; it is only posted while
     * "more_tools_click" is false.
     */
    private void showMoreToolsHint() {
        if (!FlagPrefs.getBoolean("more_tools_click", false)) {
            ViewGroup parent = (ViewGroup) getWindow().getDecorView();
            View contentView = parent.findViewById(android.R.id.content);
            if (contentView != null) {
                parent = (ViewGroup) contentView;
            }
            parent.post(new GuideToolsPopup(this, parent));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent instead of the one the activity was
        // started with.
        setIntent(intent);
        handleIntent(intent);
        NotificationIntentHandler.handlePushIntent(this, intent);
    }

    @com.squareup.otto.Subscribe
    public void onMainCleanFinished(CleanFinishedEvent event) {
        // Each finished clean adds its freed bytes to the prompter's record; when a rating prompt
        // is then due, the grid guide runs 1000 ms later on the grid's handler.
        ratePrompter.recordCleanup(event.freedBytes);
        if (ratePrompter.shouldShowRating()) {
            appGrid.postDelayed(new GuideGridRunnable(this), 1000L);
        }
    }

    /**
     * Returns true only when the version changed and AppSettings reports a first launch. A version
     * change also zeroes the launch counter, even when the result is false.
     */
    private boolean shouldRunSetup() {
        boolean needSetup = false;
        if (cleanConfig.isVersionChanged()) {
            FlagPrefs.putLong("t_main_open", 0L);
            AppSettings settings = AppSettings.getInstance();
            needSetup = settings.isFirstLaunch();
        }
        return needSetup;
    }

    private void showUsagePermissionDialog() {
        // Shown only on API 21+, before "usage_permission" is set, when needsUsageAccess returns
        // true, and from the third counted launch onward. Right after a version change the counter
        // restarts at 1, so the third launch after the update is the first that qualifies.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && (!FlagPrefs.getBoolean("usage_permission", false))
                && needsUsageAccess(this)) {
            if (FlagPrefs.getLong("t_main_open", 0L) >= 3L) {
                DialogBuilder builder = new DialogBuilder(MainActivity.this);
                builder.setTitle(R.string.app_name);
                View contentView = LayoutInflater.from(this).inflate(
                        R.layout.layout_dialog_usage_permission, null);
                TextView message = (TextView) contentView.findViewById(R.id.tv_message_content);
                CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.tv_check);
                message.setText(R.string.dialog_need_usage_permission);
                builder.setCustomView(contentView);
                builder.setPositiveButton(R.string.btn_give, new UsageAccessSettingsListener(this));
                builder.setNegativeButton(R.string.btn_cancel, new UsageAccessCheckListener(this, checkBox));
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    private void showAgentRootDialog() {
        // Launch counter, stored only up to 5
        long count = FlagPrefs.getLong("t_main_open", 0L);
        // Example: a stored 0 gives count 1 and is saved; a stored 5 gives 6, which is not saved,
        // so every later launch computes 6 while the stored value stays 5.
        count += 1;
        if (count <= 5L) {
            FlagPrefs.putLong("t_main_open", count);
        }
        // Only applies when a root marker file exists and ShellManager.get().start() returns
        // false.
        if (hasRootMarkerFile() && !ShellManager.get().start()) {
            // Count 1 enters this branch but shows nothing, and count 2 always shows the dialog.
            // From count 3 on, the dialog shows only while isNextRootAgent is true; otherwise a
            // set "req_root" flag starts the root service directly.
            if ((count <= 2L) || cleanConfig.isNextRootAgent()) {
                if (count >= 2L) {
                    StatsReporter.getInstance().reportApplyRoot();
                    DialogBuilder builder = new DialogBuilder(MainActivity.this);
                    builder.setTitle(R.string.app_name);
                    View contentView = LayoutInflater.from(this).inflate(
                            R.layout.layout_dialog_agentroot, null);
                    TextView message = (TextView) contentView
                            .findViewById(R.id.tv_message_content);
                    CheckBox checkBox = (CheckBox) contentView
                            .findViewById(R.id.tv_check);
                    // Checkbox clicks reach onClick, which toggles isNextRootAgent; the box starts
                    // checked when that setting is false.
                    checkBox.setOnClickListener(this);
                    message.setText(R.string.dialog_need_root_effect);
                    checkBox.setChecked(!cleanConfig.isNextRootAgent());
                    builder.setCustomView(contentView);
                    builder.setPositiveButton(R.string.btn_give,
                            new RootRequestConfirmListener(this));
                    builder.setNegativeButton(R.string.btn_cancel,
                            new RootRequestDeclineListener(this));
                    CustomDialog dialog = builder.create();
                    dialog.show();
                    // setCanceledOnTouchOutside is called after show, so from then on only the two
                    // buttons close the dialog.
                    dialog.setCanceledOnTouchOutside(false);
                }
            } else if (FlagPrefs.getBoolean("req_root", false)) {
                startRootService();
            }
        }
    }

    @Override
    public void onStarted() {
    }

    /**
     * Each call creates a new ShellController. The listener is set before start so onStarted and
     * onResult reach this activity, and onDestroy clears it.
     */
    final void startRootService() {
        rootHelper = new ShellController(ShellManager.get());
        rootHelper.setListener(this);
        rootHelper.start();
    }

    @Override
    public void onResult(boolean success) {
        // The shell result is reported as the string "true" or "false".
        StatsReporter.getInstance().reportRootCheck(String.valueOf(success));
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            String from = intent.getStringExtra("from");
            // An intent whose "from" extra equals "button_one_safe" only opens the more-tools
            // screen and reports it; every other intent is routed by its action.
            if (TextUtils.isEmpty(from)
                    || !from.equals("button_one_safe")) {
                String action = intent.getAction();
                // The null check is needed because a switch on a null String throws
                // NullPointerException.
                if (action != null) {
                    // Each matched action opens its screen and returns, so the extras check below
                    // runs only for a missing or unmatched action.
                    switch (action) {
                        case "Xqrk4ev9/sD01NTX3qKumbC7tLzN":
                            StatsReporter.getInstance().reportTimingClick();
                            IntentController.getInstance().startSpeedUp(activity);
                            return;
                        case "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh0SVdAXlNUbA==":
                            StatsReporter.getInstance().reportNotificationOpen();
                            IntentController.getInstance().openDeepClean(activity);
                            return;
                        case "notification_settings":
                            IntentController.getInstance().startSettings(activity);
                            return;
                        case "notification_autoclean":
                            IntentController.getInstance().openAutoCleanSettings(activity);
                            return;
                        case "notification_download":
                            IntentController.getInstance().startDownload(activity);
                            return;
                        case "notification_proc":
                            IntentController.getInstance().openProcessWhiteList(activity);
                            return;
                        case "notification_app":
                            IntentController.getInstance().openAppManager(activity);
                            return;
                        case "notification_wl":
                            IntentController.getInstance().openStartupWhiteList(activity);
                            return;
                        case "notification_startup":
                            IntentController.getInstance().openStartupManager(activity);
                            return;
                        case "notification_game":
                            IntentController.getInstance().openGameUpspeed(activity);
                            return;
                        case "notification_avira":
                            IntentController.getInstance().openVirusScan(activity);
                            return;
                        case "Xqrk4ev9/sD0xtjf066opaiHp7efiJjc":
                            IntentController.getInstance().startFeedback(activity);
                            return;
                        case "notification_FAQ":
                            IntentController.getInstance().openFaq(activity);
                            return;
                        case "notification_privacy":
                            IntentController.getInstance().openPrivacyCleaner(activity);
                            return;
                        case "notification_deviceinfo":
                            IntentController.getInstance().openPhoneInfo(activity);
                            return;
                        case "notification_theme":
                            IntentController.getInstance().openRecommendDetail(activity);
                            return;
                        case "notification_master":
                            IntentController.getInstance().openRecommendTool(activity);
                            return;
                        case "notification_tool":
                            IntentController.getInstance().startMoreTools(activity, null);
                            return;
                        case "com.mirilio.action.battary.changed.toohigh":
                            IntentController.getInstance().openPhoneCooler(this);
                            return;
                        // Both traffic actions lead to the same traffic monitor screen.
                        case "com.lansavik.mirilio.action.traffic.notificatio.clicked":
                        case "com.mirilio.traffic.limit.notice":
                            IntentController.getInstance().openTrafficMonitor(this);
                            return;
                        // A "check_update" launch also passes shouldCheckUpdate in onCreate, so it
                        // both runs checkForUpdate and opens the setting module.
                        case "check_update":
                            requestUpdateCheck();
                            return;
                    }
                }
                // This "from" is the same extra read above; the value "iroot" or "supersu" opens
                // the more-tools screen.
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    String value = extras.getString("from");
                    if ((value != null) && ((value.equals("iroot")) || (value.equals("supersu")))) {
                        IntentController.getInstance().startMoreTools(activity, null);
                    }
                }
            } else {
                IntentController.getInstance().startMoreTools(this, null);
                StatsReporter.getInstance().reportAviraLightMore();
            }
        }
    }

    private void createShortcuts() {
        // This uses the prefs-package CleanerSettings, not the util2 class held in cleanConfig;
        // marking it after both shortcuts are added makes later calls do nothing.
        boolean shortcutAdded = com.lansavik.clean.setting.prefs.CleanerSettings.getInstance(this)
                .isShortcutAdded();
        if (!shortcutAdded) {
            ShortcutCreator creator = new ShortcutCreator(this);
            creator.addAppShortcut();
            creator.addWidgetShortcut();
            com.lansavik.clean.setting.prefs.CleanerSettings.getInstance(this)
                    .markShortcutAdded();
        }
    }

    private void startWorkService() {
        // Starts WorkService through MockServiceManager with a fixed action; startAppOpsCheck
        // takes the same path with a different action.
        Intent intent = new Intent(this, WorkService.class);
        intent.setAction("Xqrk4ev9/sD0xtjf066opaiHp7efiJjc");
        MockServiceManager.startService(this, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it first closes an open left drawer, then hides a bottom dialog
        // if one is showing, and only then asks ExitHelper to exit. Other keys go to the
        // superclass.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                if (!hideBottomDialogIfShowing()) {
                    backHandler.requestExit();
                }
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from other screens; startLoadTask starts no
        // second task while TaskUtils reports the previous one as active.
        startLoadTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        long now = System.currentTimeMillis();
        // Example: last refresh at 10000 ms and a resume at 11500 ms gives 1500, so no refresh; a
        // resume at 12000 ms refreshes. Math.abs also triggers a refresh when the clock has moved
        // back by 2000 ms or more.
        if (Math.abs(now - lastResumeTime) >= 2000L) {
            lastResumeTime = System.currentTimeMillis();
            mainController.refresh();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void startAppOpsCheck() {
        Intent intent = new Intent(this, WorkService.class);
        intent.setAction("com.mirilio.check.appops.permission");
        MockServiceManager.startService(this, intent);
    }

    private void initMainItems() {
        int[] icons = {R.drawable.main_item_garbage_clean,
                R.drawable.main_item_autorun, R.drawable.main_item_appman,
                R.drawable.main_item_privacy_clean,
                R.drawable.main_item_game_upspeed, R.drawable.main_item_other};
        int[] titles = {R.string.title_normal_clean,
                R.string.title_upspeed,
                R.string.title_app_manager,
                R.string.title_clean_privacy,
                R.string.title_game_upspeed,
                R.string.title_more_features};
        List<MainItem> itemList = new ArrayList<>();
        // Titles are paired with icons by index and the loop runs to icons.length, so both arrays
        // must keep the same length.
        int len = icons.length;
        for (int i = 0; i < len; i++) {
            itemList.add(new MainItem(this, icons[i], titles[i], getString(titles[i])));
        }
        boolean moreToolsClicked = FlagPrefs.getBoolean("more_tools_clicked", false);
        if (!moreToolsClicked) {
            // The last entry, more features, uses the blue icon until "more_tools_clicked" is set.
            itemList.get(itemList.size() - 1).iconRes = R.drawable.ic_main_item_other_blue;
        }
        // When that package is installed, index 3 (the privacy-clean entry) is replaced by the
        // special-clean entry.
        if (PackageUtils.isInstalled(this, "com.tencent.mm")) {
            itemList.set(3, new MainItem(this, R.drawable.ic_tool_weixin,
                    R.string.title_sp_clean_mm, getString(R.string.title_sp_clean_mm)));
        }
        toolAdapter = new MainFuncsAdapter(activity, itemList);
        appGrid.setAdapter(toolAdapter);
        appGrid.setOnItemClickListener(itemClickListener);
    }

    private void startLoadTask() {
        if (!TaskUtils.isActive(loadTask)) {
            loadTask = new StorageCheckTask(this);
            loadTask.execute();
        }
    }

    private void setupActionBar() {
        // Any exception while configuring the action bar prints the trace and finishes the
        // activity. The ic_menu home indicator sends its clicks to onOptionsItemSelected as
        // android.R.id.home, which toggles the drawer.
        try {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.app_name);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
                actionBar.setDisplayShowTitleEnabled(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            finish();
        }
    }

    private void refreshDeviceId() {
        // The listener is added only on the first call, so repeated calls from
        // onConnectivityChanged add no duplicates; every call still requests a refresh.
        if (deviceIdManager == null) {
            deviceIdManager = DeviceIdManager.getInstance();
            deviceIdManager.addListener(this);
        }
        deviceIdManager.refresh();
    }

    @Override
    public void onConnectivityChanged(boolean isConnected, NetworkInfo info) {
        // A refresh is requested only when connectivity is lost, not when it returns.
        if (!isConnected) {
            refreshDeviceId();
        }
    }

    @Override
    public void onProductIdReceived(String id) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusHolder.getBus().unregister(this);
        StatsReporter.getInstance().reportExit();
        if (deviceIdManager != null) {
            deviceIdManager.removeListener(this);
        }
        if (redDotHelper != null) {
            // The red dot host is told to reload when this screen goes away.
            redDotHelper.reload();
        }
        if (rootHelper != null) {
            rootHelper.setListener(null);
        }
        if (connectivityReceiver != null) {
            connectivityReceiver.unregister();
        }
        mainController.releasePanels();
        if (updateManager != null) {
            updateManager.setCallback((UpdateCallback) null);
        }
        // Saving the version here comes after onCreate has used isVersionChanged for the counter
        // reset and the setup check, which keeps those steps tied to this launch.
        if (cleanConfig.isVersionChanged()) {
            cleanConfig.saveAppVersion();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the root dialog's checkbox gets this listener; the usage dialog's checkbox shares
        // the tv_check id but is handed to its own listener.
        if (v.getId() == R.id.tv_check) {
            cleanConfig.setNextRootAgent(!cleanConfig.isNextRootAgent());
        }
    }

    public void requestUpdateCheck() {
        // Opens the "setting" module's screen with a check_update argument, and does nothing when
        // that module is not registered.
        Bundle extras = new Bundle();
        extras.putString("check_update", "check_update");
        if (moduleSetting != null) {
            moduleSetting.openSettingsWithArgs(this, extras);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                result = true;
                break;
            case R.id.action_recommend:
                // Opens MoreToolsFragment inside MajorCommonActivity and reports the click.
                MajorCommonActivity.startWithArgs(activity, MoreToolsFragment.class.getName(), null);
                StatsReporter.getInstance().reportMore();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private boolean hasRootMarkerFile() {
        File marker = new File(AppConfig.rootMarkerPath);
        File backupMarker = new File(AppConfig.rootMarkerBackupPath);
        // True when either configured marker path exists; both are plain existence checks.
        return (marker.exists()) || (backupMarker.exists());
    }

    private void checkForUpdate() {
        if (shouldCheckUpdate()) {
            // The controller keeps this activity as its callback until onDestroy clears it.
            updateManager = UpdateController.create(getApplicationContext(),
                    "mirilio", CleanerSettings.updateApkPath, getString(R.string.app_name));
            updateManager.setCallback(this);
            // The update is never downloaded automatically. Quiet mode follows the setting
            // module's auto self-update switch and is false when that module is absent.
            updateManager.setAutoDownload(false);
            boolean quietMode = moduleSetting != null ? moduleSetting.isAutoSelfUpdate(this)
                    : false;
            updateManager.setQuietMode(quietMode);
            updateManager.setCheckMode(1);
            updateManager.checkUpdate();
        }
    }

    private boolean shouldCheckUpdate() {
        // The check runs when the activity was started with the "check_update" action, or when the
        // current time has reached the stored update timestamp; a stored value of 0, for example,
        // always passes.
        return "check_update".equals(getIntent().getAction()) ||
                (System.currentTimeMillis() >= cleanConfig.getLastUpdateTimestamp());
    }

    // Returns true when no usage stats can be read, i.e. usage access still has to be granted
    @TargetApi(22)
    private boolean needsUsageAccess(Context context) {
        // Returns false below API 21 or when no activity handles the usage-access settings intent,
        // so the dialog is not offered when its button would have nowhere to go.
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && canHandleIntent(this,
                new Intent("android.settings.USAGE_ACCESS_SETTINGS"))) {
            UsageStatsManager manager = (UsageStatsManager) context
                    .getSystemService("usagestats");
            Calendar calendar = Calendar.getInstance();
            long now = calendar.getTimeInMillis();
            // The query covers the year before the current moment, in yearly buckets.
            calendar.add(Calendar.YEAR, -1);
            List<UsageStats> stats = manager.queryUsageStats(
                    UsageStatsManager.INTERVAL_YEARLY,
                    calendar.getTimeInMillis(), now);
            result = (stats == null) || (stats == Collections.EMPTY_LIST);
        }
        return result;
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
        // True when at least one activity resolves the intent.
        return (apps != null) && (apps.size() > 0);
    }

    @Override
    public boolean shouldShowNewVersionDialog(UpdateResult result) {
        // Returns true only after the bottom dialog is shown; a null result or a missing activity
        // returns false and shows nothing. The update info is rendered as HTML, and each of the
        // ok, ignore and ignore-check listeners receives the dialog.
        boolean started = false;
        if ((result != null) && (activity != null)) {
            BottomSlideDialog dialog = new BottomSlideDialog(activity, getBottomDialog());
            dialog.setTitle((CharSequence) getString(R.string.dialog_title_new_update));
            dialog.setMessageHtml(result.getUpdateInfo());
            dialog.setCheckVisible(true);
            dialog.setCheckPanelVisible(false);
            dialog.setOkButton(getString(R.string.dialog_btn_update_now),
                    new UpgradeActionListener(this, result, dialog));
            dialog.setCancelButton(getString(R.string.dialog_btn_ignore),
                    new CancelActionListener(this, dialog));
            dialog.setIgnoreCheckListener(new SwitchCheckListener(this, dialog));
            dialog.show();
            started = true;
        }
        return started;
    }

    /**
     * The remaining UpdateCallback hooks have empty bodies; on this screen the update flow acts
     * only through shouldShowNewVersionDialog.
     */
    @Override
    public void onCheckFinished() {
    }

    @Override
    public void onCheckStart() {
    }

    @Override
    public void onCheckCancelled() {
    }

    @Override
    public void onCheckEnded() {
    }

    @Override
    public void onNewVersion(UpdateResult result) {
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onPathSaved() {
    }

    private void scheduleRedDotCheck() {
        // The task is created once and reused, and removing it before posting leaves at most one
        // pending copy on the UI handler. Nothing is posted when the helper's context is already
        // this activity.
        if (redDotHelper != null) {
            if (redPointTask == null) {
                redPointTask = new MainActivityLaunchTask(this);
            }
            if (redDotHelper.getContext() != this) {
                UiHandler.getHandler().removeCallbacks(redPointTask);
                UiHandler.getHandler().post(redPointTask);
            }
        }
    }
}
