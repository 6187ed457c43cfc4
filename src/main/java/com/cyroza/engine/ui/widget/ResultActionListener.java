/*
 * Turns row clicks from scan-result items into actions for the owning ScanResultWidget. Each
 * handler uses the owner's context and its callback: an item click marks the app ignored, and an
 * uninstall click either lets the callback handle removal or opens the system uninstall screen.
 */
package com.cyroza.engine.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.data.IgnoredAppStore;
import com.cyroza.engine.scan.listener.ScanResultListener;
import com.cyroza.engine.stats.EventReporter;
import com.cyroza.engine.ui.I18nSupportHolder;

final class ResultActionListener extends ScanResultListener {
    final ScanResultWidget owner;

    ResultActionListener(ScanResultWidget owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AvAppInfo appInfo) {
        // An item click ignores the app. It is stored in IgnoredAppStore, reported as event 1, a
        // short toast is shown, and then the owner's callback runs.
        Context c = owner.getContext();
        // A new store is created for each click, built from the owner's context.
        IgnoredAppStore ignoredAppStore = new IgnoredAppStore(c);
        ignoredAppStore.add(appInfo);
        EventReporter.report(1, appInfo.getAppName());
        Toast.makeText(c, I18nSupportHolder.get().getString(R.string.avl_ingore_info_toast), Toast.LENGTH_SHORT).show();
        owner.callback.doIgnore();
    }

    @Override
    public final void onUninstallClick(AvAppInfo appInfo) {
        String packageName = appInfo.getPackageName();
        String appName = appInfo.getAppName();
        // The owner's callback gets the first chance to handle removal. Only when doUninstall
        // returns false does the system uninstall screen open, by an ACTION_DELETE intent on a
        // "package:" URI built from the package name. FLAG_ACTIVITY_NEW_TASK lets startActivity
        // work from a context that is not an Activity. Event 2 is reported only in that fallback
        // path.
        if (!owner.callback.doUninstall(packageName, appName, appInfo.getVirusName())) {
            Context c = owner.getContext();
            Intent intent = new Intent("android.intent.action.DELETE", Uri.parse("package:" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
            EventReporter.report(2, appName);
        }
    }
}
