/*
 * Checks root access through a ShellController and, when enabled and no root is found, shows a
 * cached dialog offering a root tool. The dialog's listeners call back into installRootIfMissing,
 * which launches an installed root tool if one is found and otherwise downloads one through the
 * download module. Results come either from checkRoot, which reads the shell state directly, or
 * from onResult as a ShellListener callback; actionType only decides which statistics event the
 * dialog buttons send.
 */
package com.lansavik.clean.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.market.api.model.AppInfo;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.view.TextToast;
import com.lansavik.baseui.view.dialog.CustomDialog;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.model.SwitchDrawableIds;
import com.lansavik.general.ChannelManager;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.modules.loading.LoadingHost;
import com.lansavik.shell.ShellController;
import com.lansavik.shell.ShellListener;

import z.hol.net.download.file.DownloadStore;
import app.shell.ScreenCapController;

import java.io.File;

/**
 * root控制器
 */
public class RootController implements ShellListener{
    /**
     * Values returned by checkRoot; UNKNOWN means the shell was still checking.
     */
    public static final int STATE_NOT_ROOTED = 0;
    public static final int STATE_ROOTED = 1;
    public static final int STATE_UNKNOWN = -1;

    /**
     * Tells the dialog listeners which statistics call to make; SKIP and CLOSE report nothing.
     */
    public static final int ACTION_LAUNCH = 1;
    public static final int ACTION_RETRY = 2;
    public static final int ACTION_SKIP = 3;
    public static final int ACTION_OPEN = 4;
    public static final int ACTION_CLOSE = 5;
    public static final int ACTION_INSTALL = 6;
    //是否执行
    private boolean enabled = true;
    private Context context;
    private ShellController rootChecker;
    /**
     * Null until checkRoot runs; isRooted treats null as not rooted.
     */
    private Boolean rooted;
    private CharSequence hint = null;
    /**
     * Built on first need and reused, so a hint set after the first build is not shown.
     */
    private CustomDialog dialog;

    final int actionType;

    public RootController(Context c, ScreenCapController shell, int actionType) {
        this.context = c;
        rootChecker = new ShellController(shell);
        this.actionType = actionType;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public int checkRoot() {
        // E.g. a ready shell gives 1, but if getState still reports checking the return becomes -1
        // while rooted keeps the ready result. The dialog appears only when the shell is not
        // checking, the controller is enabled and root is missing.
        int state = rootChecker.isReady() ? STATE_ROOTED : STATE_NOT_ROOTED;
        rooted = state == STATE_ROOTED;
        // state 1: the shell is still busy checking
        if (rootChecker.getState() != ScreenCapController.STATE_CHECKING) {
            if (enabled && rooted == false) {
                showNoRootDialog();
            }
        } else {
            state = STATE_UNKNOWN;
        }
        return state;
    }

    public boolean isRooted() {
        return rooted != null && rooted == true;
    }

    public void release() {
        this.context = null;
    }

    private boolean isChecking() {
        return false;
    }


    public void showNoRootDialog() {
        if (isChecking())
            return;

        // Special channels get a short warning toast instead of the dialog and its download offer.
        if(ChannelManager.isSpecialChannel(context)){
            TextToast.buildToast(context, SwitchDrawableIds.add_warn, Toast.LENGTH_SHORT).show();
            return;
        }

        if (dialog == null) {
            DialogBuilder builder = new DialogBuilder(context);
            builder.setTitle(SwitchDrawableIds.tip_noroot_notice);

            // An empty or null hint falls back to the stock message.
            if (TextUtils.isEmpty(hint)) {
                builder.setMessage(SwitchDrawableIds.no_root_can_not_do_operation);
            } else {
                builder.setMessage(hint);
            }
            builder.setPositiveButton(SwitchDrawableIds.global_get, new RootConfirmListener(this));
            builder.setNegativeButton(SwitchDrawableIds.global_cancel, new RootCancelListener(this));
            dialog = builder.create();
        }
        dialog.show();
    }

    public void installRootIfMissing() {
        // Downloading is the fallback when neither known root tool is installed.
        if (!launchInstalledRootApp(context)) {
            downloadRoot();
        }

    }

    private void downloadRoot() {
        AppInfo app = new AppInfo();
        // The server base comes from a system property with a built-in default.
        app.setUrl(System.getProperty("clean.server.products", "http://products.example") + "/api/downjump?productcode=romastersu&channelCode=1010");
        app.setTitle(context.getString(SwitchDrawableIds.root_master));
        app.setPackageName("com.lansavik.shua.su");
        app.setId(-1024L);

        LoadingHost installer = ModuleOperator.getModule("download", LoadingHost.class);
        // 3: 已下载完成
        if (installer != null && installer.enqueueDownload(app) == 3) {
            String path = installer.getSavePath(app);
            if (new File(path).exists()) {
                PackageUtils.installApk(context, path);
                return;
            } else {
                DownloadStore download = installer.getDownloadStore();
                download.setSavePath(download.buildPath(app.getUrl(), app.getTitle()));
                installer.enqueueDownload(app);
            }
        }
        // Reached when the module is missing, the download was newly queued, or it was queued
        // again; the user is told it is downloading.
        TextToast.buildToast(context, SwitchDrawableIds.downloading_root, Toast.LENGTH_SHORT).show();
    }

    public static boolean launchInstalledRootApp(Context c) {
        // Two root tools are tried in order; the first whose version state is known is launched
        // and true returned.
        int suVersionState = PackageUtils.compareVersion(c, "com.lansavik.shua.su", 32, false);

        if (suVersionState != PackageUtils.VERSION_UNKNOWN) {
            PackageUtils.launchApp("com.lansavik.shua.su", c);
            return true;
        }

        int iRootVersionState = PackageUtils.compareVersion(c, "com.iroot", 1, false);
        if (iRootVersionState != PackageUtils.VERSION_UNKNOWN) {
            PackageUtils.launchApp("com.iroot", c);
            return true;
        }

        return false;
    }

    @Override
    public void onStarted() {
    }

    /**
     * 如果未root，弹出提示框，引导用户下载root工具
     */
    @Override
    public void onResult(boolean hasRoot) {
        // A disabled controller or a rooted device shows nothing.
        if(!enabled || hasRoot){
            return;
        }
        showNoRootDialog();
    }

}
