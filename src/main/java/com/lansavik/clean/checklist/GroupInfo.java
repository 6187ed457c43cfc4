/*
 * Header data for one group in the privacy scan list: icon, title and summary resource ids, the
 * action icon and an item count. Fields default to 0 until set, so an unset summary or action icon
 * stays 0.
 */
package com.lansavik.clean.checklist;

public class GroupInfo {

    private int iconRes;
    private int titleRes;
    private int summaryRes;
    /**
     * PrivacyScanner sets this to the sum of its items' counts, or to the URL count for the
     * browser group, and adds it to its running total.
     */
    private int count;
    private int actionIconRes;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getActionIconRes() {
        return actionIconRes;
    }

    public void setActionIconRes(int actionIconRes) {
        this.actionIconRes = actionIconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getSummaryRes() {
        return summaryRes;
    }

    public void setSummaryRes(int summaryRes) {
        this.summaryRes = summaryRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
