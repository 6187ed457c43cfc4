/*
 * List model for an ad row. Its type selects AdAdapter, and AdHolder binds the held EntryView into
 * the row.
 */
package com.mirilio.ui.b.a;

import com.lansavik.clean.ui.adapter.ItemModel;
import com.lansavik.modules.entry.EntryView;
import com.mirilio.ui.b.b.GuideAdapterFactory;

/**
 * 广告条目
 */
public class AdItem extends ItemModel {

    public EntryView ad;

    // 类型为广告
    public AdItem() {
        setType(GuideAdapterFactory.TYPE_AD);
    }

}
