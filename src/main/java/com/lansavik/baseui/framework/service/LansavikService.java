/*
 * Hosts all registered regular mock services inside one real Android Service and passes its
 * lifecycle on to them. On creation it takes the MockServiceManager singleton, registers itself as
 * the listener, then attaches and creates each mock. Start, bind and unbind intents are routed by
 * the class name in the "targetMockService" extra, and a start intent without that extra goes to
 * all mocks. Add and remove callbacks from the manager run on the main thread, through the handler
 * when they come from elsewhere.
 */
package com.lansavik.baseui.framework.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.util.List;

public final class LansavikService extends Service implements MockServiceListener {

    private MockServiceManager serviceManager;
    /**
     * Copy of the latest non-null bind, unbind or start intent, replayed to mocks added with
     * callStartCommand; it stays null until one arrives.
     */
    private Intent lastIntent = null;
    private int lastStartId = 0;
    /**
     * Created in onCreate on the main thread; add and remove callbacks arriving from other threads
     * are posted here.
     */
    private Handler handler;
    /**
     * Set in onDestroy so that adds posted or made afterwards are ignored.
     */
    private boolean destroyed = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (intent == null) {
            return null;
        }
        // Bind intents are recorded as well, so a later replay in onServiceAdded may hand a mock a
        // bind intent rather than a start intent.
        lastIntent = new Intent(intent);
        String target = null;
        if (intent.hasExtra("targetMockService")) {
            target = intent.getStringExtra("targetMockService");
        }
        if (target != null) {
            IMockService mockService = serviceManager.getService(target);
            if (mockService != null) {
                // The mock's binder goes back to the client unchanged; a missing extra or an
                // unregistered class name yields no binder.
                return mockService.onBind(intent);
            }
        }
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (intent == null) {
            return false;
        }
        lastIntent = new Intent(intent);
        String target = null;
        if (intent.hasExtra("targetMockService")) {
            target = intent.getStringExtra("targetMockService");
        }
        if (target != null) {
            IMockService mockService = serviceManager.getService(target);
            if (mockService != null) {
                return mockService.onUnbind(intent);
            }
        }
        // A missing extra or an unregistered class name falls back to the base Service result.
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        destroyed = false;
        handler = new Handler();
        serviceManager = MockServiceManager.getInstance();
        serviceManager.setListener(this);
        List<IMockService> services = serviceManager.getServices();
        for (IMockService iMockService : services) {
            // Each mock is attached before its onCreate, so it can already reach its context and
            // resources there.
            iMockService.attachService(this);
            iMockService.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        List<IMockService> services = serviceManager.getServices();
        for (IMockService iMockService : services) {
            // onDestroy runs before detach so each mock still has its context while tearing down;
            // the listener is then cleared so the manager stops calling into this instance.
            iMockService.onDestroy();
            iMockService.detachService(this);
        }
        if (serviceManager != null) {
            serviceManager.setListener(null);
        }
    }

    /**
     * The base onStartCommand calls onStart itself, so leaving this empty keeps mocks from
     * receiving onStart twice.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        // 启动分发在 onStartCommand 中处理
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        lastIntent = new Intent(intent);
        lastStartId = startId;
        String target = null;
        if (intent.hasExtra("targetMockService")) {
            target = intent.getStringExtra("targetMockService");
        }
        // With a target only that mock is started and its result is returned, START_STICKY for a
        // plain MockService; an unknown target falls through. Without a target every mock gets
        // both calls, their results are ignored and the base result is returned.
        if (target != null) {
            IMockService mockService = serviceManager.getService(target);
            if (mockService != null) {
                mockService.onStart(intent, startId);
                return mockService.onStartCommand(intent, flags, startId);
            }
        } else {
            List<IMockService> services = serviceManager.getServices();
            for (IMockService iMockService : services) {
                iMockService.onStart(intent, startId);
                iMockService.onStartCommand(intent, flags, startId);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onServiceRemoved(IMockService mockService, boolean callDestroy) {
        // On the main thread the calls run directly; from another thread a ServiceRemovedTask is
        // posted and this method runs again on the main thread. Before onCreate there is no
        // handler and the call is dropped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (callDestroy) {
                mockService.onDestroy();
            }
            mockService.detachService(this);
        } else if (handler != null) {
            handler.post(new ServiceRemovedTask(this, mockService, callDestroy));
        }
    }

    @Override
    public void onServiceAdded(IMockService mockService, boolean callStartCommand) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // A mock added after this host is destroyed is neither attached nor created.
            if (destroyed) {
                return;
            }
            mockService.attachService(this);
            mockService.onCreate();
            if (callStartCommand) {
                // Replays the saved intent and start id with flags 0; if nothing has arrived yet
                // these are null and 0.
                mockService.onStart(lastIntent, lastStartId);
                mockService.onStartCommand(lastIntent, 0, lastStartId);
            }
        } else if (handler != null) {
            handler.post(new ServiceAddedTask(this, mockService, callStartCommand));
        }
    }
}
