/*
 * Called by CircleProgressView with the new raw progress value whenever it changes.
 */
package com.lansavik.clean.view;

public interface OnProgressChangedListener {
    void onProgressChanged(CircleProgressView progressView, int progress);
}
