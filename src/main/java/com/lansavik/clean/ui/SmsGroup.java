/*
 * Checkable group of SMS conversations whose header shows a fixed icon, a title chosen by mode and
 * a count set from outside.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.widget.ImageView;

import com.lansavik.clean.checklist.CheckableGroup;
import com.lansavik.clean.module.R;
import com.lansavik.clean.module.ids2.ResourceIds2;

import java.util.ArrayList;

public class SmsGroup extends CheckableGroup<SmsConversation> {

    public static final int CONTACT_TYPE = 1;
    public static final int STRANGE_TYPE = 2;
    Context context;

    public SmsGroup(Context context) {
        items = new ArrayList<SmsConversation>(32);
        this.context = context;
    }

    int mode;
    int count;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void loadHeaderIcon(ImageView targetView) {
        targetView.setImageResource(R.drawable.privacy_sms);
    }

    @Override
    public CharSequence getHeaderTitle() {
        // Only CONTACT_TYPE gives the contact title; any other mode, including the default 0,
        // gives the stranger title.
        return mode == CONTACT_TYPE ? context.getString(ResourceIds2.contact_sms)
                : context.getString(ResourceIds2.strange_sms);
    }

    @Override
    public int getHeaderCount() {
        // count is not derived from items; SmsLoadTask writes the total message count here.
        return count;
    }
}
