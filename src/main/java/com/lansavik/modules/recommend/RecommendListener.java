/*
 * Interface for recommendation events. Long press and action also pass the item's list position.
 */
package com.lansavik.modules.recommend;

/**
 * Recommendation statistics callbacks, reached through stat.ServiceLocator.
 */
public interface RecommendListener {

    void onItemPair(String item, String source);

    void onRefresh();

    void onItemDismiss(String item);

    void onItemLongPress(int position, String item);

    void onItemAction(int position, String item);

    void onTagClicked(String packageName);

    void onLinkClicked(String packageName);

    void onItemSelected(String from);
}
