/*
 * Entry points the framework calls for the virus-scan module: init starts the background update
 * service, and open launches the scan screen.
 */
package com.lansavik.module.virusscan.plugin;

import android.content.Context;
import android.content.Intent;

import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.module.virusscan.service.UpdateService;
import com.lansavik.module.virusscan.ui.VirusScanActivity;
import com.mirilio.IModuleCallback;

public class MoudleVirusScanImp implements IModuleCallback {
    private UpdateService updateService;

    /**
     * Registers and starts the virus-database UpdateService once.
     */
    @Override
    public boolean init(Context context) {
        // The null check means repeated init calls on the same instance start the service only
        // once. The service is added to MockServiceManager before startService is called.
        if (updateService == null) {
            updateService = new UpdateService();
            MockServiceManager.getInstance().addService(updateService);
            MockServiceManager.startService(context, new Intent(context, UpdateService.class));
        }
        return true;
    }

    @Override
    public boolean open(Context context) {
        try {
            // Any failure to start the activity, such as a context that cannot launch it, is
            // printed and reported as false instead of being thrown.
            Intent intent = new Intent(context,VirusScanActivity.class);
            intent.putExtra("tools_from","tools_from");
            context.startActivity(intent);
            return true;
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
