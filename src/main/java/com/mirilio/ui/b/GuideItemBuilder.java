/*
 * Collects one recommendation row's resources, optional text, row type and click target through
 * chained setters, then copies them into a new GuideItem in build.
 */
package com.mirilio.ui.b;

import com.mirilio.ui.b.a.GuideItem;

/**
 * 功能推荐的条目构建
 */
class GuideItemBuilder {

    int flag;
    int iconRes;
    int titleRes;
    int descRes;
    int buttonRes;
    CharSequence text;
    int type;
    int target;

    public GuideItemBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public GuideItemBuilder setTarget(int target) {
        this.target = target;
        return this;
    }

    public GuideItemBuilder setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public GuideItemBuilder setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public GuideItemBuilder setDescRes(int descRes) {
        this.descRes = descRes;
        return this;
    }

    public GuideItemBuilder setButtonRes(int buttonRes) {
        this.buttonRes = buttonRes;
        return this;
    }

    public GuideItemBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    /**
     * descRes is always copied, and text is copied too when it is non-null, so the item can carry
     * both. GuideBigHolder shows the text first, while GuideItemHolder shows only descRes. The
     * target is stored as the item's count, which the click listeners read back with getCount.
     */
    public GuideItem build() {
        GuideItem item = new GuideItem();
        item.setIconRes(iconRes);
        item.setTitleRes(titleRes);
        if (text == null) {
            item.setDescRes(descRes);
        } else {
            item.setText(text);
        }
        item.setType(type);
        item.setCount(target);
        item.setDescRes(descRes);
        item.setFlag(flag);
        item.setButtonRes(buttonRes);
        return item;
    }

}
