package com.mirilio.ui;

public class MainItem {

    /**
     * Also serves as the item's identity, because click handlers switch on it.
     */
    public int iconRes;
    public int titleRes;
    public String summary;
    public boolean lowStorage;

    final MainActivity activity;

    public MainItem(MainActivity activity, int iconRes, int titleRes, String summary) {
        this.activity = activity;
        this.lowStorage = false;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.summary = summary;
    }
}
