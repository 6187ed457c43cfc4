// Stand-in for the antivirus engine SDK's status-bar tint helper (com.cyroza.engine.compat.statusbar): a view under the translucent status bar.
package com.cyroza.engine.compat.statusbar;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CleanEntry {
    private final Activity activity;
    private final Config config;
    private View tintView;

    public CleanEntry(Activity activity) {
        this.activity = activity;
        this.config = new Config(activity.getResources());
    }

    public void enable() {
        if (tintView == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            tintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
            params.gravity = Gravity.TOP;
            tintView.setLayoutParams(params);
            decor.addView(tintView);
        }
        tintView.setVisibility(View.VISIBLE);
    }

    public void setTintResource(int colorRes) {
        if (tintView != null) {
            tintView.setBackgroundResource(colorRes);
        }
    }

    public void clearTint() {
        if (tintView != null) {
            tintView.setBackgroundColor(0);
        }
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        private final int statusBarHeight;

        Config(Resources res) {
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }
    }
}
