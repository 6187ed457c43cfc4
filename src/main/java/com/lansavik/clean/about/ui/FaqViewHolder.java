/*
 * Caches the question and answer views of one FAQ row, set as the row's tag by FaqAdapter, along
 * with the adapter that made it.
 */
package com.lansavik.clean.about.ui;

import android.widget.TextView;

class FaqViewHolder {

    final FaqAdapter adapter;

    TextView questionView;
    TextView answerView;

    FaqViewHolder(FaqAdapter adapter) {
        this.adapter = adapter;
    }
}
