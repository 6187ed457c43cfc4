/*
 * Alternative target for received intents: when a BaseReceiver's listener field is set,
 * ReceiverProxy sends intents here instead of to the receiver's own onEvent.
 */
package com.lansavik.shua.receiver;

import android.content.Context;
import android.content.Intent;

public interface IntentListener
{

    void onEvent(Context context, Intent intent);

}
