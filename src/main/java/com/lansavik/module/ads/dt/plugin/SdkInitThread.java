/*
 * Initialises the ad SDK on its own thread. It reads the app's first-install time, hands that time
 * plus one second to the SDK as its latent time, then initialises the SDK with the owner's
 * context.
 */
package com.lansavik.module.ads.dt.plugin;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.nds.SDK;
import com.lansavik.general.storage.DebugLog;

class SdkInitThread extends Thread {

    final ModuleAdsImpl owner;

    SdkInitThread(ModuleAdsImpl owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        String packageName = owner.context.getPackageName();
        // Stays -1 if the lookup fails, which gives a latent time of 999.
        long installTime = -1;
        try {
            PackageInfo packageInfo = owner.context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            installTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        SDK sdk = SDK.getInstance();
        sdk.setLatentTime(installTime + 1000L);
        sdk.init(owner.context);
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().debug("ads app id " + sdk.getAppId());
        }
    }

}
