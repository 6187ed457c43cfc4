// Stands in for the Umeng feedback SDK: the feedback agent (FeedbackAgent).
package com.umeng.fb;

import android.content.Context;

public class a_2 {

    private final Context context;
    private com.umeng.fb.d.a_2 conversation;

    public a_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The default conversation (getDefaultConversation). */
    public synchronized com.umeng.fb.d.a_2 b() {
        if (conversation == null) {
            conversation = new com.umeng.fb.d.a_2(context);
        }
        return conversation;
    }
}
