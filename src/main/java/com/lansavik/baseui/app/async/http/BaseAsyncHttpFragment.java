/*
 * Base fragment that implements HttpTag and owns an AsyncHttpManager built in onCreate from the
 * application context. The requests tracked by the manager are cancelled in onDestroyView, so they
 * do not outlive the fragment's view.
 */
package com.lansavik.baseui.app.async.http;

import android.os.Bundle;

import com.lansavik.baseui.app.BaseFragment;
import com.lansavik.general.http.HttpTag;

/**
 * Fragment基类
 * 提供异步HTTP网络请求基础支持的Fragment基类,管理网络请求生命周期。
 * <p>具体实现请参阅{@link AsyncHttpManager}。</p>
 */
public abstract class BaseAsyncHttpFragment extends BaseFragment implements HttpTag {

    private AsyncHttpManager asyncHttpManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncHttpManager = new AsyncHttpManager(getActivity().getApplicationContext(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (asyncHttpManager != null) {
            asyncHttpManager.cancelAll();
        }
    }

}
