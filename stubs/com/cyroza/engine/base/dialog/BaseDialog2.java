// Stand-in for the antivirus engine SDK's second dialog base (com.cyroza.engine.base.dialog): same contract as common.dialog.BaseDialog.
package com.cyroza.engine.base.dialog;

import android.content.Context;

import com.cyroza.engine.common.dialog.BaseDialog;

public abstract class BaseDialog2 extends BaseDialog {
    public BaseDialog2(Context context, int theme) {
        super(context, theme);
    }
}
