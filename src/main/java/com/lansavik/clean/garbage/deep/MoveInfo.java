/*
 * Record of one item move for an item animation: the view holder and its start and end x and y
 * positions, set once by the constructor.
 */
package com.lansavik.clean.garbage.deep;

import android.support.v7.widget.RecyclerView;

class MoveInfo {
    public RecyclerView.ViewHolder holder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
