/*
 * Builds dialogs and reads theme colors for the UI. One method stretches a dialog window across
 * the screen width with side padding; the other resolves the theme's colorPrimary attribute to a
 * color value.
 */
package com.lansavik.general.device;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lansavik.majorui.R;

public class DialogUtils {
    /**
     * 创建铺满整个宽度的对话框
     *
     * @param contentView 对话框内容视图
     * @return 返回一个 Dialog 对象
     */
    public static Dialog createFullWidthDialog(Context context, View contentView) {
        Dialog dlg = new Dialog(context, R.style.GlobalFullDialog);
        dlg.setContentView(contentView);
        Window win = dlg.getWindow();
        int pd = context.getResources().getDimensionPixelSize(R.dimen.normal_dialog_padding);
        // Side padding on the decor view keeps the full-width window off the screen edges.
        win.getDecorView().setPadding(pd, 0, pd, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        return dlg;
    }

    /**
     * 返回主题的主色, 失败时返回 0
     */
    public static int getPrimaryColor(Context context) {
        int rdid = 0;
        try {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
            rdid = value.resourceId;
            if (rdid == 0) {
                // A resource id of 0 means the attribute held a literal color in data rather than
                // a reference to a color resource; an unresolved attribute also lands here, with
                // data 0.
                return value.data;
            }
            return context.getResources().getColor(rdid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
