/*
 * Base activity that forwards each lifecycle step to the CallbackHolder listener, reports page
 * start and end to the analytics agent, and owns a BottomSlideHelper for bottom dialogs. It
 * listens for a close-all broadcast through a CloseAllReceiver registered in onInitialize and
 * unregistered in onDestroy, and can send that broadcast itself. Outgoing starts go through the
 * plugin module when one is registered, with the Direct methods as the plain path.
 */
package com.lansavik.majorui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.lansavik.baseui.app.async.http.BaseLineResultActivity;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.view.BottomSlideHelper;
import com.lansavik.general.http.line.ResponseResult;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.modules.plugin.PluginModule;

import org.apache.http.Header;

public abstract class MajorActivity extends BaseLineResultActivity {

    private BottomSlideHelper bottomDialog;
    private CloseAllReceiver closeReceiver;

    /**
     * Forwarding is gated on CallbackHolder.initialized; subclasses may override this, as
     * MajorCommonActivity does to always forward.
     */
    protected boolean isLifecycleEnabled() {
        return CallbackHolder.initialized.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dispatch happens after super.onCreate, and here the listener is fetched before the
        // enabled check rather than after it.
        ActivityLifecycleListener listener = CallbackHolder.getLifecycleListener();
        if (isLifecycleEnabled() && listener != null) {
            listener.onActivityCreate(this, savedInstanceState);
        }

        bottomDialog = new BottomSlideHelper(this);

        ActionBar bar = getSupportActionBar();

        // Home-as-up follows isHomeAsUpEnabled, while show-home and the logo are turned off in
        // every case.
        if (bar != null) {
            if (isHomeAsUpEnabled()) {
                bar.setDisplayHomeAsUpEnabled(true);
                bar.setDisplayUseLogoEnabled(false);
            } else {
                bar.setDisplayHomeAsUpEnabled(false);
            }
            bar.setDisplayShowHomeEnabled(false);
            bar.setDisplayUseLogoEnabled(false);
        }

    }

    /**
     * An empty string means the class name is reported as the page; a subclass returning null
     * turns off page tracking for this activity.
     */
    public String getPageName(){
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        String name = getPageName();
       // Page calls are skipped when the analytics config tracks activity durations itself. For
       // example, WebActivity keeps the empty name and is reported as
       // com.lansavik.majorui.WebActivity.
       if (!com.umeng.analytics.AnalyticsConfig.ACTIVITY_DURATION_OPEN && name != null){
           com.umeng.analytics.MobclickAgent.onPageStart(name.equals("") ? getClass().getName() : name);
       }
        com.umeng.analytics.MobclickAgent.onResume(this);

        if (isLifecycleEnabled()) {
            ActivityLifecycleListener listener = CallbackHolder.getLifecycleListener();
            if (listener != null) {
                listener.onActivityResume(this);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        String name = getPageName();
        if (!com.umeng.analytics.AnalyticsConfig.ACTIVITY_DURATION_OPEN && name != null){
            com.umeng.analytics.MobclickAgent.onPageEnd(name.equals("") ? getClass().getName() : name);
        }
        com.umeng.analytics.MobclickAgent.onPause(this);

        if (isLifecycleEnabled()) {
            ActivityLifecycleListener listener = CallbackHolder.getLifecycleListener();
            if (listener != null) {
                listener.onActivityPause(this);
            }
        }

    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);

        // A registration failure is only printed, and closeReceiver stays assigned even if
        // registerReceiver threw. For that case, the unregister call in onDestroy is wrapped too.
        try {
            closeReceiver = new CloseAllReceiver(this);
            final IntentFilter filter = new IntentFilter(ACTION_CLOSE_ALL_ACTIVITY);
            registerReceiver(closeReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (isLifecycleEnabled()) {
            ActivityLifecycleListener listener = CallbackHolder.getLifecycleListener();
            if (listener != null) {
                listener.onActivityDestroy(this);
            }
        }

        // Unregistering a receiver that is not registered throws, so the error is caught and only
        // printed.
        if (closeReceiver != null) {
            try {
                unregisterReceiver(closeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (isLifecycleEnabled()) {
            ActivityLifecycleListener listener = CallbackHolder.getLifecycleListener();
            if (listener != null) {
                listener.onActivityStart(this);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (isLifecycleEnabled()) {
            ActivityLifecycleListener listener = CallbackHolder.getLifecycleListener();
            if (listener != null) {
                listener.onActivityStop(this);
            }
        }
    }

    public boolean isHomeAsUpEnabled() {
        return true;
    }

    public BottomSlideHelper getBottomDialog() {
        return bottomDialog;
    }

    public boolean hideBottomDialogIfShowing() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.hide();
            return true;
        }

        return false;
    }

    /**
     * With the plugin module present, the debug log is flushed and the caller's own intent gains
     * FLAG_ACTIVITY_NEW_TASK before the start is handed to the plugin. Without it, the framework
     * start is used.
     */
    @Override
    public void startActivity(Intent intent) {
        PluginModule pm = (PluginModule) ModuleOperator.getModule("plugin", PluginModule.class);
        if (pm != null) {
            if (DebugLog.isEnabled()) {
                DebugLog.getInstance().flush();
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            pm.startPlugin(this, intent);
        } else {
            startActivityDirect(intent);
        }
    }

    /**
     * Same routing as startActivity, passing the fragment and requestCode on to the plugin's
     * startPluginForResult.
     */
    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        PluginModule pm = (PluginModule) ModuleOperator.getModule("plugin", PluginModule.class);
        if (pm != null) {
            if (DebugLog.isEnabled()) {
                DebugLog.getInstance().flush();
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            pm.startPluginForResult(this, fragment, intent, requestCode);
        } else {
            startActivityFromFragmentDirect(fragment, intent, requestCode);
        }
    }

    public void startActivityDirect(Intent intent) {
        super.startActivity(intent);
    }

    public void startActivityFromFragmentDirect(Fragment fragment, Intent intent, int requestCode) {
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button goes through closeSelf, which subclasses may override.
        if (item.getItemId() == android.R.id.home) {
            closeSelf();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(int requestCode, int statusCode, Header[] headers, ResponseResult responseResult) {
    }

    public void closeSelf() {
        finish();
    }

    /**
     * Sends an implicit broadcast with the close-all action, carrying the request code and close
     * level as int extras.
     */
    public void broadcastCloseAll(int requestCode, int closeLevel) {
        Intent intent = new Intent(ACTION_CLOSE_ALL_ACTIVITY);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        intent.putExtra(EXTRA_CLOSE_LEVEL, closeLevel);
        sendBroadcast(intent);
    }

    /**
     * Finishes only for levels at or above CLOSE_LEVEL_LOW: level 0 keeps this activity open,
     * while 1, 3 or 5 finish it. requestCode is not used here.
     */
    protected void finishIfLevelReached(int requestCode, int closeLevel) {
        if (closeLevel >= CLOSE_LEVEL_LOW) {
            finish();
        }
    }

    public static final String EXTRA_REQUEST_CODE = "requestCode";
    public static final String EXTRA_CLOSE_LEVEL = "closeLevel";
    public static final String ACTION_CLOSE_ALL_ACTIVITY = "com.lansavik.launcher.wp8.CLOSE_ALL_ACTIVITY";

    public static final int CLOSE_LEVEL_LOWEST = 0;
    public static final int CLOSE_LEVEL_LOW = 1;

    public static final int CLOSE_LEVEL_MEDIUM = 3;
    public static final int CLOSE_LEVEL_HIGH = 5;

}
