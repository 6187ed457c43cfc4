/*
 * Runs the launch screen. It registers on the event bus, starts a timer, and loads a full-screen
 * ad from the cads module into adContainer when one can be made. With auto clean, notifications
 * and root all enabled, it runs GarbageCleanTask and schedules message 0 on the handler after a
 * delay that depends on the ad. Otherwise it initialises the app's scanners and sends message 1 at
 * once. navigateNext opens MainActivity or PrivacyActivity and finishes; closing a shown ad
 * reschedules message 0 after 100 ms.
 */
package com.mirilio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.view.dialog.CustomDialog;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.general.device.BusHolder;
import com.lansavik.majorui.MajorActivity;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.modules.entry.FullScreenAdClosedEvent;
import com.lansavik.mirilio.R;
import com.mirilio.service.MyApplication;
import com.mirilio.ui.tools.GarbageCleanTask;

import z.hol.util.TimedCounter;

public class SplashActivity extends MajorActivity {

    private CustomDialog loadingDialog;
    private ImageView iconView;
    private FrameLayout adContainer;
    private EntryView adController;

    /**
     * Measures how long the splash has been up, from onCreate until onCheckFailed stops it, so the
     * wait for an ad can be sized.
     */
    private TimedCounter splashTimer = new TimedCounter();

    /**
     * Guards BusHolder so it is unregistered once, even though both onDestroy and
     * showRestartDialog call unregisterService.
     */
    private boolean registered = false;

    /**
     * Messages 0 and 1 are the only ones this class sends, and onDestroy removes both.
     */
    Handler handler = new SplashHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerService();
        com.umeng.a.b_2.d(getApplicationContext());
        splashTimer.start();

        EntryProvider entryProvider = ModuleOperator.getModule("cads", EntryProvider.class);
        if (entryProvider != null) {
            entryProvider.reloadConfig();
            adController = entryProvider.createFullScreenAd(this, "YOUR_SPLASH_AD_SLOT_ID", 0, 0);
            if (adController != null) {
                adController.bind(adContainer);
            }
        }

        // All three settings must be true to run the clean task; any one of them false leads to
        // onInitFailed.
        if (AppSettings.getInstance().getAutoClean() && AppSettings.getInstance().getNotifyEnabled()
                && AppSettings.getInstance().getRootGranted()) {
            new GarbageCleanTask(this).run();
            onCheckFailed();
        } else {
            onInitFailed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterService();
        // Removing both pending messages keeps a delayed message from reaching the handler after
        // the activity is destroyed.
        handler.removeMessages(0);
        handler.removeMessages(1);
        if (adController != null) {
            adController.hide();
        }
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.layout_splash);
        iconView = (ImageView) findViewById(R.id.icon);
        adContainer = (FrameLayout) findView(R.id.ad_container);
    }

    /**
     * With no ad, the wait is a flat 1000 ms. With an ad, the elapsed time is subtracted from 4000
     * as milliseconds, with a floor of 1000: elapsed 1500 gives 2500, and elapsed 3500 gives
     * max(500, 1000) = 1000.
     */
    final void onCheckFailed() {
        splashTimer.stop();
        if (adController == null) {
            postNavigate(1000);
        } else {
            postNavigate(Math.max(4000 - splashTimer.getElapsedTime(), 1000));
        }
    }

    private void postNavigate(long delay) {
        handler.sendEmptyMessageDelayed(0, delay);
    }

    final void navigateNext() {
        try {
            // Confirmed users go to MainActivity with FLAG_ACTIVITY_CLEAR_TOP; everyone else sees
            // PrivacyActivity first.
            if (PackageUtils.isPrivacyConfirmed(this)) {
                Intent i = new Intent(activity, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            } else {
                startActivity(new Intent(getApplicationContext(), PrivacyActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // finish runs even if starting the next activity threw, so the splash closes either way.
        finish();
    }

    private void onInitFailed() {
        // Scanners are initialised on this thread before message 1 is queued.
        MyApplication.getInstance().initScanners();
        handler.sendEmptyMessage(1);
    }

    final void showRestartDialog() {
        unregisterService();
        // A second call while the dialog is showing reuses it instead of stacking another one. The
        // dialog is made non-cancelable, so Back does not close it and its OK button runs
        // ExitAppDialogListener.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            DialogBuilder dialog = new DialogBuilder(this);
            dialog.setTitle(R.string.app_name);
            dialog.setMessage(R.string.init_wran_restart);
            dialog.setPositiveButton(R.string.global_ok, new ExitAppDialogListener(this));
            loadingDialog = dialog.create();
            loadingDialog.show();
            loadingDialog.setCancelable(false);
        }
    }

    private void registerService() {
        registered = true;
        BusHolder.register(this);
    }

    private void unregisterService() {
        if (registered) {
            registered = false;
            BusHolder.unregister(this);
        }
    }

    /**
     * Delivered through the bus registered in onCreate, until unregisterService runs.
     */
    @com.squareup.otto.Subscribe
    public void onAdClosed(FullScreenAdClosedEvent event) {
        // Ignored when null or the ad was never shown; otherwise posts message 0 after 100 ms.
        if (event != null && event.shown) {
            postNavigate(100);
        }
    }
}
