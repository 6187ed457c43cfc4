/*
 * Caches the icon and label views of one feedback-type row, so getView looks them up only once.
 */
package com.mirilio.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.mirilio.R;

class FeedbackItemHolder {

    ImageView icon;
    TextView label;

    void bindViews(View root) {
        icon = (ImageView) root.findViewById(R.id.icon);
        label = (TextView) root.findViewById(R.id.text);
    }
}
