// Stand-in for the antivirus engine SDK's display helper (com.cyroza.engine.util).
package com.cyroza.engine.util;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
