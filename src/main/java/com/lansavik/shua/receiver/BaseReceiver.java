/*
 * Base class that manages one BroadcastReceiver registration for a subclass. The constructor
 * builds a ReceiverProxy and asks the subclass for its IntentFilter. register and unregister each
 * act only when the registration state changes. Received intents go to the package-visible
 * listener if it is set, otherwise to the subclass's onEvent.
 */
package com.lansavik.shua.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class BaseReceiver
{
    private Context context;
    private IntentFilter filter;
    private BroadcastReceiver receiver;
    private boolean registered = false;

    IntentListener listener;

    public BaseReceiver(Context context)
    {
        this.context = context;
        // This runs inside the constructor, so createFilter runs before any subclass fields are
        // assigned. A subclass whose filter depends on its own fields must build the filter again
        // later.
        initReceiver();
    }

    protected void initReceiver()
    {
        receiver = new ReceiverProxy(this);
        filter = createFilter();
    }

    public void register()
    {
        // The flag prevents a second registration and prevents unregistering a receiver that is
        // not registered, which the platform rejects with an exception.
        if (!registered)
        {
            context.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    public void unregister()
    {
        if (registered)
        {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    protected abstract IntentFilter createFilter();

    public abstract void onEvent(Context context, Intent intent);

}
