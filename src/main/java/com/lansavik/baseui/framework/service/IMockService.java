package com.lansavik.baseui.framework.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * <p>用于模拟Service的通用接口。
 * <p>同{@link MockService}组合使用实现生命周期、资源等功能。
 */
public interface IMockService {

    /** 用于标记是否是可独立运行的任务 */
    boolean isWorkService();

    /**
     * Service的Resource变化
     * @param resources Modify resource
     */
    void setResources(Resources resources);

    /**
     * 绑定Service
     * @param service 代理Service
     */
    void attachService(Service service);

    /**
     * 解绑Service
     * @param service 代理Service
     */
    void detachService(Service service);

    /**
     * Called by LansavikService only when the bind intent names this service; the returned binder is
     * handed back to the client, and null means none.
     */
    @Nullable
    IBinder onBind(Intent intent);

    boolean onUnbind(Intent intent);

    void onCreate();

    void onDestroy();

    void onStart(Intent intent, int startId);

    int onStartCommand(Intent intent, int flags, int startId);

    /**
     * Only work services receive this, on LansavikWorkService's worker thread, and they are attached
     * only for that one call.
     */
    void onHandleIntent(Intent intent);
}
