/*
 * Applies scan and clean events to the privacy fragment's counters and views, ignoring them once
 * the view is gone. While scanning it adds each event's value to selectedCount and maps the event
 * to a sub-type. Sub-types 9, 10 and 11 bump the call, SMS and step counters, and then the totals
 * are refreshed. While cleaning it refreshes the item for the event.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.AsyncEventDispatcher;

class PrivacyScanListener extends AsyncEventDispatcher {

    final ClearPrivacyFragment fragment;

    PrivacyScanListener(ClearPrivacyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onEvent(int eventID, long value, String text, Object data) {
        super.onEvent(eventID, value, text, data);
    }

    @Override
    public void handleEvent(int eventID, long value, String text, Object data) {
        if (fragment.isViewUnavailable()) {
            return;
        }

        if (fragment.state == ClearState.SCANNING) {
            //扫描item设置
        	fragment.selectedCount += value;
            int type = fragment.mapSubType(eventID);

            // Events the fragment cannot map return -1 and are dropped here, after their value has
            // already been added to selectedCount.
            if (type == -1) {
                return;
            }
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
