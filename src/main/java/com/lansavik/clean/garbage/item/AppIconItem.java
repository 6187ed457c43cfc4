package com.lansavik.clean.garbage.item;

import android.net.Uri;
import android.widget.ImageView;

import com.e.b.ay;
import com.lansavik.clean.AppCacheEntry;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.res.DrawableRes2;

/**
 * Node for one AppCacheEntry, with file type 23. Selection state lives in the entry, not in the
 * node.
 */
public class AppIconItem extends CleanNode {

    //由包名生成的应用图标地址
    private Uri uri;

    public AppIconItem(AppCacheEntry cacheItem) {
        setData(cacheItem);
        setTitle(cacheItem.label);
        setSize(cacheItem.getSize());
        setFileType(23);
        // The icon address is built from the package name by ay.a.
        uri = Uri.parse(ay.a(cacheItem.getPackageName()));
    }


    /**
     * Writes through to the entry, so node and entry never disagree.
     */
    @Override
    protected void setSelected(boolean selected) {
        ((AppCacheEntry) getData()).setSelected(selected);
    }


    @Override
    public void loadIcon(ImageView me) {
        // Without a uri no icon load is started.
        if (null != uri) {
            imageLoader.a(uri)
                    .a(DrawableRes2.default_app_icon)
                    .a(me);
        }
    }

    @Override
    public boolean isSelectable() {
        return ((AppCacheEntry) getData()).isSelectable();
    }

}
