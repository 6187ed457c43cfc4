/*
 * Firewall module implementation: init always reports success, enableFirewall does nothing, and
 * openFirewall starts MajorCommonActivity showing FireWallFragment, passed by class name.
 */
package com.lansavik.clean.firewall.plugin;

import android.content.Context;

import com.lansavik.clean.firewall.ui.FireWallFragment;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.IModuleFireWall;

public class FireWallModuleImp implements IModuleFireWall {

    @Override
    public boolean init(Context context) {
        return true;
    }

    @Override
    public void enableFirewall() {
    }

    @Override
    public void openFirewall(Context context) {
        MajorCommonActivity.start(context, FireWallFragment.class.getName());
    }
}
