/*
 * Wraps one tree model of clean-list items in a single final field.
 */
package com.lansavik.clean.garbage.deep;

public final class GraphHolder {
    final TreeModel<CleanListItem> graph;

    public GraphHolder(TreeModel<CleanListItem> graph) {
        this.graph = graph;
    }
}
