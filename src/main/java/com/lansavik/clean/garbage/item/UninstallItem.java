/*
 * Tree node for one group of leftover files, named and sized from a NamedCleanGroup, with its
 * checked state written back to that group.
 */
package com.lansavik.clean.garbage.item;

import android.widget.ImageView;

import com.lansavik.clean.NamedCleanGroup;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.res.DrawableRes2;

public class UninstallItem extends CleanNode {

    public UninstallItem(NamedCleanGroup item) {
        setItem(item);
        setName(item.getTitle());
        setSize(item.getTotalSize());
        setOrder(22);
    }

    /**
     * Keeps the group's flag in step with the node.
     */
    @Override
    protected void onCheckedChanged(boolean checked) {
        ((NamedCleanGroup) getItem()).setChecked(checked);
    }

    @Override
    public void loadIcon(ImageView iconView) {
        iconView.setImageResource(DrawableRes2.icon_deap_clean_uninstall_garbage);
    }


}
