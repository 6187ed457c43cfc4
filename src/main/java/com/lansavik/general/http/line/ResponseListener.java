package com.lansavik.general.http.line;

import org.apache.http.Header;

/**
 * These are lifecycle callbacks for requests. Most take the request code, so one listener can tell
 * several requests apart.
 */
public interface ResponseListener {

    /**
     * Fired when a request returns successfully, override to handle in your own code
     * @param requestCode rq code- may very from request to request
     * @param statusCode the status code of the response
     * @param headers the headers of the HTTP response
     * @param result the result of the HTTP response
     */
    void onSuccess(int requestCode, int statusCode, Header[] headers, ResponseResult result);

    /**
     * Fired when a request fails and needs to be retried, override to handle in your own code
     * @param retryNo number of retry
     * @param delayMillis delay before the retry, in milliseconds
     */
    void onRetry(int retryNo, int delayMillis);

    /**
     * Callback for when a request is started, override to handle in your own code
     * @param requestCode the rq code
     */
    void onRequestStart(int requestCode);

    /**
     * Callback for when a request is canceled, override to handle in your own code
     * @param requestCode the rq code
     */
    void onCancel(int requestCode);

    /**
     * Callback for when a request is in progress, override to handle in your own code
     * @param requestCode the rq code
     * @param current the current
     * @param max the max
     */
    void onProgress(int requestCode, long current, long max);

    /**
     * Fired when a request returns failure, override to handle in your own code
     * @param requestCode rq code- may very from request to request
     * @param statusCode the status code of the response
     * @param headers the headers of the HTTP response
     * @param result the result of the HTTP response
     * @param error the underlying cause of the failure
     */
    void onFailure(int requestCode, int statusCode, Header[] headers, ResponseResult result, Throwable error);

    /**
     * Called with the request's code when the request is over, through FinishRunnable.
     */
    void onFinish(int requestCode);
}
