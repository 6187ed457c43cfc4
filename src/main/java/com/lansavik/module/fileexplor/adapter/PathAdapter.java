/*
 * Feeds a list of PathItem entries to a RecyclerView, one row per item, and reports each tap on a
 * row to the listener set here through PathViewHolder.
 */
package com.lansavik.module.fileexplor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.module.fileexplor.FileExplorerIds;
import com.lansavik.module.fileexplor.ui.PathItem;

import java.util.List;

public class PathAdapter extends RecyclerView.Adapter {

    private List<PathItem> items;
    private LayoutInflater inflater;
    /**
     * Package-private so PathViewHolder can read it when a row is clicked; it may stay null, and
     * then taps do nothing.
     */
    PathClickListener listener;

    public PathAdapter(Context context, List items) {
        // The list is kept by reference, not copied, so later changes to it show up once the
        // adapter is notified.
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public PathViewHolder createPathHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(FileExplorerIds.file_exploer_path_item, null, false);
        return new PathViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PathItem item = items.get(position);
        ((PathViewHolder)holder).nameView.setText(item.name);
        // Only the last row drops its arrow, and it shows the indicator only when there is more
        // than one row: with items [root, a, b], rows 0 and 1 show arrows and row 2 shows the
        // indicator, while a lone [root] shows neither.
        if (position == items.size() - 1) {
            ((PathViewHolder)holder).arrowView.setVisibility(View.GONE);
            if (position > 0) {
                ((PathViewHolder) holder).indicatorView.setVisibility(View.VISIBLE);
            } else {
                ((PathViewHolder) holder).indicatorView.setVisibility(View.GONE);
            }
        }else {
            ((PathViewHolder)holder).arrowView.setVisibility(View.VISIBLE);
            ((PathViewHolder) holder).indicatorView.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPathHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(PathClickListener listener) {
        this.listener = listener;
    }
}
