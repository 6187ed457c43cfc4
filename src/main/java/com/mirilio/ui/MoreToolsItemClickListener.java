package com.mirilio.ui;

import android.view.View;

import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.clean.garbage.deep.sp.qq.QQCleanFragment;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.mirilio.R;
import com.mirilio.ui.controller.IntentController;

class MoreToolsItemClickListener extends PositionClickListener {
    final MoreToolsAdapter adapter;

    MoreToolsItemClickListener(MoreToolsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Dispatches on the icon resource, so each tool needs its own icon. Null items and unlisted
     * icons do nothing.
     */
    @Override
    public void onItemClick(View v, int position) {
        MoreToolItem item = adapter.items.get(position);
        if (item != null) {
            // Each branch opens its screen first, then reports its stat.
            switch (item.iconRes) {
                case R.drawable.ic_tool_antiy:
                    IntentController.getInstance().openVirusScan(adapter.activity.activity);
                    StatsReporter.getInstance().reportVirusMain();
                    break;

                case R.drawable.ic_tool_cooler:
                    IntentController.getInstance().openPhoneCooler(adapter.activity.activity);
                    StatsReporter.getInstance().reportCoolMain();
                    break;

                case R.drawable.ic_tool_qq:
                    // The QQ screen starts from the adapter's context rather than from the hosting
                    // activity.
                    MajorCommonActivity.start(adapter.context, QQCleanFragment.class.getName());
                    StatsReporter.getInstance().reportQqMain();
                    break;

                case R.drawable.ic_tool_traffic:
                    IntentController.getInstance().openTrafficMonitor(adapter.activity.activity);
                    StatsReporter.getInstance().reportTrafficMain();
                    break;

                case R.drawable.main_item_privacy_clean:
                    IntentController.getInstance().openPrivacyCleaner(adapter.activity.activity);
                    StatsReporter.getInstance().reportPrivacyMain();
                    break;
            }
        }
    }
}
