/*
 * Bridges one async HTTP request to a LineResultHandler. Each callback is forwarded with the
 * request code fixed at construction. Success and failure bodies first go through the subclass's
 * handleSuccess or handleFailure hooks, which turn the string into a ResponseResult. The handler
 * decides on which thread, and whether, the listener finally sees each step.
 */
package com.lansavik.general.http.line;

import org.apache.http.Header;

/**
 * Turns the async-http callbacks of one request into ResponseResults (through ResultCallback)
 * and hands them, with the request code, to a LineResultHandler.
 */
public abstract class AbstractResponseHandler extends StringResponseHandler implements ResultCallback {

    private final int requestCode;
    private final LineResultHandler handler;

    public AbstractResponseHandler(int requestCode, LineResultHandler handler) {
        this.requestCode = requestCode;
        this.handler = handler;
    }

    public int getRequestId() {
        return requestCode;
    }

    /**
     * Gives a plain ResponseResult; a subclass can override it to hand its hooks a richer result
     * type.
     */
    public ResponseResult createResult() {
        return new ResponseResult();
    }

    @Override
    public void onStart() {
        handler.sendStart(requestCode);
    }

    @Override
    public void onSuccessString(int statusCode, Header[] headers, String responseString) {
        // A hook may return null; the null result is still forwarded, and only a non-null result
        // is stamped with the status code.
        ResponseResult result = handleSuccess(statusCode, headers, responseString);
        if (result != null) {
            result.setStatusCode(statusCode);
        }
        handler.sendSuccess(requestCode, statusCode, headers, result);
    }

    @Override
    public void onFailureString(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        ResponseResult result = handleFailure(statusCode, headers, responseString, throwable);
        if (result != null) {
            result.setStatusCode(statusCode);
        }
        handler.sendFailure(requestCode, statusCode, headers, result, throwable);
    }

    @Override
    public void onRetry(int retryNo) {
        // Only the retry number is passed, with a delay of 0 and no request code.
        handler.sendRetry(retryNo, 0);
    }

    @Override
    public void onCancel() {
        handler.sendCancel(requestCode);
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        handler.sendProgress(requestCode, bytesWritten, totalSize);
    }

    @Override
    public void onFinish() {
        handler.sendFinish(requestCode);
    }
}
