/*
 * Base fragment that owns a ViewResultHandler with itself as the ResponseListener, and binds the
 * handler to the fragment's current content view on each getLineResult call. The handler is
 * cancelled in onDestroyView when finishOnDestroy is true, and always in onDestroy. Clearing the
 * flag therefore only postpones cancellation until the fragment itself is destroyed.
 */
package com.lansavik.baseui.app.async.http;

import android.os.Bundle;

import com.lansavik.baseui.app.BaseFragment;
import com.lansavik.general.http.line.LineResultHandler;
import com.lansavik.general.http.line.ResponseListener;
import com.lansavik.general.http.line.ResponseResult;
import com.lansavik.general.http.line.ViewResultHandler;

import org.apache.http.Header;

public abstract class BaseLineResultFragment extends BaseFragment implements ResponseListener {

    private ViewResultHandler lineResult;
    private boolean finishOnDestroy = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lineResult = new ViewResultHandler(this);
    }

    public LineResultHandler getLineResult() {
        // Rebinding on every call keeps the handler pointed at the newest view after the view is
        // recreated. lineResult is null before onCreate, so calling this earlier throws
        // NullPointerException.
        lineResult.setView(getContentView());
        return lineResult;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (scheduleEnterReset()) {
            cancelLineResult();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelLineResult();
    }

    /**
     * Subclasses may override this instead of calling setFinishOnDestroy.
     */
    public boolean scheduleEnterReset() {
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
    public void onProgress(int id, long cur, long total) {
    }

    @Override
    public void onCancel(int id) {
    }

    @Override
    public void onRequestStart(int id) {
    }

    @Override
    public void onFailure(int id, int messageState, Header[] h, ResponseResult result, Throwable error) {
    }

    @Override
    public void onRetry(int retryNo, int delayMillis) {
    }

    @Override
    public void onFinish(int id) {
    }
}
