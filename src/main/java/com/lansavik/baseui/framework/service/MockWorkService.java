/*
 * Base for mock services run by LansavikWorkService: it reports itself as a work service, offers
 * no binder and requires subclasses to implement onHandleIntent.
 */
package com.lansavik.baseui.framework.service;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * <p>可独立运行的任务，用于处理耗时操作，
 * 类似于{@link android.app.IntentService}
 */
public abstract class MockWorkService extends MockService {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean isWorkService() {
        return true;
    }

    @Override
    public abstract void onHandleIntent(Intent intent);
}
