/*
 * Tree node for one large file, with its size taken from the NamedItem, its name from the last
 * path segment and a fixed icon.
 */
package com.lansavik.clean.garbage.item;

import android.content.Context;
import android.widget.ImageView;

import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.res.DrawableRes2;
import com.mirilio.model.NamedItem;

import java.io.File;

public class BigFileItem extends CleanNode {

    public BigFileItem(Context context, NamedItem namedItem) {
        setItem(namedItem);
        setSize(namedItem.size);
        fillName(context, namedItem);
    }

    /**
     * Hook called from the constructor and overridden by ApkFileItem. For example,
     * "/sdcard/Movies/a.mp4" gives "a.mp4".
     */
    protected void fillName(Context context, NamedItem item) {
        String filePath = item.name;
        File file = new File(filePath);
        String fileName = file.getName();
        setName(fileName);
    }

    @Override
    protected void onCheckedChanged(boolean checked) {
        ((NamedItem) getItem()).setChecked(checked);
    }

    @Override
    public void loadIcon(ImageView iconView) {
        iconView.setImageResource(DrawableRes2.big_file);
    }

}
