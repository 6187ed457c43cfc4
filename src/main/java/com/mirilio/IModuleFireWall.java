/*
 * Firewall module contract: opening its screen, enabling it, and initializing with a Context.
 */
package com.mirilio;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.IModule;

/**
 * Description : 防火墙供外部调用的接口
 * PackageName : com.mirilio
 */
public interface IModuleFireWall extends IInit, IModule  {
    /**
     * Its value equals IModuleNavigator.SOURCE_FIREWALL, so the two constants hold the same text.
     */
    String KEY_FIREWALL = "firewall";

    /**
     * Opens the firewall screen.
     */
    void openFirewall(Context context);

    void enableFirewall();

    @Override
    boolean init(Context context);
}
