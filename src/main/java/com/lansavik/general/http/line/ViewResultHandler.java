/*
 * Every send method wraps its listener call in a Runnable and hands it to post, which runs it on
 * the UI thread. The cancel flag is checked when a step is queued and again when it runs.
 */
package com.lansavik.general.http.line;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.apache.http.Header;

/**
 * Delivers request steps to the listener on the UI thread, through the given view while one is
 * set (so nothing runs once it is detached), else through the main looper.
 */
public class ViewResultHandler extends LineResultHandler {

    private final ResponseListener listener;
    /**
     * Bound to the main looper, so the fallback also runs listener code on the UI thread, whatever
     * thread send is called from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private View view;

    public ViewResultHandler(ResponseListener listener) {
        this.listener = listener;
    }

    public void setView(View view) {
        this.view = view;
    }

    private void post(final Runnable task) {
        // Skipping the post once canceled avoids queuing work that would be dropped anyway.
        if (isCanceled()) {
            return;
        }
        Runnable guarded = new Runnable() {
            @Override
            public void run() {
                // The second check drops steps queued before cancel() but run after it, such as a
                // success that arrives while the screen is closing.
                if (!isCanceled()) {
                    task.run();
                }
            }
        };
        // A view's post runs only while the view is attached, so a detached view doesn't receive
        // late results; with no view set, the main handler always delivers.
        if (view != null) {
            view.post(guarded);
        } else {
            mainHandler.post(guarded);
        }
    }

    @Override
    public void sendStart(int requestCode) {
        post(new StartRunnable(this, listener, requestCode));
    }

    @Override
    public void sendSuccess(final int requestCode, final int statusCode, final Header[] headers,
                            final ResponseResult result) {
        // Parameters are final so the anonymous Runnable can capture them for the later run on the
        // UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(requestCode, statusCode, headers, result);
            }
        });
    }

    @Override
    public void sendFailure(final int requestCode, final int statusCode, final Header[] headers,
                            final ResponseResult result, final Throwable error) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(requestCode, statusCode, headers, result, error);
            }
        });
    }

    @Override
    public void sendRetry(int retryNo, int delayMillis) {
        post(new RetryRunnable(this, listener, retryNo, delayMillis));
    }

    @Override
    public void sendCancel(final int requestCode) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(requestCode);
            }
        });
    }

    @Override
    public void sendProgress(final int requestCode, final long current, final long max) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(requestCode, current, max);
            }
        });
    }

    @Override
    public void sendFinish(int requestCode) {
        post(new FinishRunnable(this, listener, requestCode));
    }
}
