/*
 * Holds dialog values set before BasePureDialogFragment has bound its views, plus helpers that
 * apply them to the views once they exist.
 */
package com.lansavik.clean.helper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class DialogParams {
    CharSequence titleText;
    CharSequence messageText;
    CharSequence allowText;
    CharSequence denyText;
    int titleRes;
    int messageRes;
    int allowRes;
    int denyRes;
    int backgroundColor;
    View contentView;
    /**
     * -10 marks a visibility as unset; the fragment applies a visibility only when it differs from
     * this.
     */
    int actionPanelVisibility = -10;
    int titleVisibility = -10;
    int titleIconRes;
    boolean enabled = false;

    public void bindText(TextView textView, int resText, CharSequence text) {
        bindTextWithIcon(textView, resText, text, 0);
    }

    public void bindBackground(LinearLayout background, int backgroundColor, boolean enabled) {
        // A null view or a disabled flag both skip the color.
        if (background != null && enabled) {
            background.setBackgroundColor(backgroundColor);
        }
    }

    public void bindTextWithIcon(TextView textView, int resText, CharSequence text, int icon) {
        if (textView != null) {
            // A non-zero resource id wins over text; with neither set, the view keeps its layout
            // text.
            if (resText != 0) {
                textView.setText(resText);
            } else if (text != null) {
                textView.setText(text);
            }
            // An icon of 0 or less leaves the view's drawables untouched.
            if (icon > 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            }
        }
    }

}
