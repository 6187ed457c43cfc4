/*
 * Holds the views of one row, looked up by id once when the row is created. Header and child
 * layouts share this class, and findViewById returns null for any id the inflated layout lacks.
 * The adapter uses title, size, expand indicator and checkbox on headers, and only checkbox and
 * thumbnail on children.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.clean.module.res.ViewIds;

public class DeepViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView sizeView;
    public CheckedTextView checkBox;
    public ImageView thumbView;
    public CheckedTextView expandIndicator;

    public DeepViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(ViewIds.head);
        this.sizeView = (TextView) itemView.findViewById(ViewIds.size);
        this.checkBox = (CheckedTextView) itemView.findViewById(ViewIds.checkbox);
        this.thumbView = (ImageView) itemView.findViewById(ViewIds.image);
        this.expandIndicator = (CheckedTextView) itemView.findViewById(ViewIds.expand_indicator);
    }
}
