/*
 * Click handler for the upgrade confirm button: it reports "upgrade", marks the notify dialog as
 * shown, and starts the update using the result passed in at construction.
 */
package com.lansavik.clean.setting.ui;

import android.view.View;

import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.update.model.UpdateResult;

/**
 * 更新确定按钮监听
 */
class UpgradeClickListener implements View.OnClickListener {

    final SettingFragment fragment;
    final UpdateResult upgradeInfo;

    UpgradeClickListener(SettingFragment fragment,UpdateResult upgradeInfo) {
        this.fragment = fragment;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public void onClick(View v) {
        StatsReporter.getInstance().reportUpgrade("upgrade");
        // The shown flag is set before startUpdate is called.
        fragment.updateManager.setNotifyDialogShown(true);
        fragment.updateManager.startUpdate(upgradeInfo);
    }
}
