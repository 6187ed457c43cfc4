/*
 * Click handler for a big card. It passes the item's count to the callback's setItemType and then
 * calls renderItem with the row view and an empty Bundle, so with GuideClickHandler a count of
 * 65552 opens deep clean.
 */
package com.mirilio.ui.b.b;

import android.os.Bundle;
import android.view.View;

import com.lansavik.clean.ui.adapter.ItemModel;
import com.lansavik.clean.ui.adapter.ItemRenderer;

class GuideBigClickListener implements View.OnClickListener {

    final GuideBigHolder holder;
    final ItemRenderer callback;
    final ItemModel item;

    GuideBigClickListener(GuideBigHolder holder, ItemRenderer callback, ItemModel item) {
        this.holder = holder;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        callback.setItemType(item.getCount()).renderItem(holder.itemView, new Bundle());
    }

}
