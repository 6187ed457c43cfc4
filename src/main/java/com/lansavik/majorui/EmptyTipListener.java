/*
 * Hooks that EmptyStateHelper calls when its empty tip is shown or hidden, and when a retry may be
 * intercepted.
 */
package com.lansavik.majorui;

import android.widget.TextView;

public interface EmptyTipListener {

    void onEmptyTipShown(TextView emptyTipView);

    void onEmptyTipHidden(TextView emptyTipView);

    boolean interceptRetry(TextView emptyTipView);
}
