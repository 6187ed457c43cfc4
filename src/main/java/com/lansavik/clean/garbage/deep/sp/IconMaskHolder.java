/*
 * View item that looks up its icon and mask image views when it is clicked rather than when it is
 * created, so both fields stay null until the first click.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.view.View;
import android.widget.ImageView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.majorui.view.BaseViewItem;

public class IconMaskHolder extends BaseViewItem {
    ImageView iconView;
    ImageView maskView;

    @Override
    public void onViewClicked(View view) {
        this.iconView = (ImageView) ViewFinder.findView(view, ViewIds.icon);
        this.maskView = (ImageView) ViewFinder.findView(view, ViewIds.mask);
    }
}
