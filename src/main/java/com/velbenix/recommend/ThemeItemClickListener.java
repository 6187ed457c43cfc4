package com.velbenix.recommend;

import android.text.TextUtils;
import android.view.View;

import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.stat.ServiceLocator;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.modules.recommend.RecommendListener;
import com.velbenix.recommend.model.AppItem;

/**
 * Opens a theme item or reports that it is already present, based on a version check of its
 * package.
 */
class ThemeItemClickListener extends PositionClickListener {

    final ThemeLaunchersFragment fragment;

    ThemeItemClickListener(ThemeLaunchersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks that arrive before the adapter exists are ignored.
        if (fragment.adapter != null) {
            AppItem item = fragment.adapter.getItem(position);
            String packageName = item.getAppInfo().getPackageName();
            // An empty package name skips both the toast and the action report.
            if (!TextUtils.isEmpty(packageName)) {
                int compare = PackageUtils.compareVersion(fragment.getActivity(), packageName, 1, false);
                // Only a result of exactly 0 opens the theme.
                if (compare != 0) {
                    fragment.showToastResId(StringIds.dw__tip_theme_installed);
                } else {
                    fragment.onThemeClicked(item);
                }

                ServiceLocator.getInstance(RecommendListener.class).onItemAction(position, packageName);
            }
        }
    }
}
