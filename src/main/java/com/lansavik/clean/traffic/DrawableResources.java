package com.lansavik.clean.traffic;

import com.lansavik.mirilio.R;

/**
 * Drawable ids of the traffic screens, over the generated R.
 */
public final class DrawableResources {
    public static final int ic_setting = R.drawable.ic_setting;
    public static final int ic_net_wran = R.drawable.ic_net_wran;
}
