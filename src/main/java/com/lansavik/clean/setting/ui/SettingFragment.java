/*
 * Builds the main settings list from an XML resource and routes each row click by its key to a
 * stats report, a module found through ModuleOperator, another settings screen or an update check.
 * onCreate names the preferences file and loads the XML; onActivityCreated then injects modules,
 * builds the root helper, reads CleanerSettings, fills summaries and binds the screencap change
 * listener, so anything using settings must run after it. An update check either opens the store
 * or runs UpdateController with this fragment as callback. Those callbacks show a spinner on
 * start, dismiss it on end, and check for a detached or windowless fragment before touching the
 * UI.
 */
package com.lansavik.clean.setting.ui;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.FragmentActivity;
import android.support.v4.preference.PreferenceFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lansavik.baseui.app.WebActivity;
import com.lansavik.baseui.framework.module.Inject;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.view.BottomSlideHelper;
import com.lansavik.baseui.view.TextToast;
import com.lansavik.baseui.view.dialog.ProgressDialogHelper;
import com.lansavik.clean.helper.RootController;
import com.lansavik.clean.model.task.FloatViewSettingsChangedEvent;
import com.lansavik.clean.module.ids.LayoutResources;
import com.lansavik.clean.module.ids.XmlIds;
import com.lansavik.clean.module.ids.StringResources;
import com.lansavik.clean.setting.flag.BooleanFlag;
import com.lansavik.clean.setting.prefs.CleanerSettings;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.view.BottomProgressToast;
import com.lansavik.general.ChannelManager;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.NetworkUtils;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.majorui.BottomSlideDialog;
import com.lansavik.majorui.MajorActivity;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.modules.loading.LoadingHost;
import com.lansavik.shell.ShellManager;
import com.lansavik.update.controller.UpdateCallback;
import com.lansavik.update.controller.UpdateController;
import com.lansavik.update.model.UpdateResult;
import com.mirilio.IModuleAppScanner;
import com.mirilio.IModuleNavigator;
import com.mirilio.IModuleStateChecker;
import com.mirilio.IModuleStatus;

import app.shell.ScreenCapController;
import z.hol.utils.app.AppVersionHelper;

/**
 * Settings screen stored in the "mirilio_setting" preferences file. It also takes
 * update-check callbacks through UpdateCallback. It is on the shared bus from onCreate until
 * onDestroyView.
 */
@TargetApi(11)
public class SettingFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, UpdateCallback {

