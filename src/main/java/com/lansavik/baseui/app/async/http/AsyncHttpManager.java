/*
 * Tracks submitted asynchronous HTTP request handles for one screen so they can all be cancelled
 * together when that screen goes away. Each handle is held through a weak reference, so a handle
 * can be garbage collected without waiting for cancelAll.
 */
package com.lansavik.baseui.app.async.http;

import android.content.Context;

import com.loopj.android.http.RequestHandle;
import com.lansavik.general.http.HttpTag;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * 异步HTTP管理类
 * <p>管理异步请求的中断。</p>
 */
public class AsyncHttpManager {

    private LinkedHashSet<WeakReference<RequestHandle>> pendingRequests =
            new LinkedHashSet<WeakReference<RequestHandle>>();

    private final HttpTag callback;
    private Context context;


    /**
     * 构建异步HTTP请求管理类
     * @param context Application context 类型
     * @param callback  网络请求的实体,不能为null
     */
    public AsyncHttpManager(Context context, HttpTag callback) {
        this.callback = callback;
        // A null callback is rejected at construction, so the field is never null afterwards.
        if (this.callback == null) {
            throw new NullPointerException("callback cannot be null");
        }
        this.context = context;
    }

    /**
     * 取消已经提交的异步请求
     */
    public void cancelAll() {
        Iterator<WeakReference<RequestHandle>> iterator = pendingRequests.iterator();
        while (iterator.hasNext()) {
            WeakReference<RequestHandle> reference = iterator.next();
            final RequestHandle httpHandler = reference.get();
            // A cleared reference means the handle was already collected, so there is nothing to
            // cancel.
            if (httpHandler != null) {
                httpHandler.cancel(true);
            }
        }
    }

}
