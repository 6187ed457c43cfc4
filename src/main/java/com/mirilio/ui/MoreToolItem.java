package com.mirilio.ui;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

class MoreToolItem {
    int iconRes;
    CharSequence title;
    CharSequence description;

    public MoreToolItem(Context context, @DrawableRes int iconRes, @StringRes int titleRes, @StringRes int descRes) {
        this.iconRes = iconRes;
        // The strings are resolved once here, so later locale changes do not update them.
        this.title = context.getString(titleRes);
        this.description = context.getString(descRes);
    }
}
