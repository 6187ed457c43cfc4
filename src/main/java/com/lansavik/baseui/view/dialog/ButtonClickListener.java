package com.lansavik.baseui.view.dialog;

import android.os.Message;
import android.view.View;

/**
 OnClickListener used for the buttons
 */
class ButtonClickListener implements View.OnClickListener{

    final DialogBuilder builder;

    ButtonClickListener(DialogBuilder dialog) {
        this.builder=dialog;
    }

    @Override
    public void onClick(View v) {
        // Message.obtain copies the stored message, so the template stays reusable for later
        // clicks.
        Message m = null;
        if (v == builder.positiveButton && builder.positiveMessage != null) {
            m = Message.obtain(builder.positiveMessage);
        } else if (v == builder.negativeButton && builder.negativeMessage != null) {
            m = Message.obtain(builder.negativeMessage);
        } else if (v == builder.neutralButton && builder.neutralMessage != null) {
            m = Message.obtain(builder.neutralMessage);
        }
        if (m != null) {
            m.sendToTarget();
        }

        // Sent on every click, after the button's own message, to the same handler with what
        // MSG_DISMISS_DIALOG and the dialog as obj.
        builder.handler.obtainMessage(ButtonHandler.MSG_DISMISS_DIALOG, builder.dialog)
                .sendToTarget();
    }

}
