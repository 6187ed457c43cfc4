/*
 * Casts findViewById results to the caller's view type; the cast is unchecked, so a wrong type
 * throws ClassCastException where the result is assigned.
 */
package com.lansavik.baseui.util;

import android.app.Activity;
import android.view.View;

public class ViewFinder {

    private ViewFinder() {
    }


    public static <T extends View> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }

    public static <T extends View> T findView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }


}
