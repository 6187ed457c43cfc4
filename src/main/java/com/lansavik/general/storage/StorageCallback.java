/*
 * Package-private DebugLog subclass that passes its tag to DebugLog. Its overridden callbacks do
 * nothing, except onResult and onFinish.
 */
package com.lansavik.general.storage;

class StorageCallback extends DebugLog {
    StorageCallback(String TAG) {
        super(TAG);
    }

    @Override
    public void onStart() {}
    @Override
    public void onSuccess(Object param) {}
    @Override
    public void onProgress(Object param) {}
    @Override
    public void onCancel(Object param) {}
    @Override
    public void onComplete(Object param) {}

    /**
     * onResult and onFinish keep DebugLog's behaviour by calling the superclass.
     */
    @Override
    public void onResult(Object param) {
        super.onResult(param);
    }

    @Override
    public void onError(Exception ex) {}
    @Override
    public void onFinish() {
        super.onFinish();
    }
}
