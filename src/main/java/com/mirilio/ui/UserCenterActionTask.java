/*
 * Runs one side-menu action chosen by actionId, which holds a drawable resource id: each
 * recognised id opens a screen through IntentController with the fragment's activity, then sends a
 * matching sidebar stat. The fields are read only when run executes, so actionId and
 * refreshPending must be set before run is called. For the phone cooler entry, a pending refresh
 * also stores a mark in CleanerSettings and redraws the fragment's menu list.
 */
package com.mirilio.ui;

import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.CleanerSettings;
import com.lansavik.mirilio.R;
import com.mirilio.ui.controller.IntentController;

class UserCenterActionTask implements Runnable {
    /**
     * Drawable resource id of the chosen menu entry; it alone picks the case in run.
     */
    public int actionId;
    public int titleRes;
    /**
     * Only the phone cooler case reads this flag, and it clears the flag once handled.
     */
    public boolean refreshPending;
    boolean ready;

    final UserCenterFragment fragment;

    UserCenterActionTask(UserCenterFragment fragment) {
        this.fragment = fragment;
        refreshPending = false;
        ready = false;
    }

    @Override
    public void run() {
        switch (actionId) {
            case R.drawable.ic_phone_cooler: {
                IntentController.getInstance().openPhoneCooler(fragment.getActivity());
                StatsReporter.getInstance().reportSidebarCool();

                // Clearing the flag after storing the mark keeps a later run from writing the mark
                // and redrawing the menu again.
                if (refreshPending) {
                    CleanerSettings.getInstance(fragment.context).setPhoneCoolerMark();
                    refreshPending = false;

                    // Rebinds every menu row, since the stored mark has just changed.
                    fragment.menuAdapter.notifyDataSetChanged();
                }
            } break;

            case R.drawable.ic_traffic_drawer:
                IntentController.getInstance().openTrafficMonitor(fragment.getActivity());
                StatsReporter.getInstance().reportSidebarTraffic();
                break;

            case R.drawable.ic_avira:
                IntentController.getInstance().openVirusScan(fragment.getActivity());
                StatsReporter.getInstance().reportSidebarAvira();
                break;

            case R.drawable.ic_drawer_phoneinfo:
                IntentController.getInstance().openPhoneInfo(fragment.getActivity());
                StatsReporter.getInstance().reportSidebarDeviceInfo();
                break;

            case R.drawable.ic_drawer_dashi:
                IntentController.getInstance().openRecommendTool(fragment.getActivity());
                StatsReporter.getInstance().reportSidebarMaster();
                break;

            case R.drawable.ic_drawer_about:
                IntentController.getInstance().openAboutModule(fragment.getActivity());
                StatsReporter.getInstance().reportSidebarAbout();
                break;

            case R.drawable.ic_drawer_feedback:
                IntentController.getInstance().startFeedback(fragment.getActivity());
                StatsReporter.getInstance().reportSidebarFeedback();
                break;

            case R.drawable.ic_drawer_setting:
                IntentController.getInstance().startSettings(fragment.getActivity());
                StatsReporter.getInstance().reportSidebarSet();
                break;

            // Ids with no case, including 0 when actionId was never set, do nothing at all.
            default:
                break;
        }
    }
}
