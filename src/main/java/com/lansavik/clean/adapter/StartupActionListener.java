/*
 * Receives a startup action with its source, the item's enabled state, the item and its row
 * position.
 */
package com.lansavik.clean.adapter;

import com.lansavik.clean.model.AutoStartItem;

public interface StartupActionListener {

    void onStartupAction(StartupAction startupActionType, boolean toggleState, AutoStartItem item, int position);
}
