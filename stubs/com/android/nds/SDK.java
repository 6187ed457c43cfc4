// Stand-in for the ad SDK entry point (com.android.nds): it keeps its settings and serves no ad.
package com.android.nds;

import android.content.Context;

public class SDK {
    private static final SDK INSTANCE = new SDK();

    private long latentTime;
    private String appId;

    public static SDK getInstance() {
        return INSTANCE;
    }

    public void setLatentTime(long latentTime) {
        this.latentTime = latentTime;
    }

    public long getLatentTime() {
        return latentTime;
    }

    public void init(Context context) {
        appId = context.getPackageName();
    }

    public String getAppId() {
        return appId;
    }
}
