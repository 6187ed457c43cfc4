/*
 * Base type for rows in the info list: it keeps a Context and a title, and subclasses build the
 * row's View when InfoItemAdapter asks for it.
 */
package com.lansavik.info.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseInfoItem {
    protected Context context;

    protected CharSequence title;

    public BaseInfoItem(Context context) {
        super();
        this.context = context;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    public abstract View getItemView(View convertView, ViewGroup parent);

    /**
     * One row by default; TipInfoItem overrides this to count its children as well.
     */
    public int getItemCount() {
        return 1;
    }

}
