/*
 * Builds a Toast whose view is a plain TextView with white, centered 14-size text on translucent
 * black. Padding and minimum height are given in dp and converted to pixels through the display
 * density. The int overload resolves a string resource with getText, keeping any styling, and
 * delegates to the CharSequence version.
 */
package com.lansavik.baseui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class TextToast extends Toast {

    public TextToast(Context context) {
        super(context);
    }

    public static TextToast buildToast(Context context, CharSequence message, int duration) {
        float scaleFactor = context.getResources().getDisplayMetrics().density;
        TextToast t = new TextToast(context);
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x70000000);
        int minHeight = (int) (40 * scaleFactor);
        textView.setMinHeight(minHeight);
        textView.setGravity(Gravity.CENTER);
        int horizontalPadding = (int) (5 * scaleFactor);
        int verticalPadding = (int) (5 * scaleFactor);
        // The shift doubles the horizontal padding. At density 2.0 that gives 10 px top and
        // bottom, 20 px left and right, and the 80 px minimum height above.
        textView.setPadding(horizontalPadding << 1, verticalPadding, horizontalPadding << 1, verticalPadding);
        t.setView(textView);
        t.setDuration(duration);
        return t;
    }

    public static TextToast buildToast(Context context, int stringResId, int duration) {
        return buildToast(context, context.getResources().getText(stringResId), duration);
    }
}
