/*
 * Keeps the process-wide registry of mock services and turns intents aimed at them into intents
 * for the real host services. Mocks are keyed by class name, with regular and work mocks in
 * separate maps guarded by a read-write lock. Adding or removing a regular mock notifies the host
 * listener while the write lock is held; work mocks are only stored. The static helpers look up an
 * intent's component class name and, on a match, redirect the intent to LansavikService or
 * LansavikWorkService with that name in the "targetMockService" extra the hosts read back.
 */
package com.lansavik.baseui.framework.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.text.TextUtils;

import com.lansavik.general.storage.DebugLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * <p>用于管理MockService生命周期</p>
 * <p>Intent需要设置目标ComponentName，否则会找不到对应的IMockService</p>
 * <p>{@link LansavikService} 在 onCreate 中注册监听，接收服务的添加与移除
 */
public final class MockServiceManager {

    private static final String TAG = "MockServiceManger";

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile MockServiceManager instance;
    /**
     * Insertion-ordered, so getServices lists mocks in the order first added; replacing an
     * existing key keeps its position.
     */
    private HashMap<String, IMockService> services;
    private HashMap<String, IMockService> workServices;
    private ReentrantReadWriteLock lock;
    /**
     * Held weakly so the manager does not keep a host reachable; getListener returns null once it
     * is cleared or collected.
     */
    private WeakReference<MockServiceListener> listenerRef;

    public static MockServiceManager getInstance() {
        if (instance == null) {
            synchronized (MockServiceManager.class) {
                if (instance == null) {
                    instance = new MockServiceManager();
                }
            }
        }
        return instance;
    }

    private MockServiceManager() {
        services = new LinkedHashMap<>(16);
        workServices = new LinkedHashMap<>(16);
        lock = new ReentrantReadWriteLock();
    }

    /**
     * A null argument drops the current listener, after which adds and removes only change the
     * maps.
     */
    void setListener(MockServiceListener serviceListener) {
        if (serviceListener != null) {
            listenerRef = new WeakReference<>(serviceListener);
        } else if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
    }

    MockServiceListener getListener() {
        return listenerRef != null ? listenerRef.get() : null;
    }

    public IMockService addService(IMockService mockService) {
        return addService(mockService, false);
    }

    public IMockService addService(IMockService mockService, boolean callStartCommand) {
        if (mockService == null) {
            return null;
        }
        IMockService out = null;
        lock.writeLock().lock();
        try {
            // The key is the class name, so a second instance of the same class replaces the
            // first, and intent targets must use that same name.
            final String key = mockService.getClass().getName();
            if (!mockService.isWorkService()) {
                if (DebugLog.isDebug()) {
                    android.util.Log.v(TAG, "1 key: " + key + " service: " + mockService);
                }
                // call onDestroy -> onCreate -> onStartCommand
                out = services.put(key, mockService);
                if (DebugLog.isDebug()) {
                    android.util.Log.v(TAG, "1 key: " + key + " service: " + mockService + " previous: " + out);
                }
                MockServiceListener serviceListener = getListener();
                // Example: adding instance B while instance A of the same class is registered
                // returns A, destroys and detaches A, then attaches and creates B; adding A again
                // while A is registered returns A with no callbacks. With no listener the map
                // changes without any lifecycle calls.
                if (serviceListener != null && mockService != out) {
                    if (out != null) {
                        serviceListener.onServiceRemoved(out, true);
                    }
                    serviceListener.onServiceAdded(mockService, callStartCommand);
                }
            } else {
                // 不支持重复添加,覆盖方式添加
                if (DebugLog.isDebug()) {
                    android.util.Log.v(TAG, "2 key: " + key + " service: " + mockService);
                }
                // Work mocks get no lifecycle calls here; LansavikWorkService attaches them per
                // intent.
                out = workServices.put(key, mockService);
            }
        } finally {
            lock.writeLock().unlock();
        }
        return out;
    }

    public IMockService removeService(IMockService mockService) {
        return removeService(mockService, true);
    }

    /**
     * callOnDestroy only decides whether the removed regular mock gets onDestroy; it is detached
     * either way. The regular map is tried first, then the work map, and the removed instance or
     * null is returned. Removal is by class name, so any instance of a registered class removes
     * the registered one.
     */
    public IMockService removeService(IMockService mockService, boolean callOnDestroy) {
        if (mockService == null) {
            return null;
        }
        IMockService out = null;
        lock.writeLock().lock();
        try {
            final String key = mockService.getClass().getName();
            out = services.remove(key);
            MockServiceListener serviceListener = getListener();
            if (serviceListener != null && out != null) {
                serviceListener.onServiceRemoved(out, callOnDestroy);
            }
            if (out == null) {
                out = workServices.remove(key);
            }
        } finally {
            lock.writeLock().unlock();
        }
        return out;
    }

    /**
     * The argument is matched against class-name keys, and only regular mocks are checked.
     */
    public boolean hasService(String packageName) {
        boolean out;
        lock.readLock().lock();
        try {
            out = services.containsKey(packageName);
        } finally {
            lock.readLock().unlock();
        }
        return out;
    }

