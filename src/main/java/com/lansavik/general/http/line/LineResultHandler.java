/*
 * Receives each step of a request from AbstractResponseHandler and passes it on to a listener. The
 * cancel flag is kept here, but subclasses must check it themselves, as ViewResultHandler does in
 * post.
 */
package com.lansavik.general.http.line;

import org.apache.http.Header;

/**
 * Hands the steps of a request to a ResponseListener. After cancel() nothing more is delivered.
 */
public abstract class LineResultHandler {

    /**
     * volatile because cancel usually runs on the UI thread while the send methods run on the HTTP
     * thread, and each must see the other's write.
     */
    private volatile boolean canceled = false;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public abstract void sendStart(int requestCode);

    public abstract void sendSuccess(int requestCode, int statusCode, Header[] headers, ResponseResult result);

    public abstract void sendFailure(int requestCode, int statusCode, Header[] headers, ResponseResult result,
                                     Throwable error);

    public abstract void sendRetry(int retryNo, int delayMillis);

    public abstract void sendCancel(int requestCode);

    public abstract void sendProgress(int requestCode, long current, long max);

    public abstract void sendFinish(int requestCode);
}
