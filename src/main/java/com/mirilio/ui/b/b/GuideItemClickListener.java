/*
 * Click handler for the whole small row. It makes the same two calls as GuideButtonClickListener,
 * so tapping the row or its button leads to the same action.
 */
package com.mirilio.ui.b.b;

import android.os.Bundle;
import android.view.View;

import com.lansavik.clean.ui.adapter.ItemModel;
import com.lansavik.clean.ui.adapter.ItemRenderer;

class GuideItemClickListener implements View.OnClickListener {

    final GuideItemHolder holder;
    final ItemRenderer callback;
    final ItemModel item;

    GuideItemClickListener(GuideItemHolder holder, ItemRenderer callback, ItemModel data) {
        this.holder = holder;
        this.callback = callback;
        this.item = data;
    }

    @Override
    public void onClick(View v) {
        callback.setItemType(item.getCount()).renderItem(holder.itemView, new Bundle());
    }

}
