package com.mirilio.ui;

/**
 * Holds the values as given; nothing here checks the range of iconRes or titleRes.
 */
public class FeedbackTypeItem {
    final FeedBackTypeFragment fragment;
    public int iconRes;
    public int titleRes;
    public String label;

    public FeedbackTypeItem(FeedBackTypeFragment fragment, int iconRes, int titleRes, String label) {
        this.fragment = fragment;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.label = label;
    }
}
