/*
 * Receives onLoaded from native library loading and onComplete from database preparation.
 */
package com.lansavik.clean.i;

public interface LoadListener {

	void onLoaded(boolean value);

	void onComplete(boolean result);
}
