package com.mirilio.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.lansavik.product.FlagPrefs;

class MoreToolsPopupDismissListener implements View.OnClickListener {

    final PopupWindow popupWindow;
    final GuideToolsPopup owner;

    MoreToolsPopupDismissListener(GuideToolsPopup owner, PopupWindow popupWindow) {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // The flag is stored before the popup closes, on every click of the action view.
        FlagPrefs.putBoolean("more_tools_click", true);
        popupWindow.dismiss();
    }
}
