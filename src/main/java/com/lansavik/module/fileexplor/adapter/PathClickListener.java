/*
 * Receives from PathViewHolder the adapter position of a tapped row.
 */
package com.lansavik.module.fileexplor.adapter;

public interface PathClickListener {
    void onPathClick(int position);
}
