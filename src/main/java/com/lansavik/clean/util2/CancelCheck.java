/*
 * Callback polled to ask whether long-running work should stop now.
 */
package com.lansavik.clean.util2;

public interface CancelCheck {

    public boolean isCancelled();
}
