/*
 * Holds the icon, label and badge views of one main-function cell, plus its adapter.
 */
package com.mirilio.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MainFuncHolder {
    final MainFuncsAdapter adapter;

    ImageView icon;
    TextView label;
    ImageView notifyBadge;

    MainFuncHolder(MainFuncsAdapter adapter) {
        this.adapter = adapter;
    }
}
