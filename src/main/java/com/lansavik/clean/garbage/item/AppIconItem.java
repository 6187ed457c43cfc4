package com.lansavik.clean.garbage.item;

import android.net.Uri;
import android.widget.ImageView;

import com.image.loader.PackageIconUri;
import com.lansavik.clean.AppCacheItem;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.res.DrawableRes2;

/**
 * Node for one AppCacheItem, with file type 23. Selection state lives in the entry, not in the
 * node.
 */
public class AppIconItem extends CleanNode {

    //由包名生成的应用图标地址
    private Uri uri;

    public AppIconItem(AppCacheItem cacheItem) {
        setData(cacheItem);
        setTitle(cacheItem.label);
        setSize(cacheItem.getSize());
        setFileType(23);
        // The icon address is built from the package name by PackageIconUri.forPackage.
        uri = Uri.parse(PackageIconUri.forPackage(cacheItem.getPackageName()));
    }


    /**
     * Writes through to the entry, so node and entry never disagree.
     */
    @Override
    protected void onCheckedChanged(boolean selected) {
        ((AppCacheItem) getData()).setChecked(selected);
    }


    @Override
    public void loadIcon(ImageView me) {
        // Without a uri no icon load is started.
        if (null != uri) {
            imageLoader.load(uri)
                    .placeholder(DrawableRes2.default_app_icon)
                    .into(me);
        }
    }

    @Override
    public boolean isChecked() {
        return ((AppCacheItem) getData()).getChecked();
    }

}
