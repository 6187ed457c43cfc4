package com.mirilio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lansavik.product.FlagPrefs;
import com.lansavik.clean.garbage.deep.sp.mm.MMCleanFragment;
import com.lansavik.clean.setting.prefs.CleanerSettings;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.mirilio.R;
import com.mirilio.ui.adapter.MainFuncsAdapter;
import com.mirilio.ui.controller.IntentController;

class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainFuncsAdapter adapter = (MainFuncsAdapter) parent.getAdapter();
        // A missing adapter skips both the stat and the action.
        if (adapter != null) {
            MainItem item = adapter.getItem(position);
            // The stat records the list position before the action runs.
            StatsReporter.getInstance().reportMainItemClick(position);
            performItemAction(item);
        }
    }

    /**
     * item must be non-null. Dispatch is by iconRes, and unlisted icons do nothing.
     */
    public void performItemAction(MainItem item) {
        switch (item.iconRes) {
	    case R.drawable.ic_tool_weixin:
            MajorCommonActivity.start(activity.activity, MMCleanFragment.class.getName());
            break;
        case R.drawable.main_item_game_upspeed:
                    IntentController.getInstance().openGameUpspeed(activity.activity);
                    break;
                case R.drawable.main_item_garbage_clean:
                    IntentController.getInstance().startGarbageClean(activity.activity);
                    // Clearing the flag also updates the notify time that StorageCheckTask
                    // measures its two-hour wait from.
                    if (item.lowStorage) {
                        item.lowStorage = false;
                        activity.toolAdapter.notifyDataSetChanged();
                        CleanerSettings.getInstance(activity.activity).updateLastSpaceFreeNotify();
                    }
                    break;
                case R.drawable.main_item_autorun:
                    IntentController.getInstance().startSpeedUp(activity.activity);
                    break;
                case R.drawable.main_item_privacy_clean:
                    IntentController.getInstance().openPrivacyCleaner(activity.activity);
                    break;
                case R.drawable.main_item_appman:
                    IntentController.getInstance().openAppManager(activity.activity);
                    break;
                // There is no break here. The blue icon is swapped and the click recorded, then
                // control falls through to open More Tools.
                case R.drawable.ic_main_item_other_blue:
                    item.iconRes = R.drawable.main_item_other;
                    activity.toolAdapter.notifyDataSetChanged();
                    FlagPrefs.putBoolean("more_tools_clicked", true);

                case R.drawable.main_item_other:
                    IntentController.getInstance().startMoreTools(activity.activity, null);
                    break;
        }
    }
}
