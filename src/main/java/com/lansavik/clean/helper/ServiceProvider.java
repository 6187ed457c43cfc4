/*
 * Exposes a Service instance of type T to whoever holds the provider.
 */
package com.lansavik.clean.helper;

import android.app.Service;

public interface ServiceProvider<T extends Service> {
    T getService();
}
