package com.lansavik.baseui.app.async.http;

import android.os.Bundle;

import com.lansavik.baseui.app.BaseActivity;
import com.lansavik.general.http.HttpTag;

/**
 * Activity基类
 * 提供异步HTTP网络请求基础支持的Activity基类,管理网络请求生命周期。
 * <p>具体实现请参阅{@link AsyncHttpManager}。</p>
 */
public abstract class BaseAsyncHttpActivity extends BaseActivity implements HttpTag {

    private AsyncHttpManager asyncHttpManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the application context, so the manager does not keep the activity reachable.
        asyncHttpManager = new AsyncHttpManager(getApplicationContext(), this);
    }

    /**
     * Cancels this screen's pending requests after the base teardown. Nothing happens while no
     * manager exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (asyncHttpManager != null) {
            asyncHttpManager.cancelAll();
        }
    }
}
