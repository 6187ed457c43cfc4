/*
 * Fills a list of feedback-type rows, each showing an item's icon and title resource, and reuses
 * recycled views through a FeedbackItemHolder kept as the view tag.
 */
package com.mirilio.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.mirilio.R;
import com.mirilio.ui.FeedbackTypeItem;

import java.util.List;

public class FeedbackTypeAdapter extends SimpleListAdapter<FeedbackTypeItem> {

    public FeedbackTypeAdapter(Context context, List<FeedbackTypeItem> items) {
        super(context, items);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FeedbackItemHolder holder;
        // A new row is inflated and gets its holder as the tag; a recycled row must already carry
        // that tag from this method.
        if (view == null) {
            holder = new FeedbackItemHolder();
            view = inflater.inflate(R.layout.item_feedback_type_funcs, null);
            holder.bindViews(view);

            view.setTag(holder);
        } else holder = (FeedbackItemHolder) view.getTag();

        FeedbackTypeItem item = items.get(i);
        holder.icon.setImageResource(item.iconRes);
        holder.label.setText(item.titleRes);
        return view;
    }
}
