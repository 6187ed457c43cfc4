/*
 * Coordinates the update module through one shared instance. create builds it with product, key
 * and channel, starts and binds UpdateService, and registers the notification-click receiver.
 * checkUpdate runs a CheckUpdateTask, whose result is stored in updateInfo and turned into
 * callback events. startUpdate passes a result to the bound service, and saveDownloadPath installs
 * the downloaded file once its MD5 matches updateInfo. UpdateServiceConnection fills and clears
 * updateService, so service calls here are skipped while it is null.
 */
package com.lansavik.update.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.text.TextUtils;
import android.util.Log;

import com.lansavik.general.device.PackageUtils;
import com.lansavik.shua.crypto.FieldDecryptor;
import com.lansavik.update.model.UpdateResult;
import com.lansavik.update.util.Constants;
import com.lansavik.update.service.UpdateService;

import app.async.TaskUtils;
import z.hol.util.crypto.Md5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * UpdateController 软件升级框架使用类：
 * <p/>
 * 1.create 2.checkUpdate 3.setCallback(UpdateCallback) 4.startUpdate 5.saveDownloadPath(String)
 */
public class UpdateController {

    private static UpdateController instance;
    private boolean autoDownload = false;
    private boolean quietMode = false;
    private boolean forceUpdate = false;
    /**
     * Read by CheckUpdateTask: CHECK_MODE_MYPAGE (2, the default) shows a status-bar notification,
     * CHECK_MODE_MAINACTIVITY (1) shows a dialog, and any other value always asks for the dialog.
     */
    int checkMode = CHECK_MODE_MYPAGE;
    static final int CHECK_MODE_MYPAGE = 2;
    static final int CHECK_MODE_MAINACTIVITY = 1;
    private int pendingVersion = -1;
    /**
     * Held weakly, so a listener with no other strong reference can be collected and then gets no
     * events; each notify method does nothing in that case.
     */
    private WeakReference<UpdateCallback> callback;
    UpdateService updateService;
    /**
     * Last check result. It is set by CheckUpdateTask and startUpdate and read by the click
     * receiver and saveDownloadPath.
     */
    UpdateResult updateInfo;
    private CheckUpdateTask checkTask;
    private BroadcastReceiver clickReceiver;
    private ServiceConnection serviceConnection = new UpdateServiceConnection(this);
    private String productId;
    Context context;
    private String channelCode;
    private String updateKey;
    public static final String ACTION_NOTIFICATION_CLICK = "com.lansavik.update.ON_NOTIFICATION_CLICK";
    public static final String ACTION_NOTIFICATION_EMPTY = "com.lansavik.notify.empty";

    /**
     * @param context      context
     * @param productId    产品ID
     * @param channelCode  渠道号
     * @param updateKey
     */
    private UpdateController(Context context, String productId, String updateKey, String channelCode) {
        this.context = context;
        this.productId = productId;
        this.updateKey = updateKey;
        this.channelCode = channelCode;
        this.clickReceiver = new NotificationClickReceiver(this);
        // The service is started as well as bound, so it keeps running on its own and not only
        // while bound.
        context.startService(new Intent(context, UpdateService.class));
        bindUpdateService(context);
        registerClickReceiver(context);
    }

    /**
     * 创建升级框架实例
     *
     * @param context
     * @param productId
     * @param channelCode
     * @param updateKey
     * @return
     */
    public static UpdateController create(Context context, String productId, String updateKey, String channelCode) {
        // Only the first call builds the instance; later calls return it unchanged and ignore
        // their arguments. The application context is kept, so the singleton holds no activity.
        if (instance == null) {
            instance = new UpdateController(context.getApplicationContext(), productId, updateKey, channelCode);
        }
        // Runs on every create call, not only the first.
        if (!Constants.isEnabled()) {
            FieldDecryptor.decryptFields(Constants.class);
        }
        return instance;
    }

    public static UpdateController getInstance() {
        return instance;
    }

    /**
     * 设置是否自动下载
     *
     * @param enable
     */
    public void setAutoDownload(boolean enable) {
        autoDownload = enable;
    }

    /**
     * 设置静默模式
     *
     * @param enable
     */
    public void setQuietMode(boolean enable) {
        quietMode = enable;
    }

    /**
     * 设置升级检查渠道：（主界面、通知栏）
     *
     * @param mode
     */
    public void setCheckMode(int mode) {
        checkMode = mode;
    }

    /**
     * 设置升级框架提示消息
     *
     * @param callback
     */
    public void setCallback(UpdateCallback callback) {
        // Null clears the stored reference, and any other value replaces the old one after
        // clearing it. When no callback is set and null is given, the else branch wraps null,
        // which getCallback still reads as null.
        if (callback == null && this.callback != null) {
            this.callback.clear();
            this.callback = null;

        } else {
            if (this.callback != null) {
                this.callback.clear();
            }
            this.callback = new WeakReference<UpdateCallback>(callback);
        }
    }

