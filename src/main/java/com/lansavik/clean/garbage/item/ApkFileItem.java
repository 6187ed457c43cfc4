/*
 * Tree node for an APK file found on storage, built on BigFileItem. Its display name is the
 * application label read from the archive, and its icon comes from a package-icon URI for the
 * file's parent directory. Reads and writes of the checked state both go through the wrapped
 * CacheTarget.
 */
package com.lansavik.clean.garbage.item;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.image.loader.PackageIconUri;
import com.lansavik.clean.CacheTarget;
import com.lansavik.clean.module.res.DrawableRes2;
import com.mirilio.model.NamedItem;

public class ApkFileItem extends BigFileItem {

    private Uri iconUri;

    /**
     * super(...) already calls the overridden fillName before iconUri is assigned here, so
     * fillName must not depend on fields of this class.
     */
    public ApkFileItem(Context context, CacheTarget namedItem) {
        super(context, namedItem);
        setSelected(namedItem.isSelected());
        final String dataDir = namedItem.getParentDir();
        iconUri = Uri.parse(PackageIconUri.forApk(dataDir));
    }

    /**
     * Resolves the label by parsing the archive at item.name. It falls back to a hard-coded
     * literal when parsing throws, returns null or yields an empty label.
     */
    @Override
    protected void fillName(Context context, NamedItem item) {
        String apkInfo = null;
        String apkfilePath = item.name;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageArchiveInfo(apkfilePath, 1);
            if (info != null) {
                ApplicationInfo appInfo = info.applicationInfo;
                // The archive is not installed, so both source paths must point at the file for
                // getApplicationLabel to load its resources.
                appInfo.sourceDir = apkfilePath;
                appInfo.publicSourceDir = apkfilePath;
                CharSequence cs = pm.getApplicationLabel(appInfo);
                if (!TextUtils.isEmpty(cs)) {
                    apkInfo = cs.toString();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (apkInfo != null) {
            setName(apkInfo);
        } else {
            setName("未知应用");
        }
    }

    @Override
    protected void onCheckedChanged(boolean checked) {
        ((CacheTarget) getItem()).setChecked(checked);
    }

    @Override
    public void loadIcon(ImageView iconView) {
        if (iconUri != null) {
            imageLoader.load(iconUri).placeholder(DrawableRes2.default_app_icon).into(iconView);
        }
    }

    /**
     * The node's own flag is not consulted; the CacheTarget's flag is the single source of truth.
     */
    @Override
    public boolean isChecked() {
        return ((CacheTarget) getItem()).getChecked();
    }

}
