/*
 * Base for regular mock services. It stores the host Service it is attached to and an optional
 * Resources override. From these it serves context, application and resource getters that return
 * null while detached. Lifecycle callbacks are no-ops for subclasses to override, and helper
 * methods look up resource ids by name in a given context's package.
 */
package com.lansavik.baseui.framework.service;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

/**
 * <p>模拟Service
 */
public abstract class MockService implements IMockService {

    /**
     * Set by attachService and cleared by detachService, which the hosts call around the mock's
     * lifecycle.
     */
    private Service service;
    private Resources resources;

    @Override
    public boolean isWorkService() {
        // False makes MockServiceManager keep the mock in its regular map and route its intents to
        // LansavikService.
        return false;
    }

    @Override
    public void attachService(Service service) {
        this.service = service;
    }

    @Override
    public void detachService(Service service) {
        // The argument is ignored; any detach clears the stored host.
        this.service = null;
    }

    @Override
    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public Service getService() {
        return service;
    }

    public Resources getResources() {
        // Without an override the application's resources are used, which needs an attached host;
        // detached with no override the result is null.
        if (resources == null) {
            Context appCtx = getApplicationContext();
            return appCtx !=  null ? appCtx.getResources() : null;
        }
        return resources;
    }

    /**
     * 跟随绑定的Service的Context
     * @return 绑定的Service
     */
    public Context getServiceContext() {
        return service;
    }

    public Application getApplication() {
        return service != null ? service.getApplication() : null;
    }

    public Context getApplicationContext() {
        return service != null ? service.getApplicationContext() : null;
    }

    public boolean isAttached() {
        return service != null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return false;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // By default the host is asked to be recreated after being killed. This result is used
        // only when LansavikService starts this service by name.
        return Service.START_STICKY;
    }

    @Override
    public void onHandleIntent(Intent intent) {
    }

    /**
     * Each lookup calls getIdentifier with the context's own package and returns 0 when no
     * resource of that name and type exists, e.g. getLayoutId(ctx, "main") resolves the layout
     * named main.
     */
    public int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public int getStyleId(Context context, String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    public int getViewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public int getColorId(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public int getArrayId(Context context, String name) {
        return context.getResources().getIdentifier(name, "array", context.getPackageName());
    }
}
