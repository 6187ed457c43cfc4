/*
 * Dialog handler that deletes one message in the detail fragment, passing the entry and list
 * position captured at construction to deleteItem whichever button fired it.
 */
package com.lansavik.clean.ui;

import android.content.DialogInterface;

import com.lansavik.clean.data.sms.SmsEntry;

class SmsDetailDeleteListener implements DialogInterface.OnClickListener {

    final SmsDetailFragment fragment;
    final int position;
    final SmsEntry entry;

    SmsDetailDeleteListener(SmsDetailFragment fragment, SmsEntry entry, int position) {
        this.fragment = fragment;
        this.entry = entry;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteItem(entry, position);
    }
}