    private UpdateCallback getCallback() {
        return callback != null ? callback.get() : null;
    }

    private void bindUpdateService(Context context) {
        UpdateService.bind(context, serviceConnection);
    }

    private void registerClickReceiver(Context context) {
        context.registerReceiver(clickReceiver, new IntentFilter(ACTION_NOTIFICATION_CLICK));
    }

    public void checkUpdate() {
        // Starts a new check only when TaskUtils reports the previous task as not active, so
        // repeated calls during a check do not stack.
        if (!TaskUtils.isTaskActive(checkTask)) {
            checkTask = new CheckUpdateTask(this, productId);
            TaskUtils.executeTask(checkTask);
        }
    }

    public void setNotifyDialogShown(boolean shown) {
        UpdatePreferences.getInstance(context).setNotifyDialogThisVersion(shown);
    }


    void showNotification(UpdateResult result) {
        if (updateService != null) {
            updateService.showNotification(channelCode, result.getVersionName(), pendingVersion);
        }
    }


    void handleUpdateResult(UpdateResult result) {
    }

    /**
     * 启动更新
     *
     * @param result
     */
    public void startUpdate(UpdateResult result) {
        // Does nothing without a bound service or a non-empty update key.
        if (updateService != null && !TextUtils.isEmpty(updateKey)) {
            // A null result keeps the earlier updateInfo but is still passed to the service as
            // null.
            if (result != null) {
                updateInfo = result;
            }
            // Whether progress is shown follows autoDownload, which the notification click
            // switches on.
            applyShowProgress(autoDownload);
            updateService.startUpdate(updateKey, channelCode, result);
        }
    }

    private void applyShowProgress(boolean enable) {
        if (updateService != null) {
            updateService.setShowProgress(enable);
        }
    }

    /**
     * 下载完成后安装
     *
     * @param savePath
     */
    public void saveDownloadPath(String savePath) {
        // Installs only when auto-download is on, the path is non-empty and the file's MD5 matches
        // updateInfo. onPathSaved fires only after installApk returns without throwing.
        if (autoDownload) {
            if (TextUtils.isEmpty(savePath)) {
                Log.i("UpdateController", "savePath is null");
            } else if (!verifyFileHash(savePath, updateInfo)) {
                Log.i("UpdateController", "hash of downloaded file does not match");
            } else {
                try {
                    PackageUtils.installApk(context, savePath);
                    notifyPathSaved();
                } catch (Exception e) {
                    Log.e("UpdateController", e.toString());
                }
            }
        }
    }

    /**
     * Returns true only when the path and result are present, the result has a non-empty hash, the
     * file exists and its MD5 equals that hash ignoring case. Any read error yields false.
     */
    public static boolean verifyFileHash(String savePath, UpdateResult result) {
        boolean valid = false;
        if (!TextUtils.isEmpty(savePath) && result != null) {
            File file = null;
            FileInputStream fileInputStream = null;
            try {
                file = new File(savePath);
                if (TextUtils.isEmpty(result.getHash()) || !file.exists()) {
                } else {
                    fileInputStream = new FileInputStream(file);
                    String hash = Md5Utils.getMd5(fileInputStream);
                    valid = result.getHash().equalsIgnoreCase(hash);
                }
            } catch (Exception e) {
                Log.e("UpdateController", e.toString());
            } finally {
                // Closes the stream on every path that opened it, including when hashing throws.
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Log.i("UpdateController", "savePath or result is null");
        }
        return valid;
    }

    final void notifyCheckStart() {
        if (getCallback() != null) {
            getCallback().onCheckStart();
        }
    }

    final void notifyCheckCancelled() {
        if (getCallback() != null) {
            getCallback().onCheckCancelled();
        }
    }

    final void notifyNoNetwork() {
        if (getCallback() != null) {
            getCallback().onNoNetwork();
        }
    }
    final void notifyCheckFinished() {
        if (getCallback() != null) {
            getCallback().onCheckFinished();
        }
    }
    private void notifyPathSaved() {
        if (getCallback() != null) {
            getCallback().onPathSaved();
        }
    }

    void notifyNewVersion(UpdateResult result) {
        if (getCallback() != null) {
            getCallback().onNewVersion(result);
        }
    }

    /**
     * Only the callback's dialog hook is invoked; its boolean answer is not used here.
     */
    void notifyShowDialog(UpdateResult result) {
        if (getCallback() != null) {
            getCallback().shouldShowNewVersionDialog(result);
        }
    }

    final void notifyCheckEnded() {
        if (getCallback() != null) {
            getCallback().onCheckEnded();
        }
    }

    public void setForceUpdate(boolean forced) {
        forceUpdate = forced;
    }

}
