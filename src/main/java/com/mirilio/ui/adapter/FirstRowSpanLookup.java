/*
 * Gives positions 0 and 1 a span size of 3, and every later position 1.
 */
package com.mirilio.ui.adapter;

import android.support.v7.widget.GridLayoutManager;

public class FirstRowSpanLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int i) {
        return i > 1 ? 1 : 3;
    }
}
