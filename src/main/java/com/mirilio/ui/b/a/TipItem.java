/*
 * Text-row model shown by TextHolder, holding a string resource and an alternative plain text.
 */
package com.mirilio.ui.b.a;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.TextView;

import com.lansavik.clean.ui.adapter.ItemModel;

/**
 * 提示文字
 */
public class TipItem extends ItemModel {

    @StringRes
    int textRes;
    CharSequence text;

    public TipItem(@StringRes int res) {
        this.textRes = res;
    }

    /**
     * A resource id above 0 wins; otherwise non-empty text is used. If neither is set, the
     * TextView keeps whatever it showed before.
     */
    public void bind(@NonNull TextView text) {
        if (textRes > 0) {
            text.setText(textRes);
        } else if (!TextUtils.isEmpty(this.text)) {
            text.setText(this.text);
        }
    }

}
