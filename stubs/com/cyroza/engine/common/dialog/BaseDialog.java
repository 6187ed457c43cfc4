// Stand-in for the antivirus engine SDK's dialog base (com.cyroza.engine.common.dialog): setContentView(int) inflates the layout and hands it to initViews.
package com.cyroza.engine.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cyroza.engine.common.manager.listener.ItemActionListener;

public abstract class BaseDialog extends Dialog {
    public ItemActionListener listener;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(int layoutResID) {
        View view = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(view);
        initViews(view);
    }

    protected abstract void initViews(View view);

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }
}
