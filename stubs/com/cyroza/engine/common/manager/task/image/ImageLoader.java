// Stand-in for the antivirus engine SDK's icon loader (com.cyroza.engine.common.manager.task.image): an entry's
// app icon and label from the package manager, or the placeholder and its file name for a file.
package com.cyroza.engine.common.manager.task.image;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.cyroza.engine.content.AvAppInfo;

import java.io.File;

public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private LoadingDialogInfo info;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void init(LoadingDialogInfo info) {
        this.info = info;
    }

    public void load(AvAppInfo app, ImageRequest request) {
        if (request.iconView != null) {
            loadIcon(app, request.iconView);
        }
        if (request.nameView != null) {
            String name = app.getAppName();
            if (app.isFile() && app.getFilePath() != null) {
                name = new File(app.getFilePath()).getName();
            }
            request.nameView.setText(name != null ? name : info != null && info.loadingInfo != null ? info.loadingInfo.failLabel : "");
        }
    }

    public void loadIcon(AvAppInfo app, ImageView view) {
        Drawable icon = null;
        Context context = view.getContext();
        if (!app.isFile() && app.getPackageName() != null) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(app.getPackageName(), 0);
                icon = pm.getApplicationIcon(ai);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (icon != null) {
            view.setImageDrawable(icon);
        } else if (info != null && info.loadingInfo != null) {
            if (info.loadingInfo.iconDrawable != null) {
                view.setImageDrawable(info.loadingInfo.iconDrawable);
            } else if (info.loadingInfo.iconResource != 0) {
                view.setImageResource(info.loadingInfo.iconResource);
            }
        }
    }
}
