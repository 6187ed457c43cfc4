/*
 * Builds and shows a small PopupWindow with two text rows from avl_popup_window: an "ignore" row
 * and a "misinformation" row. Both rows take their starting labels from I18nSupportHolder. A
 * caller constructs it, attaches click listeners to each row and can replace either label. It then
 * shows the popup below an anchor view or at the top-right of a window's decor view, and calls
 * dismiss to close it. All of the popup's state lives in the three fields created in the
 * constructor.
 */
package com.cyroza.engine.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.ui.I18nSupportHolder;

public final class IgnorePopup {
    private TextView ignoreText;
    private TextView misinfoText;
    private PopupWindow popupWindow;

    public IgnorePopup(Context context) {
        // The layout is inflated without a parent because it becomes the popup's content view
        // rather than part of a view tree.
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.avl_popup_window, null);
        this.ignoreText = (TextView) popupWindow_view.findViewById(R.id.popup_top_text);
        this.misinfoText = (TextView) popupWindow_view.findViewById(R.id.popup_bottom_text);
        this.ignoreText.setText(I18nSupportHolder.get().getString(R.string.avl_ignore));
        this.misinfoText.setText(I18nSupportHolder.get().getString(R.string.avl_misinformation));
        this.popupWindow = new PopupWindow(context);
        // WRAP_CONTENT makes the popup size itself to its two text rows.
        this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setContentView(popupWindow_view);
        // Outside touches are passed to the popup window, and a background drawable is set
        // alongside, so the window frame draws with the expanding background.
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.avl_home_expanding_bg));
    }

    public final void showMisinfoText() {
        // Nothing else in this class changes the misinformation row's visibility.
        this.misinfoText.setVisibility(View.VISIBLE);
    }

    public final void setIgnoreClickListener(View.OnClickListener onClickListener) {
        this.ignoreText.setOnClickListener(onClickListener);
    }

    /**
     * With zero offsets the popup's top-left sits at the anchor's bottom-left corner.
     */
    public final void showBelow(View button_text) {
        this.popupWindow.showAsDropDown(button_text, 0, 0);
    }

    /**
     * The x offset is 0, so the popup sits flush with the right edge; y is measured down from the
     * top of the window holding decor_view.
     */
    public final void showAtTopRight(View decor_view, int y) {
        this.popupWindow.showAtLocation(decor_view, Gravity.TOP | Gravity.RIGHT, 0, y);
    }

    public final void setIgnoreText(String ignoreTitle) {
        this.ignoreText.setText(ignoreTitle);
    }

    public final void dismiss() {
        this.popupWindow.dismiss();
    }

    public final void setMisinfoClickListener(View.OnClickListener onClickListener) {
        this.misinfoText.setOnClickListener(onClickListener);
    }

    public final void setMisinfoText(String text) {
        this.misinfoText.setText(text);
    }
}
