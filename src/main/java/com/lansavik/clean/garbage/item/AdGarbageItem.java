/*
 * Wraps one scanned ad-related file record as a tree node, taking name and size from the record,
 * and writes the node's checked state back into that record.
 */
package com.lansavik.clean.garbage.item;

import android.widget.ImageView;

import com.lansavik.clean.CleanFileInfo;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.res.DrawableRes2;

public class AdGarbageItem extends CleanNode {

    public AdGarbageItem(CleanFileInfo item) {
        setItem(item);
        setName(item.getDescription());
        setSize(item.getSize());
        setIconRes(DrawableRes2.clean_garbage_ad);
        setOrder(21);
    }

    /**
     * Keeps the wrapped CleanFileInfo in step with the node, so the checked state is held by the
     * record and not only by the tree.
     */
    @Override
    protected void onCheckedChanged(boolean checked) {
        ((CleanFileInfo) getItem()).setChecked(checked);
    }

    @Override
    public void loadIcon(ImageView iconView) {
        imageLoader.load(
                DrawableRes2.clean_garbage_ad
        ).into(iconView);
    }

}