    /**
     * Filled by ModuleOperator.inject in onActivityCreated; the FAQ click checks it for null
     * before use.
     */
    @Inject(value = "clean_about")
    private IModuleStateChecker aboutModule;
    /**
     * Created on the first onCheckStart and reused by later checks; onCheckEnded dismisses it.
     */
    private ProgressDialogHelper loadingDialog;
    /**
     * Taken from getActivity() in onCreate and used for toasts, dialogs, module calls and the
     * update controller.
     */
    private Context context;
    /**
     * Null until onActivityCreated; the click handlers and summary updates read it, so they depend
     * on that step having run.
     */
    private CleanerSettings settings = null;
    private ScreenCapController screenCapController;
    private RootController screenCapHelper;
    private RootStatus rootMode = RootStatus.ROOT_START;
    private BottomProgressToast cleanView;
    /**
     * Channel id read in onActivityCreated; it decides both whether the auto-update row is removed
     * and how checkForUpdate proceeds.
     */
    private int marketType;
    /**
     * Replaced by a new controller on each in-app check and kept while its callbacks arrive.
     */
    UpdateController updateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroyView.
        BusHolder.getBus().register(this);
        PreferenceManager manager = getPreferenceManager();
        // Must precede addPreferencesFromResource so the loaded rows read and write the named file
        // instead of the default one.
        manager.setSharedPreferencesName("mirilio_setting");
        addPreferencesFromResource(XmlIds.preference_setting);
        screenCapController = ShellManager.get();
        context = getActivity();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, once the activity exists, and fills the @Inject field aboutModule.
        ModuleOperator.inject(this);
        // Used later to show the no-root dialog when the screencap row is clicked and the
        // controller is not available.
        screenCapHelper = new RootController(context, screenCapController, 4);
        screenCapHelper.setEnabled(true);
        // Must be set before the summary updates below, which read the stored language and
        // auto-clean state from it.
        settings = CleanerSettings.getInstance(context);
        ActionBar bar = getActionBarCompat();
        if (bar != null)
            bar.setTitle(StringResources.action_settings);
        updateAboutSummary();
        updateLanguageSummary();
        initPreferences();
        updateAutoCleanSummary();
        marketType = ChannelManager.getChannel(getActivity());
        // Depends on marketType having been read on the line above.
        removeAutoUpdatePref();
        Bundle bundle = getArguments();
        // An argument "check_update" whose value is also "check_update" starts a check at once and
        // reports it the same way as a manual click on that row.
        if (bundle != null) {
            String key = bundle.getString("check_update");
            if (key != null && key.equals("check_update")) {
                StatsReporter.getInstance().reportSetCheckUpgrade();
                checkForUpdate();
            }
        }
        cleanView = new BottomProgressToast(getActivity());
        // Only the screencap row gets this listener, which is why onPreferenceChange treats every
        // new value as that row's boolean.
        bindScreencapListener();
    }

    // Channel 2020 is the Google Play build, which updates through the store
    private void removeAutoUpdatePref() {
        if (marketType == 2020) {
            CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference("auto_self_update");
            PreferenceGroup category = (PreferenceGroup) findPreference("setting_category");
            category.removePreference(checkBoxPreference);
        }
    }

    /**
     * Returns null when the host is not an AppCompatActivity, so callers check before setting the
     * title.
     */
    public ActionBar getActionBarCompat() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            return ((AppCompatActivity) activity).getSupportActionBar();
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.preference_fragment_list, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cleanView was created in onActivityCreated, which runs before this.
        cleanView.hide();
        BusHolder.getBus().unregister(this);
    }

    private void initPreferences() {

    }

    private void bindScreencapListener() {
        Preference screencap = findPreference("screencap");
        screencap.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {

        // Starts true so every key handled below is reported as consumed; only unknown keys take
        // the result of the default handling.
        boolean cancel = true;
        String key = preference.getKey();
        if ("check_update".equals(key)) {
            StatsReporter.getInstance().reportSetCheckUpgrade();
            checkForUpdate();
        } else if ("about".equals(key)) {
            openAbout();
        } else if ("shortcut_added".equals(key)) {
            addShortcuts();
            showToast(getString(StringResources.already_install_shortcut));
        } else if ("auto_self_update".equals(key)) {
            StatsReporter.getInstance().reportSetAutoUpgrade(settings.isAutoSelfUpdate() ? "allow" : "deny");
        } else if ("help_page".equals(key)) {
            if (aboutModule != null) {
                aboutModule.openFaq(context);
            }
        } else if ("process_upspeed_white".equals(key)) {
            openPhoneSpeedUp();
        } else if ("notice_autorun".equals(key)) {
            // In android.preference a CheckBoxPreference toggles and stores its value before the
            // tree click arrives, so these reads see the state just chosen, as long as
            // CleanerSettings reads the same file.
            boolean autorun = settings.isNoticeAutorun();
            StatsReporter.getInstance().reportSetRoot(autorun);
        } else if ("notice_delete_uninstall_garbage".equals(key)) {
            boolean garbage = settings.isNoticeDeleteUninstallGarbage();
            StatsReporter.getInstance().reportSetDeleteUninstall(garbage);
        } else if ("notice_delete_installpac".equals(key)) {
            boolean pac = settings.isNoticeDeleteInstallPack();
            StatsReporter.getInstance().reportSetDeletePackage(pac);
        } else if ("preference_privacy".equals(key)) {
            MajorCommonActivity.start(context, SettingPrivacyFragment.class.getName());
        } else if ("white_list_autorun".equals(key)) {
            IModuleAppScanner scanner = (IModuleAppScanner) ModuleOperator.getModule("autoStart", IModuleAppScanner.class);
            if (scanner != null) {
                scanner.openStartupWhiteList(getActivity());
            }
        } else if ("auto_clean".equals(key)) {
            // Opened with request code 1024; onActivityResult refreshes the auto-clean summary
            // when the returned result code is 1024.
            Intent intent = MajorCommonActivity.createIntent(context, SettingAutoCleanFragment.class.getName(), null);

            startActivityForResult(intent, 1024);
        } else if ("download_manager".equals(key)) {
            openDownloadManager();
        } else if ("screencap".equals(key)) {
            // This runs after onPreferenceChange has accepted or rejected the new value. With a
            // controller available, the stored flag is pushed to the screencap service; otherwise
            // the no-root dialog is shown.
            if (screenCapController.isAvailable()) {
                settings.updateScreencapService(settings.isScreencapEnabled());
            } else {
                screenCapHelper.showNoRootDialog();
            }
        } else if ("use_float_view".equals(key)) {
            boolean floatFlag = settings.isUseFloatView();
            // Listeners on the bus are told that the floating view settings changed; the
            // launcher-only row is then drawn grayed while the floating view is off.
            BusHolder.getBus().post(new FloatViewSettingsChangedEvent());
            StatsReporter.getInstance().reportSetFloat(floatFlag ? "allow" : "deny");
            Preference launcherOnlyPreference = findPreference("show_only_in_launcher");
            if (launcherOnlyPreference != null) {
                launcherOnlyPreference.setLayoutResource(floatFlag ? LayoutResources.preference_item : LayoutResources.preference_item_gray);
            }
        } else if ("show_only_in_launcher".equals(key)) {
            BusHolder.getBus().post(new FloatViewSettingsChangedEvent());
            boolean homescreen = settings.isShowOnlyInLauncher();
            // Reports "0" when the view is limited to the launcher and "1" otherwise.
            StatsReporter.getInstance().reportSetFloatHomescreen((homescreen ? "0" : "1") + "");
        } else if ("select_language".equals(key)) {
            MajorCommonActivity.start(context, SettingLanguageFragment.class.getName());
        } else if ("notice_phone_temp_too_high".equals(key)) {
            // Posts the current temperature notice flag on the bus as a BooleanFlag and reports
            // the same value.
            BusHolder.getBus().post(new BooleanFlag(settings.isNoticeTempTooHigh()));
            StatsReporter.getInstance().reportSetCooling(settings.isNoticeTempTooHigh());
        } else {
            cancel = super.onPreferenceTreeClick(preferenceScreen, preference);
        }

        return cancel;
    }

    private void addShortcuts() {
        IModuleNavigator navigator = (IModuleNavigator) ModuleOperator.getModule("firewall", IModuleNavigator.class);
        if (navigator != null) {
            navigator.addShortcuts(context);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode, not requestCode, so the summary changes only when the
        // started screen returns 1024.
        if (resultCode == 1024) {
            updateAutoCleanSummary();
        }
    }

    private void openDownloadManager() {
        LoadingHost manager = (LoadingHost) ModuleOperator.getModule("download", LoadingHost.class);
        if (manager != null) {
            manager.open(getActivity());
        }
    }

    private void checkForUpdate() {
        if (marketType == 2020) {
            try {
                // When no store app can handle the market URI, startActivity throws and the catch
                // opens the store's web page in WebActivity instead.
                Uri uri = Uri.parse("market://search?q=" + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                WebActivity.launch(context, getString(StringResources.google_play_url, context.getPackageName()), getString(StringResources.check_update), false);
            }

        } else {
            startInAppUpdate();
        }

    }


    /**
     * Does nothing when the XML has no "auto_clean" row.
     */
    public void updateAutoCleanSummary() {
        PreferenceScreen screen = getPreferenceScreen();
        Preference preference = screen.findPreference("auto_clean");
        if (preference != null) {
            boolean open = settings.isAutoCleanToggle();
            preference.setSummary(open ? getString(StringResources.auto_clean_opened) : getString(StringResources.auto_clean_closed));
        }

    }

    public void openPhoneSpeedUp() {
        IModuleStatus moduleStatus = (IModuleStatus) ModuleOperator.getModule("phonespeedup", IModuleStatus.class);
        if (moduleStatus != null) {
            moduleStatus.openProcessWhiteList(context);
        }

    }


    /**
     * Any exception while reading the version name leaves the summary as it was.
     */
    private void updateAboutSummary() {
        try {
            String version = AppVersionHelper.getVersionName(context);
            Preference preference = getPreferenceScreen().findPreference("about");
            if (preference != null)
                preference.setSummary(getString(StringResources.cur_version, version));
        } catch (Exception e) {

        }

    }

    private void updateLanguageSummary() {
        try {
            Preference preference = getPreferenceScreen().findPreference("select_language");
            if (preference != null) {
                String selectedLanguage = settings.getSelectedLanguage();
                // Example: a stored "auto_language" or an empty value shows the localized auto
                // label, while any other stored string is shown as it is.
                if (TextUtils.isEmpty(selectedLanguage) || selectedLanguage.equals("auto_language")) {
                    selectedLanguage = getString(StringResources.auto_language);
                }
                preference.setSummary(selectedLanguage);
            }
        } catch (Exception e) {

        }

    }

    private void startInAppUpdate() {
        // Each check gets a fresh controller with auto-download off. Quiet mode follows the user's
        // auto-update setting, and this fragment receives the callbacks.
        updateManager = UpdateController.create(context, "mirilio", CleanerSettings.UPDATE_APK_PATH, getString(StringResources.app_name));
        updateManager.setCallback(this);
        updateManager.setAutoDownload(false);
        updateManager.setQuietMode(CleanerSettings.getInstance(context).isAutoSelfUpdate());
        updateManager.setCheckMode(3);
        updateManager.checkUpdate();
    }

    public void openAbout() {
        StatsReporter.getInstance().reportMainAbout("edition");
        IModuleStateChecker checker = (IModuleStateChecker) ModuleOperator.getModule("clean_about", IModuleStateChecker.class);
        if (checker != null) {
            checker.open(getActivity());
        }
    }

    private void showToastRes(int resId) {
        TextToast.buildToast(context, resId, Toast.LENGTH_SHORT).show();
    }

    private void showToast(String msg) {
        TextToast.buildToast(context, msg, Toast.LENGTH_SHORT).show();
    }

    public BottomSlideHelper getMajorActivityHost() {
        FragmentActivity activity = getActivity();
        return activity instanceof MajorActivity ? ((MajorActivity) activity).getBottomDialog() : null;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        DebugLog.getInstance().log("onPreferenceChange:" + newValue);

        // Switching off is always accepted. Switching on is accepted only when the controller is
        // available; returning false keeps the box unchecked.
        if (!(Boolean) newValue) {
            showToastRes(StringResources.tip_close_screencap);
            StatsReporter.getInstance().reportSetScreenshots("deny");
            return true;
        } else if (screenCapController.isAvailable() && (Boolean) newValue) {
            showToastRes(StringResources.tip_open_screencap);
            StatsReporter.getInstance().reportSetScreenshots("allow");
            return true;
        }
        return false;
    }

    @Override
    public void onCheckStart() {
        if (loadingDialog == null) {
            // The detach check guards only the first creation; a dialog made earlier is shown
            // again directly.
            if (isDetachedOrNoWindow()) return;
            loadingDialog = new ProgressDialogHelper(context, null);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setMessage(getString(StringResources.dialog_message_check_update));
        }
        loadingDialog.show();
    }

    @Override
    public void onCheckCancelled() {

    }

    @Override
    public void onNoNetwork() {
        if (context != null) {
            if (isDetached()) return;
            if (isRemoving()) return;
            int type = NetworkUtils.getNetworkType(context);
            // A toast appears only for network type 4; any other type gives no message.
            if (type == 4)
                showToastRes(StringResources.tip_network_error);
        }
    }

    @Override
    public void onCheckFinished() {
        // Skips the "no update needed" toast when the fragment can no longer show UI.
        if (isDetachedOrNoWindow()) return;
        showToastRes(StringResources.toast_no_need_update);
    }

    @Override
    public void onPathSaved() {

    }

    @Override
    public void onNewVersion(UpdateResult result) {

    }

    @Override
    public boolean shouldShowNewVersionDialog(UpdateResult result) {
        // Returns false in every case, both when it bails out and after showing its own update
        // dialog.
        if (isDetachedOrNoWindow()) return false;
        // getMajorActivityHost gives null when the host is not a MajorActivity.
        final BottomSlideDialog slideDialog = new BottomSlideDialog(context, getMajorActivityHost());
        slideDialog.setTitle((CharSequence) getString(StringResources.dialog_title_new_update));
        slideDialog.setMessageHtml(result.getUpdateInfo());
        slideDialog.setCheckVisible(true);
        slideDialog.setCheckPanelVisible(false);
        // The update button gets a listener holding this fragment and the result, and the ignore
        // button one holding only this fragment.
        slideDialog.setOkButton(getString(StringResources.dialog_btn_update_now), new UpgradeClickListener(this, result));
        slideDialog.setCancelButton(getString(StringResources.dialog_btn_ignore), new UpgradeCancelClickListener(this));
        slideDialog.show();
        return false;
    }

    @Override
    public void onCheckEnded() {
        // Null when onCheckStart never created a dialog, for example after bailing out because the
        // fragment was detached.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public IBinder getViewWindowToken() {
        View view = getView();
        return view != null ? view.getWindowToken() : null;
    }

    public boolean isDetachedOrNoWindow() {
        // True when the fragment is detached, is being removed, or has no view or window token;
        // the UI callbacks stop early on true.
        return isDetached() || isRemoving() || getViewWindowToken() == null;
    }

}
