/*
 * Callback that receives CleanNode values through onItem and a separate onFinished call.
 */
package com.lansavik.clean.garbage.handler;

import com.lansavik.clean.garbage.model.CleanNode;

public interface ItemCallback {
    boolean onItem(CleanNode detail);

    void onFinished();
}
