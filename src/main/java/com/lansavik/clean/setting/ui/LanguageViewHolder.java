/*
 * Keeps a language row's label and radio button, which are found by id when bind is called on the
 * inflated row.
 */
package com.lansavik.clean.setting.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lansavik.clean.module.ids.ViewIds;

class LanguageViewHolder {

    final SettingLanguageFragment fragment;
    TextView label;
    RadioButton radio;

    LanguageViewHolder(SettingLanguageFragment fragment) {
        this.fragment = fragment;
    }

    private void bindViews(View view) {
        label = (TextView)view.findViewById(ViewIds.language);
        radio = (RadioButton)view.findViewById(ViewIds.rb_select);
    }

    /**
     * Public entry point that only delegates to the private bindViews.
     */
    public void bind(View view) {
        bindViews(view);
    }
}
