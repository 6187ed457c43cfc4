// Stand-in for the antivirus engine SDK's action runner (com.cyroza.engine.common.manager.task.action): uninstalls
// apps through the system, deletes files, and drops entries whose app or file is gone.
package com.cyroza.engine.common.manager.task.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.cyroza.engine.common.manager.listener.ItemActionListener;
import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.core.scan.control.manager.ScanResultStore;
import com.cyroza.engine.core.scan.listener.ScanResultListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ActivityRegistry {
    private static final ActivityRegistry INSTANCE = new ActivityRegistry();
    private Activity activity;
    private Fragment fragment;

    public static ActivityRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** Asks the host first (true: it handled the app); otherwise the system uninstall screen opens. */
    public void uninstall(AvAppInfo info, ItemActionListener listener) {
        boolean handled = fragment instanceof ScanResultListener && ((ScanResultListener) fragment).canUninstall(info);
        if (!handled && activity != null && info.getPackageName() != null) {
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + info.getPackageName()));
            activity.startActivity(intent);
        }
    }

    /** Deletes a flagged file; the listener hears of it once it is gone. */
    public void deleteApp(AvAppInfo info, ItemActionListener listener) {
        File file = new File(info.getFilePath());
        if (file.delete() || !file.exists()) {
            ScanResultStore.getInstance().remove(info);
            if (listener != null) {
                listener.onItemRemoved(info);
            }
        }
    }

    /** Drops the entries whose app was uninstalled or whose file was deleted. */
    public void rescan(List list, ItemActionListener listener) {
        refresh(list, listener);
    }

    public void refresh(List list, ItemActionListener listener) {
        Context context = activity;
        for (Object o : new ArrayList<Object>(list)) {
            AvAppInfo info = (AvAppInfo) o;
            if (isGone(context, info)) {
                ScanResultStore.getInstance().remove(info);
                if (listener != null) {
                    listener.onItemRemoved(info);
                }
            }
        }
        if (listener != null) {
            listener.onReset();
        }
    }

    private static boolean isGone(Context context, AvAppInfo info) {
        if (info.isFile() || info.getPackageName() == null) {
            return !new File(info.getFilePath()).exists();
        }
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(info.getPackageName(), 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
