/*
 * Click handler for the upgrade prompt's cancel button; it only reports "cancel" and does not use
 * the fragment.
 */
package com.lansavik.clean.setting.ui;

import android.view.View;

import com.lansavik.clean.settings.StatsReporter;

/**
 * 更新取消按钮监听
 */
class UpgradeCancelClickListener implements View.OnClickListener {

    final SettingFragment fragment;

    UpgradeCancelClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatsReporter.getInstance().reportUpgrade("cancel");
    }
}
