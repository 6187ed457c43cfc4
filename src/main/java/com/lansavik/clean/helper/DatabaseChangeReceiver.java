/*
 * Receiver subclass that matches one broadcast action and forwards each matching intent to an
 * optional ChangeListener. Events arriving while no listener is set are dropped.
 */
package com.lansavik.clean.helper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lansavik.shua.receiver.BaseReceiver;

public class DatabaseChangeReceiver extends BaseReceiver {
    private ChangeListener listener;
    public DatabaseChangeReceiver(Context context) {
        super(context);
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected IntentFilter createFilter() {
        return new IntentFilter("com.mirilio.database.changed");
    }

    @Override
    public void onEvent(Context context, Intent intent) {
        // The listener can be replaced at any time; setting null stops forwarding.
        if (listener != null) {
            listener.onChanged();
        }
    }
}
