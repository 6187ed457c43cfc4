package com.lansavik.clean.firewall.adapter;

import com.lansavik.clean.firewall.model.AppRuleItem;
import com.lansavik.clean.firewall.ui.NetworkType;

/**
 * Asked to switch an app's access to one network when its switch in the list is tapped.
 */
public interface FireWallToggleListener {

    void onToggleRequested(NetworkType type, AppRuleItem item);
}
