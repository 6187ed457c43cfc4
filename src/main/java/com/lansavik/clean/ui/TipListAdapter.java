/*
 * Header adapter that puts a gray tip line above the system app sections: section 0 gets the clean
 * tip and section 1 the uninstall tip. A header counts only when isAdapterEmpty reports false for
 * its matching index.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansavik.clean.adapter.HeaderAdapterBase;
import com.lansavik.clean.module.ids2.Colors;
import com.lansavik.clean.module.ids2.Dimen;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.StyleIds;
import com.lansavik.general.storage.DebugLog;

class TipListAdapter extends HeaderAdapterBase {
    final SystemCleanFragment fragment;

    public TipListAdapter(SystemCleanFragment fragment, Context context) {
        super(context, 2);
        this.fragment = fragment;
    }

    @Override
    protected View createHeaderView(int section, View convertView, ViewGroup parent) {
        // A recycled header is reused as it is; a new one is a TextView with horizontal view
        // padding only.
        if (convertView == null) {
            Context context = getContext();
            int padding = context.getResources().getDimensionPixelSize(Dimen.view_padding);
            TextView tv = new TextView(context);
            tv.setTextAppearance(getContext(), StyleIds.Text_Description);
            tv.setPadding(padding, 0, padding, 0);
            // Set after the text appearance, so 14 sp wins over the size the style sets.
            tv.setTextSize(14.0f);
            convertView = tv;
        }
        return convertView;
    }

    @Override
    protected void bindHeaderView(int section, View convertView) {
        int resId = 0;
        if (convertView instanceof TextView) {
            if (section == 0) {
                resId = ResourceIds2.tip_sysapp_clean;
            } else if (section == 1) {
                resId = ResourceIds2.tip_sysapp_uninstall;
            }
            ((TextView) convertView).setText(resId);
            ((TextView) convertView).setTextColor(this.fragment.getResources().getColor(Colors.gray_7));
        }
    }

    @Override
    protected boolean growCounts(int section) {
        // The checked index is section*2+1: section 0 checks index 1 and section 1 checks index 3.
        DebugLog.getInstance().log("isTipEnable: SystemCleanFragment:" + section + "......" + isAdapterEmpty((section * 2) + 1));
        if (isAdapterEmpty((section * 2) + 1)) {
            return false;
        }
        return true;
    }
}
