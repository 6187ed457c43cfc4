/*
 * Callback whose only argument is the clicked view.
 */
package com.lansavik.baseui.adapter;

import android.view.View;

public interface ViewClickListener {

    void onViewClicked(View v);
}
