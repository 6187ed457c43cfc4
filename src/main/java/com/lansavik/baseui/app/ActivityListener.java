/*
 * Callback with no arguments that BaseActivity.notifyListeners runs for each registered listener
 * whenever a connectivity broadcast arrives.
 */
package com.lansavik.baseui.app;

public interface ActivityListener {

	void onEvent();
}
