/*
 * Binds FaqItem entries to item_faq rows, reusing recycled rows through a FaqViewHolder stored as
 * the view tag, so each row looks up its two text views only once.
 */
package com.lansavik.clean.about.ui;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.about.LayoutRes;
import com.lansavik.clean.about.ViewIdRes;

import java.util.List;

class FaqAdapter extends SimpleListAdapter<FaqItem> {

    final FAQActivity activity;

    public FaqAdapter(FAQActivity activity,Context context, List datas) {
        super(context, datas);
        this.activity = activity;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaqViewHolder holder;
        if (convertView == null) {
            holder = new FaqViewHolder(this);
            convertView = inflater.inflate(LayoutRes.item_faq, null);
            holder.questionView = (TextView) convertView.findViewById(ViewIdRes.ask);
            holder.answerView = (TextView) convertView.findViewById(ViewIdRes.answer);
            convertView.setTag(holder);
        } else {
            holder = (FaqViewHolder) convertView.getTag();
        }
        FaqItem item = items.get(position);
        holder.questionView.setText(item.question);
        // Answers pass through Html.fromHtml, so HTML markup in the answer strings renders as
        // styled text, while questions are shown as plain text.
        holder.answerView.setText(Html.fromHtml(item.answer));

        return convertView;
    }
}
