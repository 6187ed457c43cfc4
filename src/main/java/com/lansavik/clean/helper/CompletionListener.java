/*
 * Single-method callback interface whose onComplete is called when some work finishes.
 */
package com.lansavik.clean.helper;

public interface CompletionListener {
    public void onComplete();
}
