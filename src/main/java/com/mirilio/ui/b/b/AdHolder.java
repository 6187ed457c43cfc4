/*
 * Fills an ad row by letting the AdItem's EntryView bind itself to the row view. A null item or a
 * null ad leaves the container untouched, and a model that is not an AdItem fails the cast.
 */
package com.mirilio.ui.b.b;

import android.view.View;

import com.lansavik.clean.ui.adapter.ItemModel;
import com.lansavik.clean.ui.adapter.ItemRenderer;
import com.lansavik.clean.ui.adapter.ItemViewHolder;
import com.mirilio.ui.b.a.AdItem;

public class AdHolder extends ItemViewHolder {

    final AdAdapter adapter;

    public AdHolder(AdAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
    }

    @Override
    public void bind(ItemModel data, ItemRenderer callback) {
        AdItem item = (AdItem) data;
        if (item != null && item.ad != null) {
            item.ad.bind(itemView);
        }
    }

}
