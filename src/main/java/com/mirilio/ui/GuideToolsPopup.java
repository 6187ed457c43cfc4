package com.mirilio.ui;

import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.lansavik.clean.helper.ViewAttachTask;
import com.lansavik.general.device.DisplayUtils;
import com.lansavik.mirilio.R;

class GuideToolsPopup extends ViewAttachTask {
    final MainActivity activity;

    GuideToolsPopup(MainActivity activity, View view) {
        super(view);
        this.activity = activity;
    }

    @Override
    protected void onViewReady() {
        View targetView;
        // for the last grid item.
        GridView grid = activity.appGrid;
        if (grid != null) {
            View view = LayoutInflater.from(activity.activity)
                    .inflate(R.layout.layout_guide_tools, (ViewGroup) getView(), false);
            // -1 by -1 is MATCH_PARENT in both directions, so the focusable popup covers the
            // screen.
            PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.showAtLocation(activity.drawerLayout, Gravity.NO_GRAVITY, 0, 0);
            // The grid needs at least one child here, because the icon of the last child is the
            // anchor.
            targetView = grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.icon);

            int[] location = {0, 0};
            activity.drawerLayout.getLocationOnScreen(location);
            int drawerTop = location[1];
            targetView.getLocationOnScreen(location);
            // From API 21 the drawer's screen y is subtracted from the top padding: icon at 900
            // and drawer at 75 gives 825. Right padding is the screen width minus the icon's right
            // edge: 1080 - 900 - 96 = 84.
            view.setPadding(0,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? location[1] - drawerTop : location[1],
                    DisplayUtils.getWidthPixels() - location[0] - targetView.getWidth(), 0);

            view.findViewById(R.id.action).setOnClickListener(
                    new MoreToolsPopupDismissListener(this, popupWindow));
        }
    }
}
