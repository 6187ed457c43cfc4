/*
 * List adapter for the language screen. Each row shows a LanguageItem's name and a radio button
 * checked from its selected flag. The fragment's languageHelper is attached as the click listener,
 * with the item as the radio's tag.
 */
package com.lansavik.clean.setting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.module.ids.LayoutResources;

import java.util.List;

class LanguageAdapter extends SimpleListAdapter {

    final SettingLanguageFragment fragment;

    public LanguageAdapter(SettingLanguageFragment fragment, Context ctx, List items){
        super(ctx, items);
        this.fragment = fragment;
    }

    final List getItems() {
        return items;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LanguageViewHolder holder = null;
        // A new row is inflated and its holder is stored as the view's tag; recycled rows reuse
        // that holder.
        if(convertView == null){
            convertView = inflater.inflate(LayoutResources.item_language, null);
            holder = new LanguageViewHolder(fragment);
            holder.bind(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (LanguageViewHolder)convertView.getTag();
        }
        LanguageItem item = (LanguageItem)items.get(position);
        holder.label.setText(item.name);
        holder.radio.setChecked(item.selected);
        // The listener and tag are set again on every bind because a recycled row may now show a
        // different item.
        holder.radio.setOnClickListener(fragment.languageHelper);
        holder.radio.setTag(item);
        return convertView;
    }
}
