package com.lansavik.clean.firewall.control;

import android.content.Context;

import com.lansavik.clean.firewall.model.AppRuleItem;
import com.lansavik.clean.firewall.ui.NetworkType;
import com.lansavik.shell.ShellManager;

import java.util.ArrayList;
import java.util.List;

import app.shell.ScreenCapController;

/**
 * Applies a firewall switch as iptables rules by uid through the root shell.
 */
public class ToggleHelper {

    static final String DATA_INTERFACES = "rmnet+";
    static final String WIFI_INTERFACES = "wlan+";

    /**
     * Flips the item's block on the given network: the rule is added when the network is open now
     * and removed when it is blocked. False without root.
     */
    public static boolean toggle(Context context, NetworkType type, AppRuleItem item) {
        ScreenCapController shell = ShellManager.get();
        if (shell == null || (!shell.isReady() && !shell.init())) {
            return false;
        }
        boolean blockedNow = type == NetworkType.TYPE_DATA_NET ? item.dataBlocked : item.wifiBlocked;
        for (String command : buildCommands(type, item.uid, !blockedNow)) {
            shell.execute(false, command);
        }
        return true;
    }

    /** The iptables commands that block (or unblock) one uid's traffic on one network. */
    public static List<String> buildCommands(NetworkType type, int uid, boolean block) {
        String iface = type == NetworkType.TYPE_DATA_NET ? DATA_INTERFACES : WIFI_INTERFACES;
        String action = block ? "-A" : "-D";
        List<String> commands = new ArrayList<String>(2);
        commands.add("iptables " + action + " OUTPUT -o " + iface + " -m owner --uid-owner " + uid + " -j REJECT");
        commands.add("ip6tables " + action + " OUTPUT -o " + iface + " -m owner --uid-owner " + uid + " -j REJECT");
        return commands;
    }
}
