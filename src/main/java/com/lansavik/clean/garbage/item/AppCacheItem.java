/*
 * Tree node for one package's cache scan result. The constructor copies title, size and
 * description from the group's first PkgData, then sets the app label as name and the group total
 * as size. The enabled flag, a locale check in GarbageScanner, chooses the alternate label and key
 * text when they are non-empty.
 */
package com.lansavik.clean.garbage.item;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.image.loader.PackageIconUri;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.res.DrawableRes2;
import com.mirilio.model.ParsedItem;
import com.mirilio.model.PkgData;

import java.util.Iterator;
import java.util.List;

public class AppCacheItem extends CleanNode {

    private Uri iconUri;

    /**
     * Order matters: fillFromGroup sets the size to pi.score, and the setSize that follows
     * replaces it with item.getSize().
     */
    public AppCacheItem(PackageCleanItem item, boolean enabled) {
        setItem(item);
        fillFromGroup(item, enabled);
        setName(item.getLabel());
        setSize(item.getSize());
        setOrder(10);
        PackageInfo pi = item.getPackageInfo();
        if (pi != null) {
            iconUri = Uri.parse(PackageIconUri.forPackage(pi.packageName));
        }
    }

    /**
     * Only the first PkgData is read, so an empty list or a null ParsedItem leaves title and
     * description unset. For example, with enabled true and altLabel empty, label is used.
     */
    public void fillFromGroup(PackageCleanItem pci, boolean enabled) {
        List<PkgData> items = pci.getItems();
        Iterator<PkgData> datas = items.iterator();
        if (datas.hasNext()) {
            PkgData pkgData = datas.next();
            ParsedItem pi = pkgData.getInfo();
            if (pi != null) {
                String desc;
                desc = (!enabled || TextUtils.isEmpty(pi.altLabel)) ? pi.label : pi.altLabel;
                setTitle(desc);
                setSize(pi.score);
                desc = (!enabled || TextUtils.isEmpty(pi.altKey)) ? pi.key : pi.altKey;
                setDescription(desc);
            }
        }

    }

    @Override
    protected void onCheckedChanged(boolean checked) {
        ((PackageCleanItem) getItem()).setChecked(checked);
    }

    /**
     * Makes the same key/altKey choice as fillFromGroup, but a null ParsedItem yields a hard-coded
     * literal instead of leaving the text unset.
     */
    @Override
    public String getDescription(boolean enabled) {
        PackageCleanItem pci = (PackageCleanItem) getItem();
        ParsedItem pi = pci.getFirstItem().getInfo();
        String desc;
        if (pi != null) {
            desc = (!enabled || TextUtils.isEmpty(pi.altKey)) ? pi.key : pi.altKey;
        } else {
            desc = "就是个缓存, 删";
        }
        return desc;
    }

    @Override
    public void loadIcon(ImageView iconView) {
        if (iconUri != null) {
            imageLoader.load(iconUri).placeholder(DrawableRes2.default_app_icon).into(iconView);
        }
    }

}
