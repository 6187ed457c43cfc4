/*
 * Binds a tip row by casting the model to TipItem and letting it set the text of the TextView that
 * TextAdapter built. Any other model type fails the cast.
 */
package com.mirilio.ui.b.b;

import android.view.View;
import android.widget.TextView;

import com.lansavik.clean.ui.adapter.ItemModel;
import com.lansavik.clean.ui.adapter.ItemRenderer;
import com.lansavik.clean.ui.adapter.ItemViewHolder;
import com.mirilio.ui.b.a.TipItem;

public class TextHolder extends ItemViewHolder {

    final TextAdapter adapter;

    public TextHolder(TextAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
    }

    @Override
    public void bind(ItemModel data, ItemRenderer callback) {
        TipItem item = (TipItem) data;
        item.bind((TextView) itemView);
    }

}
