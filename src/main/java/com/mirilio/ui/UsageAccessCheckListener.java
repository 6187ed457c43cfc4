package com.mirilio.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.lansavik.product.FlagPrefs;

class UsageAccessCheckListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final CheckBox checkBox;

    UsageAccessCheckListener(MainActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag mirrors the box at click time, so an unchecked box clears an earlier true.
        if (checkBox.isChecked()) {
            FlagPrefs.putBoolean("usage_permission", true);
        } else {
            FlagPrefs.putBoolean("usage_permission", false);
        }

    }

}
