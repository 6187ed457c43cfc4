/*
 * Data for one recommendation card or row, filled by GuideItemBuilder and read by GuideBigHolder
 * and GuideItemHolder. Its type and count come from ItemModel, and the count carries the click
 * action.
 */
package com.mirilio.ui.b.a;

import com.lansavik.clean.ui.adapter.ItemModel;

public class GuideItem extends ItemModel {

    /**
     * These values must equal GuideAdapterFactory.TYPE_BIG and TYPE_ITEM, since that factory picks
     * the holder from the type.
     */
    public static final int TYPE_BIG = 1;
    public static final int TYPE_ITEM = 2;

    int iconRes;
    int titleRes;
    int descRes;
    int flag;
    int buttonRes;
    CharSequence text;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getDescRes() {
        return descRes;
    }

    public void setDescRes(int descRes) {
        this.descRes = descRes;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getButtonRes() {
        return buttonRes;
    }

    public void setButtonRes(int buttonRes) {
        this.buttonRes = buttonRes;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

}
