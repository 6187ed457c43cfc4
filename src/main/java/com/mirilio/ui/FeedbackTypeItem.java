package com.mirilio.ui;

/**
 * Holds the values as given; nothing here checks the range of typeId or position.
 */
public class FeedbackTypeItem {
    final FeedBackTypeFragment fragment;
    public int typeId;
    public int position;
    public String label;

    public FeedbackTypeItem(FeedBackTypeFragment fragment, int typeId, int position, String label) {
        this.fragment = fragment;
        this.typeId = typeId;
        this.position = position;
        this.label = label;
    }
}
