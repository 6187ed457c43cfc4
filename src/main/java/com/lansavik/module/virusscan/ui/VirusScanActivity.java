/*
 * Runs one antivirus scan screen: it initialises the engine, starts a fast or deep scan, and acts
 * as the engine's listener so that scan callbacks update a live list of apps. ScanStart resets the
 * list and the map, each ScanSingleIng adds an in-progress row, and each ScanSingleEnd marks its
 * package done and counts a non-zero result as a threat. ScanFinished reports stats before
 * closing, while ScanStop closes without them. The back key, the title home button and the stop
 * button all go through one reusable confirmation dialog, whose outcome depends on exitReason.
 */
package com.lansavik.module.virusscan.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cyroza.engine.AVLEngine;
import com.cyroza.engine.AVLScanListener;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.baseui.view.dialog.CustomDialog;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.mirilio.R;
import com.lansavik.clean.ids.StringIds;
import com.lansavik.clean.ids.ViewIds;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.view.ScanAnimView;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.majorui.MajorActivity;
import com.lansavik.module.virusscan.engine.AppScanInfo;
import com.lansavik.module.virusscan.engine.AvlEngineManager;
import com.lansavik.module.virusscan.util.StorageDetector;
import com.lansavik.module.virusscan.config.ScanStrings;
import com.lansavik.module.virusscan.config.UpdateGate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import z.hol.image.loader.app.AppIconLoader;
import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class VirusScanActivity extends MajorActivity implements View.OnClickListener, AVLScanListener {

    private TextView scanLog;
    private TextView oneKeyButton;
    ScanAnimView scanAnim;
    private SimpleAdapterViewWithLoadingState resultList;
    /**
     * Counts non-zero ScanSingleEnd results, not distinct packages; only whether it is zero gets
     * reported.
     */
    private int virusCount = 0;
    private List<AppScanInfo> scanItems;
    private ScanResultAdapter adapter;
    /**
     * True only when the launch intent's tools_from extra equals the key string itself; it chooses
     * fast scan over deep scan and the light stats over the depth stats.
     */
    private boolean fromTools = false;
    private boolean fromVirusNotice = false;
    PackageManager packageManager;
    /**
     * Maps a package name to a finished flag, false while scanning and true after ScanSingleEnd;
     * it is null until resetForNewScan, and the adapter reads it for each row.
     */
    Map<String, Boolean> scanStates;
    AppIconLoader imageLoader;
    /**
     * Built on first use and reused for every stop request.
     */
    private CustomDialog stopDialog;

    /**
     * Intent extra key; the same string is also the value that marks a launch from tools.
     */
    public static final String toolsFromKey = "tools_from";
    public static final String masterFromKey = "master_from";

    private String toolsFrom;
    
    @Override
    protected void initContent() {
        setContentView(R.layout.layout_virus_scan);
        scanLog = (TextView) ViewFinder.findView(this, ViewIds.tv_scan_log);
        oneKeyButton = (TextView) ViewFinder.findView(this, ViewIds.scan_result_one_key_small);
        resultList = (SimpleAdapterViewWithLoadingState) ViewFinder.findView(this, android.R.id.list);
        scanAnim = (ScanAnimView) ViewFinder.findView(this, ViewIds.iv_scan_cover2);
        imageLoader = AvlEngineManager.getIconLoader(this);

        // The list shows an engine-initialising loading state until resetForNewScan switches it to
        // content on ScanStart.
        resultList.showLoading();
        resultList.setLoadingText(getString(StringIds.av_init_engine));
        packageManager = getPackageManager();
        Intent intent = getIntent();
        if (intent != null) {
            toolsFrom = intent.getStringExtra(toolsFromKey);
            fromTools = !TextUtils.isEmpty(toolsFrom) && toolsFrom.equals(toolsFromKey);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled; only home opens the stop dialog, tagged
        // TITLEBACK.
        if (item.getItemId() == android.R.id.home) {
            exitReason = ExitReason.TITLEBACK;
            showStopDialog();
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves directly: the key is consumed and the stop dialog decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitReason = ExitReason.KEY_BACK;
            showStopDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(fromTools ? getString(StringIds.virus_scan) : getString(StringIds.virus_deap_scan));
        
        // Listeners are bound and the intent is handled even when the engine failed, but the scan
        // starts only once the engine is ready; the failure dialog then closes the screen.
        boolean engineReady = checkEngineInit();
        bindListeners();
        handleIntent(getIntent());
        if (engineReady) {
            startScan();
        }
    }

    private void startScan() {
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().log((Object) ("OpenSDKVersion: " + AVLEngine.GetOpenSDKVersion()));
            DebugLog.getLogger().log((Object) ("EngineVersion: " + AVLEngine.GetEngineVersion()));
            DebugLog.getLogger().log((Object) ("VirusDatabaseVersion: " + AVLEngine.GetVirusDatabaseVersion()));
        }
        if (fromTools) {
            // Fast scan marks an update as pending before starting; results come back through this
            // activity's listener methods.
            UpdateGate.getInstance().setPending();
            AVLEngine.FastScan(this, this);
        } else {
            ArrayList<String> scanPaths = new ArrayList<String>();
            String internalSdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
            if (!TextUtils.isEmpty(internalSdcard)) {
                // A trailing slash is trimmed, so "/sdcard/" becomes "/sdcard".
                if (internalSdcard.endsWith("/")) {
                    internalSdcard = internalSdcard.substring(0, internalSdcard.length() - 1);
                }
                scanPaths.add(internalSdcard);
            }
            // A removable card path is added as a second root when one is found.
            String externalSdcard = StorageDetector.findExternalStoragePath();
            if (!TextUtils.isEmpty(externalSdcard)) {
                scanPaths.add(externalSdcard);
            }
            // With at least one root, the engine scans just those paths through DeepScanEx; with
            // none, it falls back to plain DeepScan.
            if (scanPaths.size() > 0) {
                AVLEngine.setSDCard(scanPaths);
                AVLEngine.DeepScanEx(this, this);
            } else {
                AVLEngine.DeepScan(this, this);
            }
            StatsReporter.getInstance().reportAviraDepth();
        }
    }

    private boolean checkEngineInit() {
        // Returns false after showing a failure dialog whose OK button finishes the activity.
        boolean engineReady = AvlEngineManager.initEngine(this);
        if (!engineReady) {
            showInitFailedDialog();
        }
        return engineReady;
    }

    private void showInitFailedDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(StringIds.virus_scan);
        builder.setMessage(StringIds.tip_antiy_init_faild);
        builder.setPositiveButton(StringIds.btn_ok, new ExitDialogListener(this));
        builder.create().show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is stored so that later getIntent calls see it, then it is parsed like
        // the launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            // Any exception from reading the extras is printed and ignored.
            try {
                // A from_to_virus launch is counted as an open event.
                if (intent.getBooleanExtra("from_to_virus", false)) {
                    StatsReporter.getInstance().reportAviraOpen();
                }
                String notifyFromName = intent.getStringExtra(ScanStrings.VIRUS_NOTICE_FROM);
                if (!TextUtils.isEmpty(notifyFromName) && notifyFromName.equals(ScanStrings.VIRUS_NOTICE_FROM)) {
                    fromVirusNotice = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bindListeners() {
        oneKeyButton.setOnClickListener(this);
    }

    /**
     * The label is preferred, then the sample path, then an empty string. Only a package that can
     * be resolved adds a row, at the top of the list, marked in progress. scanItems and scanStates
     * must already exist (see resetForNewScan). Otherwise, or for an unknown package, the exception
     * is swallowed and no row appears. The same package scanned twice gives two rows but one map
     * entry.
     */
    public void showScanningApp(String label, String pkgName, String samplePath) {
        String msg;
        if (TextUtils.isEmpty(label)) {
            if (!TextUtils.isEmpty(samplePath)) {
                msg = samplePath;
            } else {
                msg = "";
            }
        } else {
            msg = label;
        }
        // The status line is updated even when no row can be added.
        scanLog.setText(getString(StringIds.virus_scaning, msg));
        if (!TextUtils.isEmpty(pkgName)) {
            try {
                // The lookup throws for a package that is not installed, and the catch below
                // absorbs it.
                ApplicationInfo appInfo = packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                if (appInfo != null) {
                    scanItems.add(0, new AppScanInfo(appInfo, false, 0));
                    scanStates.put(pkgName, false);
                }
                refreshAdapter();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Called from ScanStart; it replaces the list and the map with fresh empty ones and queues the
     * animation start on the list view.
     */
    public void resetForNewScan() {
        resultList.showContent();
        scanLog.setVisibility(View.VISIBLE);
        startScanAnim(resultList);
        scanItems = new LinkedList<AppScanInfo>();
        scanStates = new HashMap<String, Boolean>();
    }

    /**
     * The adapter is created and bound on the first row; later calls only notify it, so it keeps
     * the list instance it was created with.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new ScanResultAdapter(this, scanItems, this);
            resultList.setAdapter(adapter);
        } else {
            adapter.refresh();
        }
    }

    /**
     * A non-zero result counts as a threat and is reported per package under the fast or the deep
     * category; any result marks the package finished. Exceptions, such as a null map before
     * ScanStart, are swallowed.
     */
    public void handleScanResult(int result, String sampleName, String pkgname) {
        try {
            if (result != 0) {
                virusCount++;
                if (fromTools) {
                    StatsReporter.getInstance().reportAviraLightExist(pkgname);
                } else {
                    StatsReporter.getInstance().reportAviraDepthExist(pkgname);
                }
            }
            scanStates.put(pkgname, true);
            refreshAdapter();
        } catch (Exception e) {

        }
    }

    /**
     * Engine-initiated stop: closes without reporting scan stats or stopping the animation.
     */
    public void closeOnStop() {
        finish();
    }

    /**
     * Normal completion: stats are reported before the activity finishes.
     */
    public void finishWithResult() {
        saveScanStats();
        finish();
    }

    private void saveScanStats() {
        // Reports 1 if any threat was found and 0 otherwise; for example, a virusCount of 3
        // reports 1.
        if (fromTools) {
            StatsReporter.getInstance().reportAviraLightScan(virusCount != 0 ? 1 : 0);
        } else {
            StatsReporter.getInstance().reportAviraDepthScan(virusCount != 0 ? 1 : 0);
        }
        stopScanAnim(resultList);
    }

    @Override
    public void onDestroy() {
        // Asks the engine to stop on every destroy, whether or not a scan is still running.
        AVLEngine.StopScan(this);
        super.onDestroy();
    }

    /**
     * Set by whichever control last opened the stop dialog, and read by StopScanDialogListener
     * when OK is pressed; it starts as TITLEBACK.
     */
    ExitReason exitReason = ExitReason.TITLEBACK;

    @Override
    public void onClick(View v) {
        // The one-key button acts as a stop button: confirming stops the scan but keeps the screen
        // open.
        if (v == oneKeyButton) {
            exitReason = ExitReason.SCAN_STOP;
            showStopDialog();
        }
    }

    private void showStopDialog() {
        // One dialog instance serves all three exit paths; the cancel button has no listener.
        if (stopDialog == null) {
            DialogBuilder builder = new DialogBuilder(this);
            builder.setTitle(StringIds.virus_scan);
            builder.setMessage(StringIds.virus_dialog_content);
            builder.setPositiveButton(StringIds.btn_ok, new StopScanDialogListener(this));
            builder.setNegativeButton(StringIds.btn_cancel, null);
            stopDialog = builder.create();
        }
        stopDialog.show();
    }

    final void exitActivity() {
        finish();
    }

    /**
     * Posting defers the animation call to the view's UI-thread queue.
     */
    private void startScanAnim(View view) {
        view.post(new StartAnimRunnable(this));
    }

    private void stopScanAnim(View view) {
        view.post(new StopAnimRunnable(this));
    }

    @Override
    public void ScanStart() {
        // ScanStart logs without checking DebugLog.isEnabled, unlike the other callbacks.
        DebugLog.getLogger().log((Object) "ScanStart");
        resetForNewScan();
    }

    @Override
    public void ScanCount(int totalCount) {
        // The total is only logged; no progress is derived from it.
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().log((Object) ("ScanCount count: " + totalCount));
        }
    }

    @Override
    public void ScanSingleIng(String label, String nowPackage, String nowSamplePath) {
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().log((Object) ("ScanSingleIng appName: " + label + " pkgName: " + nowPackage + " samplePath: " + nowSamplePath));
        }
        showScanningApp(label, nowPackage, nowSamplePath);
    }

    @Override
    public void ScanSingleEnd(int result, String virusName, String resultPackage, String resultSamplePath) {
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().log((Object) (
                    "ScanSingleEnd result: " + result + " virusName: " + virusName + " pkgName: " + resultPackage
                            + " sampleName: " + resultSamplePath));
        }
        // The sample path is passed as the sample name; the virus name is only logged.
        handleScanResult(result, resultSamplePath, resultPackage);
    }

    @Override
    public void ScanStop() {
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().log((Object) "ScanStop");
        }
        closeOnStop();
    }

    @Override
    public void ScanFinished() {
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().log((Object) "ScanFinished");
        }
        finishWithResult();
    }

    @Override
    public void onCrash() {
        // A crash is only logged; the screen stays open and no stats are reported.
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().logError("onCrash");
        }
    }
}
