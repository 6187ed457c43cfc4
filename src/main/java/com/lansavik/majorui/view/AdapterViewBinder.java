/*
 * Fills a ViewGroup with one child per adapter item and refills it whenever the adapter reports a
 * change through the observer that setAdapter registers. populateViews removes every child, asks
 * the adapter for each position's view while offering the view first built for that position,
 * pools newly built views, and then notifies the RefreshListener. The container stays unchanged
 * until populateViews runs.
 */
package com.lansavik.majorui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * ViewGroup与BaseAdapter的绑定器；与AdapterView类似，但使用View对象近似为AdapterView的Item。
 * <p/>
 * 调用setAdapter()方法设置adapter后，在populateViews()中才会绑定到目标ViewGroup。
 */
public final class AdapterViewBinder {

    private BaseAdapter adapter;
    private ViewGroup container;
    private RefreshListener listener;
    private AdapterDataObserver dataObserver;
    private ArrayList<View> recycledViews;

    /**
     * 构建AdapterViewBinder的实例
     *
     * @param container            对应AdapterView的ViewGroup
     * @param listener             刷新监听器
     * @param estimateViewPoolSize 预估View的池容量（最小为5）
     */
    public AdapterViewBinder(ViewGroup container, RefreshListener listener, int estimateViewPoolSize) {
        this.container = container;
        this.listener = listener;
        // This sets only the starting capacity, and the pool still grows past it; an estimate of 3
        // starts at 5.
        this.recycledViews = new ArrayList<View>(estimateViewPoolSize < 5 ? 5 : estimateViewPoolSize);
        this.dataObserver = new AdapterDataObserver(this);
    }

    /**
     * 设置当前的Adapter数据；可在当前绑定后替换新的Adapter对象。
     */
    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            // Detaching the old adapter first keeps it from refilling the container after it is
            // replaced; passing null only detaches.
            this.adapter.unregisterDataSetObserver(dataObserver);
        }

        this.adapter = adapter;

        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(dataObserver);
        }
    }

    /**
     * 获取View的容器
     */
    public ViewGroup getContainer() {
        return container;
    }

    /**
     * 完成View的填充到容器
     */
    public void populateViews() {
        if (adapter != null) {
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }

            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                View recycled = getRecycledView(i);
                View view = adapter.getView(i, recycled, container);

                container.addView(view);
                // Only views built from scratch are pooled, so entry i stays the view first made
                // for position i. A pool of 3 with 5 items adds entries for positions 3 and 4.
                if (recycled == null) {
                    recycledViews.add(view);
                }
            }
        }

        if (listener != null) {
            // Called even when no adapter is set.
            listener.onDataRefreshed();
        }
    }

    /**
     * 获取与position对应的View，如果存在的话
     */
    private View getRecycledView(int position) {
        if (position >= 0 && position < recycledViews.size()) {
            return recycledViews.get(position);
        }

        return null;
    }
}
