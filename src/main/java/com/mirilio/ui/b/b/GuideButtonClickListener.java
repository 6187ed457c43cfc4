/*
 * Click handler for the button of a small row. It sets the callback's action from the item's count
 * and then calls renderItem with the row view and a new empty Bundle, in that order.
 */
package com.mirilio.ui.b.b;

import android.os.Bundle;
import android.view.View;

import com.lansavik.clean.ui.adapter.ItemModel;
import com.lansavik.clean.ui.adapter.ItemRenderer;

class GuideButtonClickListener implements View.OnClickListener {

    final GuideItemHolder holder;
    final ItemRenderer callback;
    final ItemModel item;

    GuideButtonClickListener(GuideItemHolder holder, ItemRenderer callback, ItemModel item) {
        this.holder = holder;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        callback.setItemType(item.getCount()).renderItem(holder.itemView, new Bundle());
    }

}
