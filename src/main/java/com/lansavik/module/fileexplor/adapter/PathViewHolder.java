/*
 * Holds the views of one path row and turns a tap anywhere on the row into a call on the owning
 * adapter's listener, passing the row's position.
 */
package com.lansavik.module.fileexplor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.module.fileexplor.Ids;

 class PathViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView nameView;
    ImageView arrowView;
    View indicatorView;
    final PathAdapter adapter;

    private void findViews(View view) {
        nameView = (TextView) view.findViewById(Ids.tv_name);
        arrowView = (ImageView) view.findViewById(Ids.iv_arraw_right);
        indicatorView = view.findViewById(Ids.view_indc);
    }

    PathViewHolder(PathAdapter adapter, View converView) {
        super(converView);
        this.adapter = adapter;
        findViews(converView);
        converView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is read on every click rather than captured at construction, so setListener
        // takes effect even for rows that already exist.
        if (adapter.listener != null) {
            adapter.listener.onPathClick(getPosition());
        }
    }
}
