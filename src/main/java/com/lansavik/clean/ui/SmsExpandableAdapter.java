/*
 * Expandable adapter over the SMS groups that reports every child row as selectable, so the list
 * delivers child clicks; the fragment is only stored.
 */
package com.lansavik.clean.ui;

import android.content.Context;

import com.lansavik.clean.adapter.ExpandableItemAdapter;

import java.util.List;

class SmsExpandableAdapter extends ExpandableItemAdapter {

    final SmsCleanFragment fragment;

    SmsExpandableAdapter(SmsCleanFragment fragment, Context context, List groups) {
        super(context, groups);
        this.fragment = fragment;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
