/*
 * Callback with no arguments, invoked when a watched change happens.
 */
package com.lansavik.clean.helper;

public interface ChangeListener {
    void onChanged();
}
