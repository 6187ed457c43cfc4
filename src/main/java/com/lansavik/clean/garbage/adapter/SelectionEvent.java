/*
 * Bus event posted when a card leaves the list; checked defaults to false.
 */
package com.lansavik.clean.garbage.adapter;

public class SelectionEvent {

    public boolean checked = false;

    public SelectionEvent() {
    }

    public SelectionEvent(boolean checked) {
        this.checked = checked;
    }
}
