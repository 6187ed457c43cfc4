/*
 * Caches a row's looked-up views; ReplyAdapter.getView stores it as the row's tag.
 */
package com.lansavik.umeng.fb;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
    final ReplyAdapter adapter;
    RelativeLayout contentLayout;
    TextView contentText;
    TextView dateText;

    ViewHolder(ReplyAdapter adapter) {
        this.adapter = adapter;
    }
}
