package com.mirilio.ui;

/**
 * Holds the values as given; nothing here checks the range of iconRes or position.
 */
public class FeedbackTypeItem {
    final FeedBackTypeFragment fragment;
    public int iconRes;
    public int position;
    public String label;

    public FeedbackTypeItem(FeedBackTypeFragment fragment, int iconRes, int position, String label) {
        this.fragment = fragment;
        this.iconRes = iconRes;
        this.position = position;
        this.label = label;
    }
}
