/*
 * Tree node for a running process: name and size come from the ProcessItem's label and memory, the
 * icon from its package when one is known, and the checked state lives in the wrapped
 * AppCacheTarget.
 */
package com.lansavik.clean.garbage.item;

import android.content.pm.PackageItemInfo;
import android.net.Uri;
import android.widget.ImageView;

import com.image.loader.PackageIconUri;
import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.process.ProcessItem;

public class ApplicationItem extends CleanNode {

    private Uri iconUri;

    public ApplicationItem(AppCacheTarget item) {
        setItem(item);
        ProcessItem procItem = item.getInfo();
        setName(procItem.label);
        setSize(procItem.memory);
        setOrder(1);

        // packageItem may be null; iconUri then stays null and loadIcon leaves the view untouched.
        PackageItemInfo pi = item.getInfo().packageItem;
        if (pi != null) {
            iconUri = Uri.parse(PackageIconUri.forPackage(pi.packageName));
        }
    }

    @Override
    protected void onCheckedChanged(boolean checked) {
        ((AppCacheTarget) getItem()).setChecked(checked);
    }

    @Override
    public void loadIcon(ImageView iconView) {
        if (iconUri != null) {
            imageLoader.load(iconUri).placeholder(DrawableRes2.default_app_icon).into(iconView);
        }
    }

    /**
     * Reads the target's flag, so the list shows what onCheckedChanged last stored.
     */
    @Override
    public boolean isChecked() {
        return ((AppCacheTarget) getItem()).getChecked();
    }


}