    public IMockService getService(String packageName) {
        IMockService out;
        lock.readLock().lock();
        try {
            out = services.get(packageName);
        } finally {
            lock.readLock().unlock();
        }
        return out;
    }

    IMockService getWorkService(String packageName) {
        IMockService out;
        lock.readLock().lock();
        try {
            out = workServices.get(packageName);
        } finally {
            lock.readLock().unlock();
        }
        return out;
    }

    /**
     * Returns a copy taken under the read lock, so callers can iterate and call into mocks without
     * holding the lock while others add or remove.
     */
    ArrayList<IMockService> getServices() {
        ArrayList<IMockService> out = null;
        lock.readLock().lock();
        try {
            out = new ArrayList<IMockService>(services.values());
        } finally {
            lock.readLock().unlock();
        }
        return out;
    }

    /**
     * Returns true whenever the intent carries a non-empty component class name, whether it was
     * redirected or started unchanged; a null intent or one without a component gives false and
     * starts nothing.
     */
    public static boolean startService(Context context, Intent intent) {
        boolean out = false;
        if (intent != null && !TextUtils.isEmpty(intent.getComponent() != null ? intent.getComponent().getClassName() : null)) {
            String target = intent.getComponent().getClassName();
            // 查找目标MockService
            IMockService mockService = MockServiceManager.getInstance().getService(target);
            if (mockService == null) {
                mockService = MockServiceManager.getInstance().getWorkService(target);
            }
            if (mockService != null) {
                // 找到对应的MockService，则把Intent重建，以mockService为intent组装Service
                Intent modifyIntent = new Intent(intent);
                // Regular mocks go to LansavikService, work mocks to LansavikWorkService; the copy
                // keeps the original extras and adds the target name.
                if (!mockService.isWorkService()) {
                    modifyIntent.setComponent(new ComponentName(context, LansavikService.class));
                } else {
                    modifyIntent.setComponent(new ComponentName(context, LansavikWorkService.class));
                }
                modifyIntent.putExtra("targetMockService", target);
                context.startService(modifyIntent);
            } else {
                // 未找到对应的MockService，按照默认的启动Servcie方式处理
                context.startService(intent);
            }
            out = true;
        }
        return out;
    }

    /**
     * @return 指向对应宿主Service的Intent；未找到MockService时返回原Intent；没有目标组件时返回null
     */
    public static Intent resolveIntent(Context context, Intent intent) {
        // Same lookup and redirection as startService, but the intent is returned for the caller
        // to use instead of being started.
        if (intent != null && !TextUtils.isEmpty(intent.getComponent() != null ?
                intent.getComponent().getClassName() : null)) {
            String target = intent.getComponent().getClassName();
            // 查找目标MockService
            IMockService mockService = MockServiceManager.getInstance().getService(target);
            if (mockService == null) {
                mockService = MockServiceManager.getInstance().getWorkService(target);
            }
            if (mockService != null) {
                // 找到对应的MockService，则把Intent重建，以mockService为intent组装Service
                Intent modifyIntent = new Intent(intent);
                if (!mockService.isWorkService()) {
                    modifyIntent.setComponent(new ComponentName(context, LansavikService.class));
                } else {
                    modifyIntent.setComponent(new ComponentName(context, LansavikWorkService.class));
                }
                modifyIntent.putExtra("targetMockService", target);
                return modifyIntent;
            }
            // 未找到对应的MockService，按照默认的启动Service方式处理
            return intent;
        }
        return null;
    }

    /**
     * 与{@link #resolveIntent(Context, Intent)}类似的实现。
     * @param activity 用于绑定的Activity
     * @param intent  用于启动MockService
     * @param conn   用于处理绑定的Service对象
     * @param flags  按照原始的Service的flag即可
     * @return 是否绑定成功
     */
    public static boolean bindService(Activity activity, Intent intent, ServiceConnection conn, int flags) {
        if (intent != null && !TextUtils.isEmpty(intent.getComponent() != null ?
                intent.getComponent().getClassName() : null)) {
            String target = intent.getComponent().getClassName();
            // Only the regular map is searched, so work mocks and unknown targets are not bound
            // and false is returned; a found mock's onBind result reaches conn through
            // LansavikService.onBind.
            IMockService mockService = MockServiceManager.getInstance().getService(target);
            if (mockService != null) {
                // 找到对应的MockService，则把Intent重建，以mockService为intent组装Service
                Intent modifyIntent = new Intent(intent);
                if (!mockService.isWorkService()) {
                    modifyIntent.setComponent(new ComponentName(activity, LansavikService.class));
                    modifyIntent.putExtra("targetMockService", target);

                    return activity.bindService(modifyIntent, conn, flags);
                }
            }
        }
        return false;
    }

    public static boolean unbindService(Activity activity, ServiceConnection conn) {
        // Always reports true, since unbindService returns no result.
        activity.unbindService(conn);
        return true;
    }

    public static boolean stopService(Context context) {
        // Stops the host, whose onDestroy destroys and detaches every registered regular mock; the
        // registry maps are left as they are.
        return context.stopService(new Intent(context, LansavikService.class));
    }
}
