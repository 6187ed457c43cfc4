// Stand-in for the antivirus engine SDK's item-action listener (com.cyroza.engine.common.manager.listener).
package com.cyroza.engine.common.manager.listener;

import com.cyroza.engine.content.AvAppInfo;

public interface ItemActionListener {
    void onItemRemoved(AvAppInfo appInfo);

    void onReset();
}
