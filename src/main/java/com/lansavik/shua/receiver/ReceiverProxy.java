/*
 * The object actually registered with the system on behalf of a BaseReceiver. It forwards each
 * intent to the owner's listener when one is set, otherwise to the owner's onEvent. No single
 * intent reaches both.
 */
package com.lansavik.shua.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReceiverProxy extends BroadcastReceiver
{

    final BaseReceiver owner;

    ReceiverProxy(BaseReceiver owner)
    {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (owner.listener != null)
        {
            owner.listener.onEvent(context, intent);
        }
        else
        {
            owner.onEvent(context, intent);
        }
    }
}
