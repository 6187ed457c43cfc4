// Stand-in for the antivirus engine SDK's loader-settings builder (com.cyroza.engine.common.manager.task.image).
package com.cyroza.engine.common.manager.task.image;

import android.content.Context;

public final class LoadingDialogBuilder {
    private final Context context;
    private LoadingInfo loadingInfo;

    public LoadingDialogBuilder(Context context) {
        this.context = context;
    }

    public LoadingDialogBuilder defaults() {
        loadingInfo = new LoadingInfoBuilder().build();
        return this;
    }

    public LoadingDialogBuilder setLoadingInfo(LoadingInfo loadingInfo) {
        this.loadingInfo = loadingInfo;
        return this;
    }

    public LoadingDialogInfo build() {
        return new LoadingDialogInfo(context, loadingInfo);
    }
}
