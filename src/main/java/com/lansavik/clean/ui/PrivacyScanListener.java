package com.lansavik.clean.ui;

import com.lansavik.clean.AsyncEventDispatcher;

/**
 * Routes privacy scan events to the fragment. While scanning it adds to the counts, and while
 * cleaning it refreshes the matching item.
 */
class PrivacyScanListener extends AsyncEventDispatcher {

    final ClearPrivacyFragment fragment;

    PrivacyScanListener(ClearPrivacyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onEvent(int eventID, long param0, String param1, Object param2) {
        super.onEvent(eventID, param0, param1, param2);
    }

    @Override
    public void handleEvent(int eventID, long param0, String param1, Object param2) {
        // Events that arrive after the view is gone are dropped.
        if (fragment.isViewUnavailable()) {
            return;
        }

        if (fragment.state == ClearState.SCANNING) {
            //扫描item设置
        	fragment.selectedCount += param0;
            int type = fragment.mapSubType(eventID);

            if (type == -1) {
                return;
            }
            // Sub types 9, 10 and 11 also bump the call, SMS and clean step counters.
            switch (type) {
                case 9:
                	fragment.callTotal++;
                    break;
                case 10:
                	fragment.smsTotal++;
                	break;
                case 11:
                	fragment.cleanStep++;
                    break;
            }
            //更新总的设置
            fragment.increaseItemSize(type);

            fragment.updateCountText();
        } else if (fragment.state == ClearState.CLEANNING) {
            // 清理状态更新
        	fragment.refreshCleanItem(eventID);
        }
    }
}
