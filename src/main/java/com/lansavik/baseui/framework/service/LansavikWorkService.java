/*
 * Runs work mock services on the IntentService worker thread, one intent at a time, picking the
 * mock by the class name in the "targetMockService" extra.
 */
package com.lansavik.baseui.framework.service;

import android.app.IntentService;
import android.content.Intent;

/**
 * 只用于Task工作
 */
public final class LansavikWorkService extends IntentService {

    public LansavikWorkService(String name) {
        super(name);
    }

    /**
     * The system instantiates the service through this no-argument constructor.
     */
    public LansavikWorkService() {
        super("MockWorker");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String target = null;
        if (intent.hasExtra("targetMockService")) {
            target = intent.getStringExtra("targetMockService");
        }
        if (target != null) {
            IMockService mockService = MockServiceManager.getInstance().getWorkService(target);
            if (mockService != null) {
                // The mock is attached only around this call, so outside it the mock's getService
                // returns null.
                mockService.attachService(this);
                mockService.onHandleIntent(intent);
                mockService.detachService(this);
            }
        }
    }
}
