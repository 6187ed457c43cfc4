/*
 * Base activity that owns a ViewResultHandler with itself as the ResponseListener, and cancels
 * that handler when the activity is destroyed. Every listener callback here is empty, so
 * subclasses override only the events they need.
 */
package com.lansavik.baseui.app.async.http;

import android.os.Bundle;

import com.lansavik.baseui.app.BaseActivity;
import com.lansavik.general.http.line.LineResultHandler;
import com.lansavik.general.http.line.ResponseListener;
import com.lansavik.general.http.line.ResponseResult;
import com.lansavik.general.http.line.ViewResultHandler;

import org.apache.http.Header;

public abstract class BaseLineResultActivity extends BaseActivity implements ResponseListener {

    private ViewResultHandler lineResult;
    private boolean finishOnDestroy = true;

    @Override
    protected void onInitialize(Bundle bundle) {
        // Created in the onInitialize hook, so getLineResult returns null if it is called before
        // BaseActivity runs that hook.
        lineResult = new ViewResultHandler(this);
    }

    public LineResultHandler getLineResult() {
        return lineResult;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancellation is skipped when setFinishOnDestroy(false) was called, or when a subclass
        // overrides scheduleDelayReset to return false; the handler is then left uncancelled.
        if (scheduleDelayReset()) {
            cancelLineResult();
        }
    }

    public boolean scheduleDelayReset() {
        return finishOnDestroy;
    }

    public void setFinishOnDestroy(boolean finishOnDestroy) {
        this.finishOnDestroy = finishOnDestroy;
    }

    private void cancelLineResult() {
        if (lineResult != null) {
            lineResult.cancel();
        }
    }

    @Override
    public void onProgress(int id, long current, long total) {
    }

    @Override
    public void onCancel(int id) {
    }

    @Override
    public void onRequestStart(int id) {
    }

    @Override
    public void onFinish(int id) {
    }

    @Override
    public void onRetry(int retryNo, int delayMillis) {
    }

    @Override
    public void onFailure(int id, int messageState, Header[] h, ResponseResult result, Throwable error) {
    }
}
