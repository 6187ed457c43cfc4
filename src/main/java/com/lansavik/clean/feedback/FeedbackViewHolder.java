/*
 * Holds the time and content text views of one feedback row, looked up once at creation so that
 * FeedbackAdapter.bindItem can fill them without searching again.
 */
package com.lansavik.clean.feedback;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/*package */class FeedbackViewHolder extends RecyclerView.ViewHolder {

    final FeedbackAdapter adapter;
    TextView timeView;
    TextView contentView;

    public FeedbackViewHolder(FeedbackAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Both row layouts must contain text_time and text_content, or these fields are null when
        // binding.
        timeView = (TextView) itemView.findViewById(R.id.text_time);
        contentView = (TextView) itemView.findViewById(R.id.text_content);
    }
}
