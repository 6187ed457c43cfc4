// Stand-in for the antivirus engine SDK's loader settings (com.cyroza.engine.common.manager.task.image).
package com.cyroza.engine.common.manager.task.image;

import android.content.Context;

public final class LoadingDialogInfo {
    final Context context;
    final LoadingInfo loadingInfo;

    LoadingDialogInfo(Context context, LoadingInfo loadingInfo) {
        this.context = context;
        this.loadingInfo = loadingInfo;
    }
}
