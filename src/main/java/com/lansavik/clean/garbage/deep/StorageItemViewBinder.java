/*
 * On each click, looks up the text1 and text2 TextViews inside the clicked view and keeps them in
 * its two fields.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;
import android.widget.TextView;

import com.lansavik.baseui.adapter.ViewClickListener;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.module.res.ViewIds;

class StorageItemViewBinder implements ViewClickListener {
    final AppDeepCleanFragment ref;

    TextView textView1;
    TextView textView2;

    StorageItemViewBinder(AppDeepCleanFragment instance) {
        ref = instance;
    }
    @Override
    public void onViewClicked(View v) {
        // Both fields are replaced on every click and so hold the most recently clicked view's
        // text views.
        textView1 = (TextView) ViewFinder.findView(v, ViewIds.text1);
        textView2 = (TextView) ViewFinder.findView(v, ViewIds.text2);
    }
}
