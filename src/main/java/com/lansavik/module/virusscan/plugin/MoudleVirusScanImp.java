package com.lansavik.module.virusscan.plugin;

import android.content.Context;
import android.content.Intent;

import com.lansavik.module.virusscan.ui.VirusScanActivity;
import com.mirilio.IModuleCallback;

public class MoudleVirusScanImp implements IModuleCallback {
    @Override
    public boolean init(Context context) {
        return true;
    }

    @Override
    public boolean launch(Context context) {
        // Returns false instead of throwing when the activity cannot be started.
        try {
            Intent intent = new Intent(context,VirusScanActivity.class);
            // Marks the launch as coming from the tools entry.
            intent.putExtra("tools_from","tools_from");
            context.startActivity(intent);
            return true;
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
