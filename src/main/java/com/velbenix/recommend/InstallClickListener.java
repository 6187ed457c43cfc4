/*
 * Handles the install control of a recommended app shown in ThemeLaunchersFragment. In a special
 * channel it sends the user to the app's store details page and stops there. Otherwise it uses the
 * fragment's download store to queue the app and shows a toast for the outcome. When that download
 * has already finished, it installs the saved APK instead.
 */
package com.velbenix.recommend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.market.api.model.AppInfo;
import com.lansavik.baseui.app.WebActivity;
import com.lansavik.stat.ServiceLocator;
import com.lansavik.general.ChannelManager;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.modules.recommend.RecommendListener;
import com.velbenix.download.task2.DownloadTasks;

import z.hol.net.download.task.DownloadTaskDetail;

class InstallClickListener implements View.OnClickListener {

    final ThemeLaunchersFragment fragment;
    final AppInfo app;

    InstallClickListener(ThemeLaunchersFragment fragment, AppInfo app) {
        this.fragment = fragment;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        Context c = fragment.getActivity();
        // Any exception from starting the market intent, such as no app handling that URI, falls
        // back to the web page. The return keeps either path from also starting a download.
        if (ChannelManager.isSpecialChannel(c)) {
            try {
                // The package name is the id in both this URI and the web fallback.
                Uri uri = Uri.parse("market://details?id=" + app.getPackageName());
                c.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                WebActivity.openInBrowser(c, String.format("http://play.google.com/store/apps/details?id=%s", app.getPackageName()));
            }
            return;
        }

        if (!DownloadTasks.isCompleted(app, fragment.downloadManager)) {
            // The returned status picks the toast: 1 shows the download tip and reports the app as
            // paired with "theme"; 3 shows the completed tip; 2 and 4 show the download tip
            // without that report; any other value does nothing.
            int status = DownloadTasks.enqueue(app, fragment.downloadManager);
            switch (status) {
                case 1:
                    fragment.showToast(fragment.getString(StringIds.dw__download_app_tip, app.getDisplayName()));
                    ServiceLocator.getInstance(RecommendListener.class).onItemPair(app.getPackageName(), "theme");
                    break;
                case 3:
                    fragment.showToast(fragment.getString(StringIds.dw__download_app_completed_tip, app.getDisplayName()));
                    break;
                case 2:
                case 4:
                    fragment.showToast(fragment.getString(StringIds.dw__download_app_tip, app.getDisplayName()));
                    break;
                default:
                    break;
            }
        } else {
            DownloadTaskDetail detail = (DownloadTaskDetail) fragment.downloadManager.getDetail(app.getId(), app.getSourceType());
            // With no stored task detail for this id and source type, nothing is installed and no
            // message is shown.
            if (detail != null) {
                String apk = detail.getApkPath();
                PackageUtils.installApk(fragment.getActivity(), apk);
            }
        }
    }
}
