/*
 * Reports the install channel: the constructor registers this object as ChannelManager's listener
 * and forwards the current channel to com.umeng.a.a_2.a only when it equals 2098. A later channel
 * change forwards the new channel to the same call and also stores it as the StatsContext version
 * code.
 */
package com.mirilio.service;

import android.content.Context;

import com.lansavik.product.BaseProductAdapter;
import com.lansavik.general.ChannelManager;
import com.lansavik.stat.StatsContext;

/**
 * 记录渠道号，并在渠道变化时上报
 */
public class AnalyticsTracker extends BaseProductAdapter {
    private Context appContext;

    public AnalyticsTracker(Context context) {
        appContext = context.getApplicationContext();
        ChannelManager.setListener(this);
        int channel = ChannelManager.getChannel(appContext);
        if (channel == 2098) {
            com.umeng.a.a_2.a(String.valueOf(channel));
        }
    }

    @Override
    public void onChannelChanged(int from, int to) {
        com.umeng.a.a_2.a(String.valueOf(to));
        StatsContext.getInstance().setVersionCode(to);
    }
}
